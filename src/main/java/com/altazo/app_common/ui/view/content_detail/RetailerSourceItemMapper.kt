/*
 * Turns one retailer location into a ContentSourceItem, using RetailerLocationEntity.toRetailer
 * for its content.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * 将 [RetailerLocationEntity] 转换为 [ISourceItem]
 */
internal object RetailerSourceItemMapper {
    /**
     * Suspend to match the per-item transform PagingData.map accepts; it returns a new item on
     * each call.
     */
    suspend operator fun invoke(sourceItem: RetailerLocationEntity): ISourceItem {
        return ContentSourceItem(
            content = RetailerLocationEntity.toRetailer(sourceItem),
        )
    }
}
