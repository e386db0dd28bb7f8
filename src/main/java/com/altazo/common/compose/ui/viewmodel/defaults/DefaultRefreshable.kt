/*
 * Keeps refresh state in Compose mutable state, so UI reading these values recomposes when they
 * change; the constructor arguments only seed the starting values.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

open class DefaultRefreshable(
    initialRefreshState: Boolean = false,
    initialEnabledState: Boolean = true,
    initialIndicatorYOffset: Dp = 0.dp
    ): IViewModelRefreshable {
    /**
     * With the defaults an instance starts not refreshing but enabled.
     */
    override var isRefreshing by mutableStateOf(initialRefreshState)
    override var isRefreshEnabled by mutableStateOf(initialEnabledState)
    /**
     * Vertical indicator offset in Dp, 0.dp unless the constructor gives another value.
     */
    override var refreshIndicatorYOffset by mutableStateOf(initialIndicatorYOffset)

    override fun refresh() {
        TODO("Called refresh from wrong location")
    }
}
