/*
 * Wraps the achievement lookups made through the Altazo SDK into results the app can use directly.
 * Each method passes its arguments straight to the SDK call and keeps the response only when it
 * reports itself valid.
 */
package com.altazo.app_common.network

import android.location.Location

import com.altazo.common.api.IAchievementClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.AchievementResponse

import javax.inject.Inject

class AchievementClient @Inject constructor(override val altazo: Altazo) : IAltazoClient, IAchievementClient {
    suspend fun fetchUserAchievements(
        accountId: Long,
        connectionAccountId: Long,
        achievementType: String? = null,
        rankType: String? = null,
        includeUndiscovered: Boolean? = null,
        location: Location? = null,
    ): List<AchievementBadgeDataModel> {
        // A null response, an invalid one or a null item list all give an empty list. Items that
        // AchievementBadgeDataModel.from maps to null are dropped. The location is split into
        // latitude and longitude, and both are null when it is absent.
        return getUserAchievements(
            accountId = accountId,
            connectionAccountId = connectionAccountId,
            rankType = rankType,
            achievementType = achievementType,
            includeUndiscovered = includeUndiscovered,
            latitude = location?.latitude,
            longitude = location?.longitude,
        )?.let { if (it.isValid()) it.items?.mapNotNull(AchievementBadgeDataModel::from) else null } ?: emptyList()
    }

    suspend fun fetchAchievements(
        accountId: Long,
        achievementId: Long,
    ): AchievementResponse? {
        // Gives null both when the call returns nothing and when the response is not valid.
        return getAchievement(
            accountId = accountId,
            achievementId = achievementId,
        )?.let { if (it.isValid) it.item else null }
    }
}
