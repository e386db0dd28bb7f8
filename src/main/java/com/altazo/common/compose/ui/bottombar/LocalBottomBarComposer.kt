package com.altazo.common.compose.ui.bottombar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Bridge that keeps track of if we should show the bottom bar or not
 */

@get:JvmName("getLocalBottomBarComposer_2")
internal val localBottomBarComposer = object : IBottomBarComposer {
    // Starts hidden and is held as snapshot state, so readers recompose on change.
    override var visible by mutableStateOf(false)
}

/**
 * A static local: replacing the provided value recomposes the whole subtree, not only readers.
 */
val LocalBottomBarComposer = staticCompositionLocalOf { localBottomBarComposer }
