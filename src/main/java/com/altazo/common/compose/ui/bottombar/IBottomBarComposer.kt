/*
 * Declares the visibility flag and a helper that sets it while in composition, then restores the
 * earlier value on disposal.
 */
package com.altazo.common.compose.ui.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Holds whether the bottom bar is visible.
 */

interface IBottomBarComposer {
    var visible: Boolean

    @Composable
    @Deprecated("Do not use", level = DeprecationLevel.ERROR)
    fun SetShowBottomBarDisposable(show: Boolean) = DisposableEffect(Unit) {
        // Keyed on Unit, the effect runs once, so a later change to show is not applied.
        val oldValue = visible
        visible = show

        onDispose { visible = oldValue }
    }
}
