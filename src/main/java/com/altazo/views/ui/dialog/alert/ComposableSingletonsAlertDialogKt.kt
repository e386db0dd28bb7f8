package com.altazo.views.ui.dialog.alert

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable

/**
 * Holds the preview lambda once so it is not rebuilt on each recomposition.
 */
internal object ComposableSingletonsAlertDialogKt {
    /**
     * Preview content: the alert dialog with placeholder data, shown as already visible.
     */
    val lambda1: @Composable () -> Unit = {
        AlertDialogView(
            viewModel = getIAlertDialogViewModelPlaceholder(),
            visibleState = MutableTransitionState(true)
        )
    }
}
