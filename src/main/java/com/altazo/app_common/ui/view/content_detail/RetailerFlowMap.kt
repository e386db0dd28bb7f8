/*
 * Wraps a paged stream of RetailerLocationEntity so its collectors receive PagingData of
 * ISourceItem, letting retailer locations use the shared content list.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RetailerFlowMap(private val upstream: Flow<PagingData<RetailerLocationEntity>>) :
    Flow<PagingData<ISourceItem>> {
    /**
     * Collection is passed straight to upstream through a new RetailerMapCollector for each call.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        upstream.collect(RetailerMapCollector(collector))
    }
}
