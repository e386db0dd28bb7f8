/*
 * Converts each PagingData of offer entities into PagingData of ISourceItem. Every entity becomes
 * an Offer through Offer.from and is wrapped in a ContentSourceItem before the data goes to the
 * downstream collector.
 */
package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

class ShoppingCartItemsMapCollector<T : Any>(
    private val downstream: FlowCollector<PagingData<ISourceItem>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The explicit type widens the mapped ContentSourceItem values to ISourceItem so the
        // result matches the downstream collector's type.
        val mappedValue: PagingData<ISourceItem> = (value as PagingData<OfferEntity>).map { inItem ->
            val input = Offer.from(inItem)
            ContentSourceItem(content = input)
        }

        downstream.emit(mappedValue)
    }
}
