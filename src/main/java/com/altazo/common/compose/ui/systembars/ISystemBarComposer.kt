/*
 * Describes system bar settings: icon and color values are read-only here, while both
 * content-under-bar flags are writable.
 */
package com.altazo.common.compose.ui.systembars

import androidx.compose.ui.graphics.Color

interface ISystemBarComposer {
    val statusBarUseDarkIcons: Boolean
    val statusBarColor: Color
    val navigationBarColor: Color
    val navigationBarUseDarkIcons: Boolean
    var allowContentUnderStatusBar: Boolean
    var allowContentUnderNavigationBar: Boolean
}
