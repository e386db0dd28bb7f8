/*
 * Supplies the story primer template by calling StoryPrimerThemeTemplate.generate() inside a
 * composable lambda, once per call.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.stories.StoryPrimerThemeTemplate

internal val defaultStoryPrimerTemplate: @Composable () -> StoryPrimerThemeTemplate = {
    StoryPrimerThemeTemplate.generate()
}
