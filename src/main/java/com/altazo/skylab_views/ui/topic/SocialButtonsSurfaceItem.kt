/*
 * Places the social buttons as a lazy list item on a surface coloured from the theme template.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

class SocialButtonsSurfaceItem(
    private val viewModel : BaseTopicDetailViewModel
) {
    @Composable
    operator fun invoke(p1 : LazyItemScope, p2 : Int) {
        Surface(
            color = localThemeTemplate.current.topicDetailTemplate().topicDetailSocialButtonsBackgroundColor
        ) {
            // A new content object is built on each composition and invoked right away.
            SocialButtonsContent(viewModel = viewModel)()
        }
    }
}
