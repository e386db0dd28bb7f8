/*
 * Handles each emitted value by resetting the view model's "Tabs" collapsable header in the given
 * scope, then reporting a fixed scroll delta of 1000; the value itself is not read.
 */
package com.altazo.views.ui.purchase

import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class WalletTabScrollCollector(
    private val viewModel: BaseWalletViewModel,
    private val scope: CoroutineScope
): FlowCollector<Int> {
    /**
     * Both casts throw if the view model does not implement ICollapsableHeader.
     */
    override suspend fun emit(value: Int) {
        (viewModel as ICollapsableHeader).getCollapsable("Tabs").resetCollapsableValues(scope)
        (viewModel as ICollapsableHeader).onScrollDeltaChanged(1000F)
    }

}
