/*
 * Describes a source item whose ad status and create-content status are derived defaults rather
 * than stored values.
 */
package com.altazo.common.compose.datamodel.interfaces

import com.altazo.sdk.enums.CreativeType

interface ISourceItem{
    val ad_type: CreativeType
    /**
     * -1 means the item is not an ad; any other id, including 0, makes isAd true.
     */
    val ad_mission_id: Long
    val content: ISourceableContent?
    val isAd: Boolean
        get() = ad_mission_id != -1L
    val createContentType: String?
    val isCreateContent: Boolean
        get() = !createContentType.isNullOrBlank()
    val isValid: Boolean
}
