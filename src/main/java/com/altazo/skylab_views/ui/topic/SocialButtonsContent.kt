/*
 * Draws the topic's social buttons using the theme's text background colour, with album media
 * controls always off.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.topic.ITopicSocialButtons

class SocialButtonsContent(
    private val viewModel : BaseTopicDetailViewModel
):  @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SocialButtons(
            socialViewModel = viewModel as ITopicSocialButtons,
            navigationSettings = viewModel.navigationSettings,
            color = localThemeTemplate.current.topicDetailTemplate().topicDetailSocialButtonsTextBackgroundColor,
            showAlbumMediaControls = false
        )
    }
}
