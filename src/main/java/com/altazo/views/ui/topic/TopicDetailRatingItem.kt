/*
 * Wraps the title and rating content in a Surface whose background and content colours come from
 * the theme's topic detail template, forwarding the horizontal scroll padding unchanged.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class TopicDetailRatingItem(
    private val viewModel: BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues,
)  {

    @Composable
    fun LazyItemScope.invoke() {
        val topicDetailTemplate = LocalThemeTemplate.current.topicDetailTemplate()

        // Surface provides contentColor to its children, so text in the title and rating content
        // uses the template's rating content colour unless it sets its own colour.
        Surface(
            color = topicDetailTemplate.topicDetailRatingBackgroundColor,
            contentColor = LocalThemeTemplate.current.topicDetailTemplate().topicDetailRatingContentColor
        ) {
            TopicDetailTitleAndRatingContent(
                viewModel = viewModel,
                scrollHorizontalPaddingValues = scrollHorizontalPaddingValues
            ).invoke()
        }
    }
}
