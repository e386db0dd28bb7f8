/*
 * Exposes a flow of offer entity pages as pages of ISourceItem. It collects the source through a
 * ShoppingCartItemsMapCollector, which forwards each mapped PagingData to the caller.
 */
package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShoppingCartItemsMappedFlow(
    private val source: Flow<PagingData<OfferEntity>>,
) : Flow<PagingData<ISourceItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        // A new mapping collector is created for each collect call.
        this.source.collect(ShoppingCartItemsMapCollector(downstream = collector))
    }
}
