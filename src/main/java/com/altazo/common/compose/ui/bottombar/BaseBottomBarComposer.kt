/*
 * Backs visible with a Compose mutable state, initially false, so composables that read it
 * recompose when it changes.
 */
package com.altazo.common.compose.ui.bottombar

import androidx.compose.runtime.mutableStateOf

abstract class BaseBottomBarComposer : IBottomBarComposer {
    private val visibleState = mutableStateOf(false)

    override var visible: Boolean
        get() = visibleState.value
        set(value) {
            visibleState.value = value
        }
}
