/*
 * Holds a composable lambda that renders ActionSelectionView with the fixed placeholder view
 * model.
 */
package com.altazo.skylab_views.ui.action

import androidx.compose.runtime.Composable

object ComposableSingletonsActionSelectionViewKt {
    internal val lambda1: @Composable () -> Unit = {
        ActionSelectionView(
            viewModel = ActionSelectionViewModelPlaceholder,
        )
    }
}
