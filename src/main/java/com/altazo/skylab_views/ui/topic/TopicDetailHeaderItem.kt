/*
 * Shows the topic's header image as a lazy list item, using only the view model.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TopicDetailHeaderItem(
    private val viewModel : BaseTopicDetailViewModel
) {

    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        HeaderImage(viewModel)
    }
}
