/*
 * A bottom bar composer whose visibility is fixed at construction. The companion factories return
 * a visible instance or a hidden one.
 */
package com.altazo.views.ui.main

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.bottombar.BaseBottomBarComposer

class MainBottomBarComposer : BaseBottomBarComposer {
    companion object {
        @Composable
        fun visible() = MainBottomBarComposer(true)

        @Composable
        fun hidden() = MainBottomBarComposer(false)
    }

    constructor() : super()
    /**
     * The base constructor runs first, and then visible is overwritten with the argument.
     */
    constructor(isVisible: Boolean) : this() {
        this.visible = isVisible
    }
}
