package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each page of offer entities to source items and forwards it downstream.
 */
class OfferCollector constructor(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<PagingData<OfferEntity>> {
    /**
     * PagingData.map is lazy, so offers are converted only as pages load; an empty page passes
     * through unchanged.
     */
    override suspend fun emit(value: PagingData<OfferEntity>) {
        collector.emit(value.map(OfferSourceMapper()))
    }
}
