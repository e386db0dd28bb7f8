/*
 * Fetches ads by handing the caller's filters to AdClient, filling in a creative type and a
 * location when the caller gives none.
 */
package com.altazo.app_common.repository.ad

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.common.compose.network.AdClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CreativeType
import javax.inject.Inject

class AdRepository @Inject constructor(private val adClient: AdClient) : IRepository {

    /**
     * Kotlin evaluates default arguments on every call, so the location default reads the value of
     * AppCommonApplication.lastLocation at that moment rather than at construction.
     */
    suspend fun fetchAds(
        type: CreativeType? = CreativeType.LEADERBOARD,
        start: Int = 0,
        limit: Int = 20,
        missionIds: List<Long> = listOf(),
        includeAudiences: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        targetedAdsOnly: Boolean? = null,
        randomize: Boolean? = null,
        location: Location? = AppCommonApplication.lastLocation ): List<Ad> {
        // A null type falls back to LEADERBOARD, so fetchAds(type = null) requests the same
        // creative type as omitting it.
        return adClient.fetchAds(type ?: CreativeType.LEADERBOARD, start, limit, missionIds, includeAudiences, audienceOperator, targetedAdsOnly, randomize, location)
    }
}
