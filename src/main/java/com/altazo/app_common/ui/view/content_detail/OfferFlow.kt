package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes a flow of offer entity pages as a flow of source item pages.
 */
class OfferFlow constructor(
    private val source: Flow<PagingData<OfferEntity>>
) : Flow<PagingData<ISourceItem>> {
    /**
     * Nothing is collected until a caller collects this flow, and each collect starts a fresh
     * collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
        source.collect(OfferCollector(collector))
    }
}
