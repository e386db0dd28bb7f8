/*
 * Converts every page of retailer locations emitted upstream into a page of ISourceItem and hands
 * it to the wrapped collector.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class RetailerMapCollector(private val collector: FlowCollector<PagingData<ISourceItem>>) :
    FlowCollector<PagingData<RetailerLocationEntity>> {
    override suspend fun emit(value: PagingData<RetailerLocationEntity>) {
        // Suspends until the downstream collector accepts the page, so upstream advances only as
        // fast as the consumer.
        collector.emit(value.map { RetailerSourceItemMapper(it) })
    }
}
