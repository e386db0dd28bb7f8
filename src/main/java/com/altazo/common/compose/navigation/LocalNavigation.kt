/*
 * Static composition local whose default is localNavigationState.rootNavigation.
 */
package com.altazo.common.compose.navigation

import androidx.compose.runtime.staticCompositionLocalOf

val LocalNavigation = staticCompositionLocalOf<MultiNavigationAppState> {
    localNavigationState.rootNavigation
}
