package com.altazo.skylab_views.ui.post

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CreatePostRepostDescriptionItem(
    private val viewModel: CreatePostViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        if (viewModel.repostDescription.isNotBlank()) {
            // Adds 4 dp of space above the description. A blank or whitespace-only description
            // draws neither the space nor the text.
            Spacer(modifier = Modifier.height(4.dp))
            ShowRepostDescription(viewModel = viewModel)
        }
    }
}
