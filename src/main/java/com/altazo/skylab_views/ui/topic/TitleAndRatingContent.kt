/*
 * Adapts TopicDetailTitleAndRating to the no-argument composable function type, binding the view
 * model and horizontal padding so callers can invoke it as plain content.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class TitleAndRatingContent(
    private val viewModel : BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopicDetailTitleAndRating(
            viewModel = viewModel,
            paddingValues = scrollHorizontalPaddingValues,
        )
    }
}
