/*
 * Holds one ad slot's settings as read from JSON. Gson fills the nullable private fields by their
 * serialized keys, and each public getter replaces a missing value with a fixed fallback, so
 * callers never see null.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.sdk.enums.CreativeType

data class AdItem(
    @SerializedName("retailerLocationId")
    private val _retailerLocationId: Long? = null,
    @SerializedName("ads_mission_id")
    private val _ads_mission_id: Long? = null,
    @SerializedName("ad_type")
    private val _ad_type: CreativeType? = null,
    @SerializedName("ad_size")
    private val _ad_size: ExploreWidgetButtonSize? = null,
    @SerializedName("active")
    private val _active: Boolean? = false,

    ) {
    /**
     * A missing id reads as -1 rather than null, and ads_mission_id uses the same sentinel.
     */
    val retailerLocationId: Long
        get() = _retailerLocationId ?: -1

    val ads_mission_id: Long
        get() = _ads_mission_id ?: -1

    val ad_type: CreativeType
        get() = _ad_type ?: CreativeType.LEADERBOARD

    val ad_size: ExploreWidgetButtonSize
        get() = _ad_size ?: ExploreWidgetButtonSize.forAds()


    val active: Boolean
        get() = _active ?: false
}
