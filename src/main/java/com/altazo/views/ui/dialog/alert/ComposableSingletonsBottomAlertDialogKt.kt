package com.altazo.views.ui.dialog.alert

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

/**
 * Same pattern as the alert preview, for the bottom variant.
 */
internal object ComposableSingletonsBottomAlertDialogKt {
    /**
     * Preview content: the bottom alert dialog with placeholder data, shown as already visible.
     */
    val lambda1: @Composable () -> Unit = {
        BottomAlertDialogView(
            viewModel = getIBottomAlertDialogViewModelPlaceholder(),
            visibleState = MutableTransitionState(true)
        )
    }
}
