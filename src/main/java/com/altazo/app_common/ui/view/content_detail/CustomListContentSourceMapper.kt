/*
 * Supplies the per-item transform that CustomListContentCollector hands to PagingData.map, so each
 * loaded CustomListContentEntity becomes a ContentSourceItem built from Content.from.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * Wraps a custom list entity as content in a source item.
 */
internal class CustomListContentSourceMapper : suspend (CustomListContentEntity) -> ISourceItem {
    /**
     * Holds no state, so creating a fresh mapper for each emitted page behaves the same.
     */
    override suspend operator fun invoke(entity: CustomListContentEntity): ISourceItem {
        return ContentSourceItem(
            content = Content.from(entity)
        )
    }
}
