/*
 * Wraps the Altazo ranking API in suspend functions that each return ranking data, falling back to
 * an empty default when a call fails. Four methods build a QueryMap of filter, sort and paging
 * values, run a rankingApi call synchronously on the IO dispatcher, and convert the first entry or
 * all entries of the response. The two list methods instead delegate to searchRankings and
 * searchHistoricalRankings and flatten the grouped items of every ranking into one list of
 * Ranking. The class keeps no state besides the injected Altazo instance, so no call order is
 * required.
 */
package com.altazo.app_common.network

import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.common.api.ILeaderboardClient
import com.altazo.common.api.IRankingClient
import com.altazo.common.api.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.RankFullResponse
import com.altazo.sdk.responses.RankPersonalFullResponse
import com.altazo.sdk.responses.RankResponse
import com.altazo.sdk.responses.SummaryRankResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RankingClient
 *
 * Implements [IAltazoClient], [IRankingClient] and [ILeaderboardClient] and adds helper calls
 * that fetch ranking data through the Altazo ranking API.
 *
 */
class RankingClient @Inject constructor(
    override val altazo: Altazo
) : IAltazoClient, IRankingClient, ILeaderboardClient {
    /**
     * Returns the caller's own ranking: the first entry of a getUserRank response with the
     * response owner attached. It returns an empty Ranking when the call throws, the response is
     * invalid, or there are no entries.
     */
    suspend fun fetchUserRank(
        accountId: Long,
        start: Int = 0,
        limit: Int = 100,
        keyword: String? = null,
        rankType: List<String>? = null,
        leaderboardMode: RankMode? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true,
    ): Ranking {
        // Kept as the result when nothing usable comes back, so callers always get a non-null
        // Ranking.
        var result = Ranking()
        // executeSynchronously blocks, so the whole request runs on the IO dispatcher rather than
        // on the caller's thread.
        withContext(Dispatchers.IO){
            // Each parameter is sent under its own name as a query key.
            val options = QueryMap().apply {
                add("accountId", accountId)
                add("start", start)
                add("limit", limit)
                add("keyword", keyword)
                add("rankType", rankType)
                add("leaderboardMode", leaderboardMode)
                add("returnUserRank", returnUserRank)
                add("sortField", sortField)
                add("descending", descending)
            }

            val call = altazo.api().rankingApi().getUserRank(options)
            var response: RankPersonalFullResponse? = null

            try {
                // Any Throwable thrown here, from the network or from parsing, is swallowed and
                // leaves response null, which the check below treats as no result.
                response = call.executeSynchronously()
            }
            catch (ex: Throwable) {
                // handled below
            }


            // Both checks are needed: a non-null response can still be invalid, and an empty list
            // has no index 0.
            if (response != null && response.isValid()) {
                if (response.rankings.isNotEmpty()) {
                    // The owner is held on the response, not on each ranking, so it is copied onto
                    // the first entry before wrapping and the returned Ranking carries it.
                    response.rankings[0].owner = response.owner
                    result = Ranking(response.rankings[0])
                }
            }
        }
        return result
    }


    /**
     * Same flow as fetchUserRank, but scoped to an app key. It defaults to the global board sorted
     * by total, taking ten entries from the top without the user's own rank.
     */
    suspend fun fetchRankingStreaks(
        accountId: Long,
        appKey: String = altazo.appKey,
        rankType: String?,
        leaderboardMode: RankMode? = RankMode.GLOBAL,
        returnUserRank: Boolean? = false,
        sortField: RankApiMap? = RankApiMap.TOTAL,
        descending: Boolean = true,
        start: Int = 0,
        limit: Int = 10,
    ): Ranking {
        var result = Ranking()
        withContext(Dispatchers.IO){
            val options = QueryMap().apply {
                add("accountId", accountId)
                add("appKey", appKey)
                add("rankType", rankType)
                add("leaderboardMode", leaderboardMode)
                add("returnUserRank", returnUserRank)
                add("sortField", sortField)
                add("descending", descending)
                add("start", start)
                add("limit", limit)
            }

            val call = altazo.api().rankingApi().getUserRank(options)
            var response: RankPersonalFullResponse? = null

            try {
                response = call.executeSynchronously()
            } catch (ex: Throwable) {
                // handled below
            }

            if (response != null && response.isValid()) {
                if (response.rankings.isNotEmpty()) {
                    response.rankings[0].owner = response.owner
                    result = Ranking(response.rankings[0])
                }
            }
        }
        return result
    }

    /**
     * Calls searchRankings instead of getUserRank and returns only the userRank summary of the
     * first ranking. returnUserRank defaults to true so that summary is filled, and limit 1 asks
     * for a single entry.
     */
    suspend fun fetchRankingInSearch(
        accountId: Long,
        appKey: String = altazo.appKey,
        rankType: String = "POINTS",
        leaderboardMode: RankMode? = RankMode.GLOBAL,
        returnUserRank: Boolean? = true,
        sortField: RankApiMap? = RankApiMap.TOTAL,
        descending: Boolean = true,
        start: Int = 0,
        limit: Int = 1,
    ): SummaryRankResponse {
        // This empty summary is returned when the request throws, is invalid or has no rankings.
        var result = SummaryRankResponse()
        withContext(Dispatchers.IO){
            val options = QueryMap().apply {
                add("accountId", accountId)
                add("appKey", appKey)
                add("rankType", rankType)
                add("leaderboardMode", leaderboardMode)
                add("returnUserRank", returnUserRank)
                add("sortField", sortField)
                add("descending", descending)
                add("start", start)
                add("limit", limit)
            }

            val call = altazo.api().rankingApi().searchRankings(options)
            var response: RankFullResponse? = null

            try {
                response = call.executeSynchronously()
            } catch (ex: Throwable) {
                // handled below
            }

            if (response != null && response.isValid()) {
                if (response.rankings.isNotEmpty()) {
                    // Only the first ranking is read, and any further entries are dropped.
                    result = response.rankings[0].userRank
                }
            }
        }
        return result
    }

    /**
     * Returns the RankResponse list as received rather than wrapping it, so callers see every
     * entry of the response.
     */
    suspend fun fetchRankingActions(
        accountId: Long,
        appKey: String = altazo.appKey,
        rankType: String?,
        leaderboardMode: RankMode? = RankMode.GLOBAL,
        returnUserRank: Boolean? = false,
        sortField: RankApiMap? = RankApiMap.TOTAL,
        descending: Boolean = true,
        start: Int = 0,
        limit: Int = 0,
    ): List<RankResponse> {
        // Starts empty so a failed call yields an empty list instead of null.
        var result: List<RankResponse> = mutableListOf()
        withContext(Dispatchers.IO) {
            val options = QueryMap().apply {
                add("accountId", accountId)
                add("appKey", appKey)
                add("rankType", "")
                add("leaderboardMode", leaderboardMode)
                add("returnUserRank", returnUserRank)
                add("sortField", sortField)
                add("descending", descending)
                add("start",start)
                add("limit", limit)
            }

            val call = altazo.api().rankingApi().getUserRank(options)
            var response: RankPersonalFullResponse? = null

            try {
                response = call.executeSynchronously()
            } catch (ex: Throwable) {
                // handled below
            }

            // The response list replaces the empty default only when it holds at least one
            // ranking.
            if (response != null) {
                if (response.rankings.isNotEmpty()) {
                    result = response.rankings
                }
            }
        }
        return result
    }

    /**
     * Builds a flat list from searchRankings: each ranking in the response holds a group of items,
     * and every item becomes one Ranking.
     */
    suspend fun fetchRankings(
        accountId: Long,
        start: Int = 0,
        limit: Int = 100,
        keyword: String? = null,
        rankType: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true,
    ): List<Ranking> {
        var result = listOf<Ranking>()
            // Arguments are passed by name, so the order of this method's own parameters does not
            // affect the request.
            val response = searchRankings(
                accountId = accountId,
                keyword = keyword,
                rankType = rankType,
                leaderboardMode = leaderboardMode,
                withinAccountIds = withinAccountIds,
                returnUserRank = returnUserRank,
                sortField = sortField,
                descending = descending,
                start = start,
                limit = limit
            )

            // An invalid response leaves the result as the empty list.
            if (response.isValid()) {
                // Example: two rankings holding 3 and 2 items give 5 Ranking objects, ordered by
                // ranking first and then by item.
                result = response.rankings.map {
                    it.items
                }.flatten().map {
                    Ranking(it)
                }
            }
        return result
    }

    /**
     * Applies the same flattening as fetchRankings, but over searchHistoricalRankings. The
     * optional startDate and endDate are forwarded with the other filters.
     */
    suspend fun fetchHistoricalRankings(
        accountId: Long,
        start: Int = 0,
        limit: Int = 100,
        keyword: String? = null,
        rankType: List<String>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true,
        startDate: Long? = null,
        endDate: Long? = null,
    ): List<Ranking> {
        val response = searchHistoricalRankings(
            accountId = accountId,
            keyword = keyword,
            rankType = rankType,
            leaderboardMode = leaderboardMode,
            withinAccountIds = withinAccountIds,
            returnUserRank = returnUserRank,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit,
            startDate = startDate,
            endDate = endDate
        )

        // Declared after the request, so it holds either the empty default or the flattened items.
        var result = listOf<Ranking>()

        if (response.isValid()) {
            result = response.rankings.map {
                it.items
            }.flatten().map {
                Ranking(it)
            }
        }

        // The result is empty when the response is invalid or its rankings contain no items.
        return result
    }
}
