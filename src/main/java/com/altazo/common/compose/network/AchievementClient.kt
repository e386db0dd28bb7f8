package com.altazo.common.compose.network

import android.location.Location
import com.altazo.common.api.IAchievementClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AchievementProgressListResponse
import com.altazo.sdk.responses.AchievementResponse
import com.altazo.sdk.responses.WrappedAchievementResponse
import javax.inject.Inject

/**
 * REST API client for achievement operations.
 */
public class AchievementClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IAchievementClient {

     /**
      * Fetch achievements for a user.
      *
      * @param accountId Account ID to fetch achievements for
      * @param connectionAccountId Account ID of the connection whose achievements are viewed
      * @param achievementType Optional achievement type filter
      * @param rankType Optional rank type filter
      * @param includeUndiscovered Optional flag to include undiscovered achievements
      * @param location Optional location for location-based filtering
      * @return List of achievements, empty when the request fails
      */
     public suspend fun fetchUserAchievements(
         accountId: Long,
         connectionAccountId: Long,
         achievementType: String? = null,
         rankType: String? = null,
         includeUndiscovered: Boolean? = null,
         location: Location? = null
     ): List<AchievementBadgeDataModel> {

         // Without a location both coordinates are null, so the request carries no position.
         val latitude = location?.latitude
         val longitude = location?.longitude
         val response: AchievementProgressListResponse? = getUserAchievements(
            accountId = accountId,
            connectionAccountId = connectionAccountId,
            rankType = rankType,
            achievementType = achievementType,
            includeUndiscovered = includeUndiscovered,
            latitude = latitude,
            longitude = longitude
        )

         // A null or invalid response, or a missing item list, all give an empty list, so callers
         // cannot tell a failed request from a user with no achievements.
         if (response == null || !response.isValid || response.items == null) {
             return emptyList()
         }

         // Convert each progress response to a badge model, skipping those that cannot be converted
         return response.items!!.mapNotNull { AchievementBadgeDataModel.from(it) }
     }

     /**
      * Fetches a single achievement by id for the given account. Returns null when the request
      * fails, is invalid or carries no item.
      */
     public suspend fun fetchAchievements(
        accountId: Long,
        achievementId: Long
    ): AchievementResponse? {
        val response: WrappedAchievementResponse? = getAchievement(
            accountId = accountId,
            achievementId = achievementId
        )

        // These are the same three checks as in the list fetch, here ending in null instead of an
        // empty list.
        if (response == null || !response.isValid || response.item == null) {
            return null
        }

        return response.item
    }
}
