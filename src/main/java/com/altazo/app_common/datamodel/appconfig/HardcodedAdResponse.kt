/*
 * Holds one ad slot's settings as read by Gson, with getters that replace each missing field by a
 * default so callers never handle null.
 */
package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName
import com.altazo.sdk.enums.CreativeType

data class HardcodedAdResponse(
    @SerializedName("ads_mission_id")
    private val _ads_mission_id: Long? = null,
    @SerializedName("ads_frequency")
    private val _ads_frequency: Int? = null,
    @SerializedName("ad_type")
    private val _ad_type: CreativeType? = null,
    @SerializedName("ad_size")
    private val _ad_size: ExploreWidgetButtonSize? = null,
) {
    val ads_mission_id: Long get() = _ads_mission_id ?: -1L
    val ads_frequency: Int get() = _ads_frequency ?: 0
    val ad_type get() = _ad_type ?: CreativeType.LEADERBOARD
    val ad_size get() = _ad_size ?: ExploreWidgetButtonSize.forAds()

    /**
     * A default instance fails, since its id is -1 and its frequency 0; a negative frequency also
     * fails.
     */
    val isValid: Boolean
        get() = ads_mission_id != -1L && ads_frequency > 0
}
