/*
 * Wraps one CustomList as a paging list item; CustomListSource sets only content, so the ad fields
 * and createContentType keep their defaults and validity comes straight from the list.
 */
package com.altazo.app_common.paging.custom_list

import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.enums.CreativeType

data class CustomListSourceItem(
    override val content: CustomList = CustomList(),
    override val ad_mission_id: Long = -1,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
    override val createContentType: String = ""
) : ISourceItem {
    override val isValid: Boolean get() {
        return content.isValid
    }
}
