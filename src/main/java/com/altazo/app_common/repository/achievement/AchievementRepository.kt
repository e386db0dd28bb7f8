package com.altazo.app_common.repository.achievement

import com.altazo.app_common.network.AchievementClient
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.achievement.AchievementBadgeDataModel
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.responses.AchievementResponse
import com.altazo.sdk.responses.AchievementTierFullResponse
import javax.inject.Inject

/**
 * Achievements and badges of a user, read through AchievementClient.
 */
class AchievementRepository @Inject constructor(
    private val achievementClient: AchievementClient,
) : IRepository {

    /**
     * The achievement with its tiers, or null when it cannot be read.
     */
    suspend fun fetchAchievement(accountId: Long, achievementId: Long): AchievementResponse? =
        achievementClient.fetchAchievements(accountId = accountId, achievementId = achievementId)

    /**
     * One tier with its achievement; success is false when the tier cannot be read.
     */
    suspend fun fetchAchievementTier(accountId: Long, achievementTierId: Long): TypedApiResult<AchievementTierFullResponse> {
        val response = achievementClient.getAchievementTier(
            accountId = accountId,
            achievementTierId = achievementTierId
        )
        val item = response.item
        return if (response.isValid && item != null) {
            TypedApiResult(item, true)
        } else {
            TypedApiResult(null, false, response.message, response.errorCode)
        }
    }

    /**
     * The badges [connectionAccountId] has, as seen by [accountId]. [contentTypes] is a
     * comma-separated list of achievement types (blank: every type); with [onlyComplete] only
     * completed ones are kept.
     */
    suspend fun fetchUserAchievements(
        accountId: Long,
        connectionAccountId: Long,
        contentTypes: String? = null,
        onlyComplete: Boolean = false,
    ): List<AchievementBadgeDataModel> {
        val types = contentTypes?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val achievements = if (types.isEmpty()) {
            achievementClient.fetchUserAchievements(accountId = accountId, connectionAccountId = connectionAccountId)
        } else {
            types.flatMap { type ->
                achievementClient.fetchUserAchievements(
                    accountId = accountId,
                    connectionAccountId = connectionAccountId,
                    achievementType = type
                )
            }
        }
        return if (onlyComplete) achievements.filter { it.isCompleted() } else achievements
    }
}
