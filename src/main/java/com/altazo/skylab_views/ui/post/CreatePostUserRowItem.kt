package com.altazo.skylab_views.ui.post

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * List item that shows the posting user row at full width.
 */
class CreatePostUserRowItem(
    private val viewModel: CreatePostViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        ShowUserRow(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel,
        )
    }
}
