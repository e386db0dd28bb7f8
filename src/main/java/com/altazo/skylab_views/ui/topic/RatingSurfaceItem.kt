/*
 * Wraps the topic title and rating in a Material surface as one lazy list item, with background
 * and content colours taken from the theme template.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

class RatingSurfaceItem(
    private val viewModel : BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues
) {
    @Composable
    operator fun invoke(p1 : LazyItemScope, p2 : Int) {
        Surface(
            color = localThemeTemplate.current.topicDetailTemplate().topicDetailRatingBackgroundColor,
            contentColor = localThemeTemplate.current.topicDetailTemplate().topicDetailRatingContentColor
        ) {
            // Builds a content object and calls it at once, since the class is itself a composable
            // function.
            TitleAndRatingContent(
                viewModel = viewModel,
                scrollHorizontalPaddingValues = scrollHorizontalPaddingValues
            )()
        }
    }
}
