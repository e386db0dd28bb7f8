package com.altazo.skylab_views.ui.groups

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by the group selection list.
 */
object ComposableSingletons_GroupSelectionListKt {
    /**
     * Empty lambda that emits nothing.
     */
    internal var lambda_1: @Composable () -> Unit = {
    }
}
