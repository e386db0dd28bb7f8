/*
 * Adapts TopicDetailTitleAndRating into an invokable object, passing the view model and the
 * horizontal scroll padding through as its paddingValues.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class TopicDetailTitleAndRatingContent(
    private val viewModel: BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues,
)  {

    @Composable
    operator fun invoke() {
        TopicDetailTitleAndRating(
            viewModel = viewModel,
            paddingValues = scrollHorizontalPaddingValues
        )
    }
}
