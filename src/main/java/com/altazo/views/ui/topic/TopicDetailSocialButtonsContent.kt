/*
 * Draws the topic detail social buttons with the view model's navigation settings and a text
 * colour from the theme template, with hideAll fixed to false.
 */
package com.altazo.views.ui.topic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class TopicDetailSocialButtonsContent(private val viewModel: BaseTopicDetailViewModel)  {

    @Composable
    operator fun invoke() {
        val navigationSettings = viewModel.navigationSettings

        val topicDetailTemplate = LocalThemeTemplate.current.topicDetailTemplate()

        // The view model must also implement ITopicSocialButtons; otherwise this cast throws
        // ClassCastException during composition.
        SocialButtons(
            Modifier,
            viewModel as ITopicSocialButtons,
            navigationSettings,
            textColor = topicDetailTemplate.topicDetailSocialButtonsTextBackgroundColor,
            hideAll = false
        )
    }
}
