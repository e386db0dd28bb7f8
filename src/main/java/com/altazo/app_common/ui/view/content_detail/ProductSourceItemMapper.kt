/*
 * Converts one OfferEntity into a ContentSourceItem that carries the Offer built by Offer.from.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * 将 [OfferEntity] 转换为 [ISourceItem]
 */
internal object ProductSourceItemMapper {
    /**
     * Called through the invoke operator for each offer item when PagingData.map applies its
     * transform.
     */
    suspend operator fun invoke(sourceItem: OfferEntity): ISourceItem {
        return ContentSourceItem(content = Offer.from(sourceItem),)
    }
}
