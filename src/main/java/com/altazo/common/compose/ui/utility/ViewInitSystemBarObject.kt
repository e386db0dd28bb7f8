package com.altazo.common.compose.ui.utility

import android.content.Context
import com.altazo.common.compose.ui.systembars.ISystemBarComposer

/**
 * What a destination gets to set up the system bars when it opens.
 */
data class ViewInitSystemBarObject(
    val context: Context,
    val systemBarComposer: ISystemBarComposer,
) {
    /**
     * Shows both system bars: the content is laid out clear of the status and navigation bars.
     */
    fun showSystemBars() {
        systemBarComposer.allowContentUnderStatusBar = false
        systemBarComposer.allowContentUnderNavigationBar = false
    }

    /**
     * Lets the content run under both system bars (edge to edge).
     */
    fun hideSystemBars() {
        systemBarComposer.allowContentUnderStatusBar = true
        systemBarComposer.allowContentUnderNavigationBar = true
    }
}
