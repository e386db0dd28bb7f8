/*
 * For each emitted Int, which is ignored, resets the view model's "Tabs" collapsable in the given
 * scope and then reports a 1000f scroll delta.
 */
package com.altazo.skylab_views.ui.offer

import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class OfferDetailCollapseCollector(private val viewModel: BaseOfferDetailViewModel, private val scope: CoroutineScope):
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        (viewModel as ICollapsableHeader).getCollapsable("Tabs").resetCollapsableValues(scope)
        (viewModel as ICollapsableHeader).onScrollDeltaChanged(1000f)
    }
}
