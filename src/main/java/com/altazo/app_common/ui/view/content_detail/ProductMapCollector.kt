/*
 * Forwards each PagingData of offers downstream after attaching a per-item conversion through
 * ProductSourceItemMapper.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class ProductMapCollector(private val collector: FlowCollector<PagingData<ISourceItem>>) :
    FlowCollector<PagingData<OfferEntity>> {
    override suspend fun emit(value: PagingData<OfferEntity>) {
        // Emissions match upstream one to one in number and order; only the item type changes,
        // from OfferEntity to ISourceItem.
        collector.emit(value.map { ProductSourceItemMapper(it) })
    }
}
