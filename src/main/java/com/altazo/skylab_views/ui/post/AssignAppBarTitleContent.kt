package com.altazo.skylab_views.ui.post

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3

class AssignAppBarTitleContent(
    private val viewModel: CreatePostViewModel,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Reads the title from the view model each time this composes.
        TopAppBarTitleText3(
            title = viewModel.title,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
