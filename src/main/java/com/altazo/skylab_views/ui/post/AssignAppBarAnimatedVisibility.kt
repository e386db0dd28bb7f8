/*
 * Wraps the create-post app bar title in an animated show and hide, driven by the view model's
 * showTitle flag.
 */
package com.altazo.skylab_views.ui.post

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

class AssignAppBarAnimatedVisibility(
    private val viewModel: CreatePostViewModel,
) {
    @Composable
    operator fun invoke() {
        // Hands its own animation scope to the title content as this.
        AnimatedVisibility(
            visible = viewModel.showTitle,
            content = {
                AssignAppBarTitleContent(viewModel = viewModel).invoke(animatedVisibilityScope = this)
            },
        )
    }
}
