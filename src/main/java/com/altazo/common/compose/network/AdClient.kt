/*
 * Fetches sponsored creatives on the IO dispatcher: fetchAds packs the app key, the current
 * account ID and its filter arguments into one option map, sends it through the SDK's creative
 * API, and flattens the creatives of each returned place into Ad models.
 */
package com.altazo.common.compose.network

import android.location.Location
import com.altazo.common.api.IAltazoClient

import com.altazo.common.compose.datamodel.ad.Ad
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.sdk.enums.CreativeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * REST API client for sponsored content operations.
 */
public class AdClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient {

    public suspend fun fetchAds(
        type: CreativeType = CreativeType.LEADERBOARD,
        start: Int = 0,
        limit: Int = 20,
        missionIds: List<Long> = emptyList(),
        includeAudiences: Boolean? = null,
        audienceOperator: AudienceOperator? = null,
        targetedAdsOnly: Boolean? = null,
        randomize: Boolean? = null,
        location: Location? = null
    ) : List<Ad> = withContext(Dispatchers.IO) {

        val opt = mutableMapOf<String, Any?>()

        opt.add("appKey", altazo.getAppKey())
        opt.add("accountId", AccountHelp.accountId())

        opt.add("type", type)
        opt.add("start", start)
        opt.add("limit", limit)
        opt.add("missionIds", missionIds)

        opt.add("includeAudiences", includeAudiences)
        opt.add("audienceOperator", audienceOperator)

        opt.add("targetedAdsOnly", targetedAdsOnly)
        opt.add("randomize", randomize)

        opt.add("location", location)

        // The call blocks until the response arrives, which is why the whole body runs under
        // Dispatchers.IO.
        val response = altazo.api().creativeApi().findAds(opt).executeSynchronously()

        var ads = ArrayList<Ad>()
        // A null or invalid response gives an empty list rather than an error.
        if (response != null && response.isValid) {
            // Each add inserts at the cursor and moves past it, so ads keep place order, then
            // creative order; places with 2 and 1 creatives give 3 ads.
            val adItr = ads.listIterator()
            response.items.forEach { place ->
                place.creatives.forEach { ad ->
                    adItr.add(Ad(ad))
                }
            }
        }

        ads
    }

}
