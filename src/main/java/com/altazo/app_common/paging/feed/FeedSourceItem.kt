/*
 * Adapts an Activity to the ISourceItem interface used by the paging list, exposing the activity
 * as the item's content and its validity as the item's.
 */
package com.altazo.app_common.paging.feed

import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.sdk.enums.CreativeType

data class FeedSourceItem (
    val activity: Activity = Activity(),
    override val ad_mission_id: Long = -1L,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD
) : ISourceItem {
    /**
     * Only a non-default ad_mission_id marks an ad, so items built from an activity alone, as
     * FeedSource builds them, are never ads.
     */
    override val isAd: Boolean get() {
        return ad_mission_id != -1L
    }

    override val content: ISourceableContent
        get() = activity
    override val isValid: Boolean get() {
        return activity.isValid
    }
    override val createContentType: String
        get() = ""



}
