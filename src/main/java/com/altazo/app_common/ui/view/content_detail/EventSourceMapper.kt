package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * Wraps an event offer entity as an offer in a source item.
 */
internal class EventSourceMapper : suspend (OfferEntity) -> ISourceItem {
    /**
     * Uses the same Offer conversion as OfferSourceMapper, so events and offers produce items of
     * one shape.
     */
    override suspend operator fun invoke(entity: OfferEntity): ISourceItem {
        return ContentSourceItem(
            content = Offer.from(entity)
        )
    }
}
