/*
 * Composes the header image of the topic detail list by passing the view model straight to
 * HeaderImage.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TopicDetailHeaderImageItem(private val viewModel: BaseTopicDetailViewModel) {

    @Composable
    fun LazyItemScope.invoke() {
        HeaderImage(viewModel)
    }
}
