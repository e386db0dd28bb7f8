/*
 * Configures how the status and navigation bars look on top of the base system bar composer: icon
 * contrast, colours and whether content may draw underneath them. The constructors form a chain
 * that ends in the full constructor, which runs the base no-arg constructor and then assigns
 * fields.
 */
package com.altazo.views.ui.main

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.systembars.BaseSystemBarComposer

class MainSystemBarComposer : BaseSystemBarComposer {
    companion object {
        /**
         * Picks dark icons only when the system is not in dark theme. In light mode, for example,
         * isSystemInDarkTheme() is false, so useDarkIcons is true.
         */
        @Composable
        fun default() = MainSystemBarComposer(!isSystemInDarkTheme())
    }

    /**
     * Leaves every field at the base class defaults.
     */
    constructor() : super()

    // Uses the same dark-icon setting for both the status bar and the navigation bar.
    constructor(
        useDarkIcons: Boolean,
        statusBarColor: Color = Color.Transparent,
        navigationBarColor: Color = Color.Transparent
    ) : this(
        statusBarUseDarkIcons = useDarkIcons,
        statusBarColor = statusBarColor,
        navigationBarUseDarkIcons = useDarkIcons,
        navigationBarColor = navigationBarColor,
        enableSystemBarPadding = true,
        enableImePadding = true
    )

    /**
     * Both bar colours default to transparent. Both draw-under flags default to false, so content
     * stays clear of the bars unless a caller opts in.
     */
    constructor(
        statusBarUseDarkIcons: Boolean,
        statusBarColor: Color = Color.Transparent,
        navigationBarUseDarkIcons: Boolean,
        navigationBarColor: Color = Color.Transparent,
        enableSystemBarPadding: Boolean = true,
        enableImePadding: Boolean = true,
        allowContentToDrawUnderStatusBar: Boolean = false,
        allowContentToDrawUnderNavigationBar: Boolean = false
    ) : this() {
        this.statusBarUseDarkIcons = statusBarUseDarkIcons
        this.statusBarColor = statusBarColor
        this.navigationBarUseDarkIcons = navigationBarUseDarkIcons
        this.navigationBarColor = navigationBarColor
        this.allowContentUnderStatusBar = allowContentToDrawUnderStatusBar
        this.allowContentUnderNavigationBar = allowContentToDrawUnderNavigationBar
    }

}
