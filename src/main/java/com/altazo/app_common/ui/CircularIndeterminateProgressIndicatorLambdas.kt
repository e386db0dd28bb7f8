/*
 * Provides a composable that calls CircularIndeterminateProgressIndicator as visible with fixed
 * loading text.
 */
package com.altazo.app_common.ui

import androidx.compose.runtime.Composable

internal val circularIndeterminateProgressIndicatorLambda1: @Composable() () -> Unit = @Composable {
    CircularIndeterminateProgressIndicator(
        visible = true,
        text = "Loading...")
}
