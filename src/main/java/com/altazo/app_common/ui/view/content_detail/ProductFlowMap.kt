/*
 * Presents a paged stream of OfferEntity as a paged stream of ISourceItem, the same way users are
 * handled.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 商品
 */
internal class ProductFlowMap(private val upstream: Flow<PagingData<OfferEntity>>) :
    Flow<PagingData<ISourceItem>> {
    /**
     * Each collect opens a new upstream collection wrapped in a fresh ProductMapCollector, so no
     * state carries over between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        upstream.collect(ProductMapCollector(collector))
    }
}
