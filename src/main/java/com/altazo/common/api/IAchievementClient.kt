package com.altazo.common.api

import com.altazo.sdk.enums.AchievementApiMap
import com.altazo.sdk.responses.AchievementProgressListResponse
import com.altazo.sdk.responses.AchievementTierFullSearchResponse
import com.altazo.sdk.responses.WrappedAchievementResponse
import com.altazo.sdk.responses.WrappedAchievementTierFullResponse
import kotlinx.coroutines.withContext

/**
 * Achievement Client Interface
 *
 * Each call runs on the client's dispatcher and goes through the achievement API.
 */
interface IAchievementClient: IClient {
    /**
     * Get user achievement progress by achievement Id
     *
     * @param deviceId Device identifier
     * @param accountId Account identifier
     * @param achievementId Achievement identifier
     * @return WrappedAchievementResponse containing achievement progress
     */
    suspend fun getAchievement(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        achievementId: Long
    ): WrappedAchievementResponse = withContext(dispatcher) {
        // The map is typed Any? so nullable arguments can go straight to add, which decides how a
        // null is handled. Keys are sent as request parameter names and must match the API's
        // spelling exactly. The deviceId default reads altazo.deviceId on every call, not once.
        val params = mutableMapOf<String, Any?>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "achievementId", achievementId)
        // The lambda only builds an empty response of the declared type; processCall decides when
        // that value is used instead of the API result.
        processCall(altazo.api().achievementApi().getAchievement(params)){
            WrappedAchievementResponse()
        }
    }

    /**
     * Get user achievement tier progress
     *
     * @param deviceId Device identifier
     * @param accountId Account identifier
     * @param achievementTierId Achievement Tier identifier
     * @return WrappedAchievementTierFullResponse containing achievement tier progress
     */
    suspend fun getAchievementTier(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        achievementTierId: Long
    ): WrappedAchievementTierFullResponse = withContext(dispatcher) {
        val params = mutableMapOf<String, Any?>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "achievementTierId", achievementTierId)
        processCall(altazo.api().achievementApi().getAchievementTier(params)){
            WrappedAchievementTierFullResponse()
        }
    }

    /**
     * Get all achievements for a user
     *
     * Returns all achievement progress for the specified account. Optionally filter by
     * app key, rank type, or achievement type.
     *
     * @param deviceId Device identifier
     * @param accountId Account identifier
     * @param connectionAccountEmail Optional email filter
     * @param connectionAccountId Optional account ID filter
     * @param appKey Optional app key filter
     * @param rankType Optional rank type filter
     * @param achievementType Optional achievement type filter
     * @param includeUndiscovered Optional flag to include undiscovered achievements
     * @param latitude Optional user latitude
     * @param longitude Optional user longitude
     * @return AchievementProgressListResponse containing achievements with user progress
     */
    suspend fun getUserAchievements(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        connectionAccountEmail: String? = null,
        connectionAccountId: Long? = null,
        appKey: String? = null,
        rankType: String? = null,
        achievementType: String? = null,
        includeUndiscovered: Boolean? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AchievementProgressListResponse = withContext(dispatcher) {
        // All ten arguments go to add whether or not the caller set them; any dropping of null
        // filters happens inside add, not here.
        val params = mutableMapOf<String, Any?>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "connectionAccountEmail", connectionAccountEmail)
        add(params, "connectionAccountId", connectionAccountId)
        add(params, "appKey", appKey)
        add(params, "rankType", rankType)
        add(params, "achievementType", achievementType)
        add(params, "includeUndiscovered", includeUndiscovered)
        // latitude and longitude are independent nullable arguments; nothing here requires both to
        // be given together.
        add(params, "latitude", latitude)
        add(params, "longitude", longitude)
        processCall(altazo.api().achievementApi().getUserAchievements(params)){
            AchievementProgressListResponse()
        }
    }

    /**
     * Search achievement tiers with user progress
     *
     * @return AchievementTierFullSearchResponse containing the matching tiers
     */
    suspend fun searchAchievementTiers(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String? = null,
        keyword: String? = null,
        achievementType: String? = null,
        rankType: String? = null,
        sortField: AchievementApiMap? = null,
        descending: Boolean? = null,
        descendingGoal: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean? = null
    ): AchievementTierFullSearchResponse = withContext(dispatcher) {
        val params = mutableMapOf<String, Any?>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "appKey", appKey)
        add(params, "keyword", keyword)
        add(params, "rankType", rankType)
        add(params, "achievementType", achievementType)
        // sortField is an AchievementApiMap value rather than a String, so its conversion to a
        // request value happens outside this method.
        add(params, "sortField", sortField)
        add(params, "descending", descending)
        add(params, "descendingGoal", descendingGoal)
        // start and limit get no range check or default here; zero or negative values are not
        // rejected before the call.
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "activeOnly", activeOnly)
        processCall(altazo.api().achievementApi().searchAchievementTiers(params)){
            AchievementTierFullSearchResponse()
        }
    }
}
