package com.altazo.common.compose.paging

import com.altazo.sdk.enums.CreativeType

/**
 * Describes the ad slot mixed into paged content: creative type, mission and frequency.
 */
interface ISuppliesAds {
    val name : String
    val ad_type: CreativeType
    val ads_mission_id: Long

    /***
     * @return the number of contents to serve before showing an ad
     */
    val ads_frequency: Int
}
