/*
 * Holds one composable lambda that emits nothing when invoked.
 */
package com.altazo.views.ui.ad

import androidx.compose.runtime.Composable

object ComposableSingletonsAdUtilityKt {
    internal val lambda_1: @Composable () -> Unit = {}
}
