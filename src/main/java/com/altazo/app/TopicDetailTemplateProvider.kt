/*
 * Builds the topic detail template, overriding only the background to transparent so that whatever
 * lies behind it shows through; the fully qualified return type is the imported class.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate

@Composable
private fun rememberTopicDetailTemplate(): com.altazo.common.compose.ui.theme.templates.views.contentdetail.TopicDetailTemplate {
    return TopicDetailTemplate.generate(
        backgroundColor = Color.Transparent,
    )
}
