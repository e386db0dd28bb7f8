/*
 * Connects rateable items to the Altazo rating service for the current account: it submits a
 * rating, looks up the account's own rating, and reads an item's aggregate rating. Each call reads
 * the account id from AccountHelp at call time, and a null location sends null latitude and
 * longitude.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IGlobalRating
import com.altazo.app_common.datamodel.interfaces.IRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.common.api.IRatingClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import javax.inject.Inject

class RateableClient @Inject constructor(
    override val altazo: Altazo
) : IWorksOnRateable, IAltazoClient,
    IRatingClient {
    override suspend fun performRating(
        rateable: IRateable,
        location: Location?
    ): Boolean {
        // Success depends only on the isValid flag of the created rating, and the rest of the
        // response is discarded.
        val valid = createRating(
            accountId = AccountHelp.accountId(),
            ratableType = rateable.ratableType,
            ratableId = rateable.rateableId,
            ratingValue = rateable.ratingValue,
            latitude = location?.latitude,
            longitude = location?.longitude,
        ).isValid
        return valid

    }

    override suspend fun performGetUserRating(rateable: IRateable): Int? {
        val accountId = AccountHelp.accountId()
        // Only the first 20 results are checked, so a missing rating, or one that falls outside
        // those 20, returns null.
        return searchRatings(
            accountId = accountId,
            filterAccountId = accountId,
            ratableType = rateable.ratableType,
            ratableId = rateable.rateableId,
            start = 0,
            limit = 20,
        ).items.find {
            it.owner.accountId == accountId
        }?.ratingValue

    }

    override suspend fun performGetGlobalRating(
        rateable: IRateable,
        location: Location?
    ): IGlobalRating {
        // Only one id is requested, but the result is still matched by ratableId, and a miss
        // leaves response null.
        val response = searchRatingIndexes(
            ratableType = rateable.ratableType,
            ratableIds = listOf( rateable.rateableId),
            start = 0,
            limit = 20,
            latitude = location?.latitude,
            longitude = location?.longitude,
            returnRatable = true,
            returnOverallRating = true
        ).items.find {
            it.ratableId == rateable.rateableId
        }
        // -1 marks a rating that the server did not return
        return object : IGlobalRating {
            override val ratingValue = response?.ratingAverage ?: -1f
            override val ratingCount = response?.ratingCount ?: -1L
        }
    }
}
