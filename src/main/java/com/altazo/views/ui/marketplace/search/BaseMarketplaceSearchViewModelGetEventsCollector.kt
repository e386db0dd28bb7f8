/*
 * Sits between BaseMarketplaceSearchViewModelGetEventsFlow and the caller's collector. Each page
 * it receives is converted item by item and forwarded right away, in the order it arrived.
 */
package com.altazo.views.ui.marketplace.search

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

// Turns each page of offer entities into source items before passing it downstream.
public class BaseMarketplaceSearchViewModelGetEventsCollector<T>(
    private val downstream: FlowCollector<PagingData<ISourceItem>>,
) : FlowCollector<T> {
  public override suspend fun emit(`value`: T) {
    // Assumes every emitted value is a page of OfferEntity, which holds for values passed on by
    // BaseMarketplaceSearchViewModelGetEventsFlow.
    val entities: PagingData<OfferEntity> = value as PagingData<OfferEntity>
    // PagingData.map converts items as the page is read, turning each OfferEntity into an Offer
    // wrapped in a ContentSourceItem.
    val items: PagingData<ISourceItem> = entities.map { offerEntity -> ContentSourceItem(content =
        Offer.from(offerEntity)) }
    this.downstream.emit(items)
  }
}
