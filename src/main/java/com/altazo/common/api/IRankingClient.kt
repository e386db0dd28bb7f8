/*
 * Declares ranking requests for an altazo client: reading a user's rank, searching current
 * rankings and searching historical rankings. Each query method switches to the client's
 * dispatcher with withContext and collects its arguments into a name-keyed map through add. It
 * then passes that map to the matching method on altazo.api().rankingApi() and hands the result to
 * processCall with a lambda that builds an empty response of the return type. The map and any call
 * state are local to each call, so these methods need no call order among themselves.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.RankFullResponse
import com.altazo.sdk.responses.RankPersonalFullResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

/**
 * Interface for managing ranking functionality
 */
interface IRankingClient : IClient {

    /**
     * The default body throws NotImplementedError, so every implementation that callers rely on
     * for this must override it.
     */
    suspend fun updateRankings(): AltazoResponse {
        throw NotImplementedError()
    }

    /**
     * Like updateRankings, this has no working default and throws NotImplementedError unless an
     * implementation overrides it.
     */
    suspend fun getHistoricalRanking(): RankFullResponse {
        throw NotImplementedError()
    }

    /**
     * deviceId and appKey defaults are read from altazo on each call, so a later change there
     * applies to the next request. accountId has no default and must always be passed.
     */
    suspend fun getUserRank(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        rankType: List<String>? = null,
        returnUserRank: Boolean? = null,
        leaderboardMode: RankMode? = null,
        sortField: RankApiMap? = null,
        keyword: String? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): RankPersonalFullResponse = withContext(dispatcher) {
        // The string keys become the parameter names sent to rankingApi, so renaming a key changes
        // the request even though the Kotlin argument name stays the same.
        val data = mutableMapOf<String, Any>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        data.add("appKey", appKey)
        data.add("rankType", rankType)
        data.add("returnUserRank", returnUserRank)
        data.add("leaderboardMode", leaderboardMode)
        data.add("sortField", sortField)
        data.add("keyword", keyword)
        data.add("descending", descending)
        data.add("start", start)
        data.add("limit", limit)

        // This runs inside withContext(dispatcher), so the request executes on that dispatcher and
        // not on the caller's coroutine context.
        val response = altazo.api().rankingApi().getUserRank(data)
        // The value of processCall is the result of withContext and therefore what getUserRank
        // returns.
        response.processCall { RankPersonalFullResponse() }
    }

    /**
     * Uses the same steps as getUserRank, adds withinAccountIds to narrow the search to given
     * accounts, and returns a RankFullResponse.
     */
    suspend fun searchRankings(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        keyword: String? = null,
        rankType: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): RankFullResponse = withContext(dispatcher) {
        val data = mutableMapOf<String, Any>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        data.add("appKey", appKey)
        data.add("keyword", keyword)
        data.add("rankType", rankType)
        data.add("leaderboardMode", leaderboardMode)
        data.add("withinAccountIds", withinAccountIds)
        data.add("returnUserRank", returnUserRank)
        data.add("sortField", sortField)
        data.add("descending", descending)
        data.add("start", start)
        data.add("limit", limit)

        // Both the Kotlin method and the rankingApi method it calls are named searchRankings.
        val response = altazo.api().rankingApi().searchRankings(data)
        response.processCall { RankFullResponse() }
    }

    /**
     * Adds startDate and endDate to the searchRankings parameters and sends them through
     * rankingApi().getHistoricalRankings, not through this interface's getHistoricalRanking.
     */
    suspend fun searchHistoricalRankings(
        deviceId: String = altazo.deviceId,
        accountId: Long,
        appKey: String = altazo.appKey,
        keyword: String? = null,
        rankType: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        startDate: Long? = null,
        endDate: Long? = null,
    ): RankFullResponse = withContext(dispatcher) {
        val data = mutableMapOf<String, Any>()

        data.add("deviceId", deviceId)
        data.add("accountId", accountId)
        data.add("appKey", appKey)
        data.add("keyword", keyword)
        data.add("rankType", rankType)
        data.add("leaderboardMode", leaderboardMode)
        data.add("withinAccountIds", withinAccountIds)
        data.add("returnUserRank", returnUserRank)
        data.add("sortField", sortField)
        data.add("descending", descending)
        data.add("start", start)
        data.add("limit", limit)
        // startDate and endDate go into the map exactly as given; nothing here checks that
        // startDate comes before endDate.
        data.add("startDate", startDate)
        data.add("endDate", endDate)

        val response = altazo.api().rankingApi().getHistoricalRankings(data)
        response.processCall { RankFullResponse() }
    }

}
