package com.altazo.skylab_views.ui.post

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CreatePostRepostAttachmentItem(
    private val viewModel: CreatePostViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        if (viewModel.coverRepostAttachment.isNotBlank()) {
            // The 4 dp spacer sits above the attachment. When the cover is blank or only
            // whitespace, both the spacer and the attachment are skipped.
            Spacer(modifier = Modifier.height(4.dp))
            ShowRepostAttachment(
                activity = viewModel,
            )
        }
    }
}
