/*
 * Pairs one sourceable content item with its create-content type and ad mission fields for paging.
 */
package com.altazo.app_common.paging.content

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

data class ContentSourceItem (
    override val createContentType: String = "",
    override val content: ISourceableContent = Content(),
    override val ad_mission_id: Long = -1,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
): ISourceItem  {
    /**
     * Validity comes only from the wrapped content; the other fields are ignored.
     */
    override val isValid: Boolean get() = content.isValid
}
