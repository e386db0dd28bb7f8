/*
 * Supplies the topic card template directly from the library's generate call, without arguments.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.contentcard.TopicCardTemplate

@Composable
fun createThemeTopicCardTemplate(): TopicCardTemplate {
    return TopicCardTemplate.generate()
}
