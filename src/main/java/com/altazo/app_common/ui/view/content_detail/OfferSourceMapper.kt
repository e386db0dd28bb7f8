package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * Wraps an offer entity as an offer in a source item.
 */
internal class OfferSourceMapper : suspend (OfferEntity) -> ISourceItem {
    /**
     * Called once per item while the page is mapped; one entity always yields exactly one item,
     * preserving order.
     */
    override suspend operator fun invoke(entity: OfferEntity): ISourceItem {
        return ContentSourceItem(
            content = Offer.from(entity)
        )
    }
}
