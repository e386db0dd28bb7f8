/*
 * Holds a composable lambda that draws TextInputDialogView with the preview view model, already
 * visible.
 */
package com.altazo.views.ui.dialog.input

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

/**
 * Dialog shown with the placeholder view model.
 */
@Suppress("ktlint")
internal object ComposableSingletonsTextInputDialogKt {
    /**
     * MutableTransitionState(true) starts at its target state, so no enter transition runs.
     */
    val lambda1 = @Composable {
        TextInputDialogView(
            viewModel = getITextInputDialogViewModelPlaceholder(),
            visibleState = MutableTransitionState(true)
        )
    }
}
