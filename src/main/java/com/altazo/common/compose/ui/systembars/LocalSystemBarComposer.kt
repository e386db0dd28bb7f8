/*
 * Supplies a static composition local for system bar settings, whose fallback is one private
 * object backed by Compose state. The fallback exposes its icon and color values only through
 * getters, so they keep their initial values. The two content-under-bar flags can be set by any
 * reader.
 */
package com.altazo.common.compose.ui.systembars

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The default lambda runs only when the local is read with no provider, by which time the object
 * declared below is initialized.
 */
val LocalSystemBarComposer = staticCompositionLocalOf<ISystemBarComposer> { localSystemBarComposer }

private val localSystemBarComposer = object : ISystemBarComposer {
    override val statusBarUseDarkIcons: Boolean
        get() = statusBarUseDarkIconsState.value
    override val statusBarColor: Color
        get() = statusBarColorState.value
    override val navigationBarColor: Color
        get() = navigationBarColorState.value
    override val navigationBarUseDarkIcons: Boolean
        get() = navigationBarUseDarkIconsState.value
    override var allowContentUnderStatusBar: Boolean
        get() = allowContentUnderStatusBarState.value
        set(value) { allowContentUnderStatusBarState.value = value }
    override var allowContentUnderNavigationBar: Boolean
        get() = allowContentUnderNavigationBarState.value
        set(value) { allowContentUnderNavigationBarState.value = value }

    // Initial values: dark icons, transparent colors, and both content-under-bar flags off.
    private val statusBarUseDarkIconsState: MutableState<Boolean> = mutableStateOf(true)
    private val statusBarColorState: MutableState<Color> = mutableStateOf(Color.Transparent)
    private val navigationBarColorState: MutableState<Color> = mutableStateOf(Color.Transparent)
    private val navigationBarUseDarkIconsState: MutableState<Boolean> = mutableStateOf(true)
    private val allowContentUnderStatusBarState: MutableState<Boolean> = mutableStateOf(false)
    private val allowContentUnderNavigationBarState: MutableState<Boolean> = mutableStateOf(false)
}
