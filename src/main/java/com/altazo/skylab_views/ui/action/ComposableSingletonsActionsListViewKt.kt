/*
 * Holds a composable lambda that renders ActionsListView with the fixed placeholder view model.
 */
package com.altazo.skylab_views.ui.action

import androidx.compose.runtime.Composable

object ComposableSingletonsActionsListViewKt {
    internal val lambda1: @Composable () -> Unit = {
        ActionsListView(
            viewModel = ActionsListViewModelPlaceholder,
        )
    }
}
