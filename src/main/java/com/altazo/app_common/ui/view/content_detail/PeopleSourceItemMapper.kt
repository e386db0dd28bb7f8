/*
 * Maps a single UserEntity to a ContentSourceItem whose content is built by Content.CREATOR.from.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * 将 [UserEntity] 转换为 [ISourceItem]
 */
internal object PeopleSourceItemMapper {
    /**
     * Suspend so it can serve directly as the per-item transform given to PagingData.map.
     */
    suspend operator fun invoke(sourceItem: UserEntity): ISourceItem {
        return ContentSourceItem(
            content = Content.CREATOR.from(sourceItem),
        )
    }
}
