package com.altazo.views.ui.view_model.interfaces

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

open class DefaultRefreshableViewModel(
    initialRefreshState: Boolean = false,
    initialEnabledState: Boolean = true,
    initialIndicatorYOffset: Dp = 0.dp
) : IViewModelRefreshable {
    override var isRefreshing: Boolean by mutableStateOf(initialRefreshState)
    override var isRefreshEnabled: Boolean by mutableStateOf(initialEnabledState)
    override var refreshIndicatorYOffset: Dp by mutableStateOf(initialIndicatorYOffset)

    /**
     * Throws NotImplementedError. Subclasses that allow refreshing must override this.
     */
    override fun refresh() {
        TODO("Called refresh from wrong location")
    }
}
