/*
 * Presents a flow of offer-entity pages as a flow of source-item pages, converting them through
 * BaseMarketplaceSearchViewModelGetEventsCollector.
 */
package com.altazo.views.ui.marketplace.search

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class BaseMarketplaceSearchViewModelGetEventsFlow(
  private val upstream: Flow<PagingData<OfferEntity>>,
) : Flow<PagingData<ISourceItem>> {
  public override suspend fun collect(collector: FlowCollector<PagingData<ISourceItem>>) {
    // Each collect call starts its own upstream collection, wrapped around that caller's
    // collector.
    upstream.collect(BaseMarketplaceSearchViewModelGetEventsCollector<PagingData<OfferEntity>>(collector))
  }
}
