/*
 * Wraps RankingClient calls for user ranks, streaks, actions, searches and leaderboards, passing
 * arguments through and dropping null entries from list filters. Only fetchRankings and
 * fetchHistoricalRankings keep state: both read and append to rankingCache under a caller-chosen
 * key, so paged requests for a key are answered locally once the cached list reaches past the
 * requested start. clearCache is the only step here that removes cached entries. Callers are
 * expected to ask for pages of a key in increasing order, because each fetched page is appended
 * after what is already cached.
 */
package com.altazo.app_common.repository.ranking

import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.network.RankingClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.LeaderboardApiMap
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode
import com.altazo.sdk.responses.LeaderboardFullResponse
import com.altazo.sdk.responses.LeaderboardResponse
import com.altazo.sdk.responses.LeaderboardSearchResponse
import com.altazo.sdk.responses.RankFullResponse
import com.altazo.sdk.responses.RankResponse
import com.altazo.sdk.responses.SummaryRankResponse
import javax.inject.Inject

/**
 * Meets IRepository through clearCache, which empties the paging cache.
 */
class RankingRepository @Inject constructor(
    private val rankingClient: RankingClient
): IRepository {

    /**
     * Maps a key to the rankings fetched so far for it, in the order pages arrived. The key is not
     * built from the query filters, so two different queries given the same key share and mix one
     * list, and both paged methods default to key "0".
     */
    val rankingCache = mutableMapOf<String, ArrayList<Ranking>>()

    /**
     * Drops every key's list, so the next paged call for any key goes to the network.
     */
    override fun clearCache() {
        rankingCache.clear()
    }

    suspend fun fetchUserRanking(
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        rankTypes: List<String?>? = null,
        leaderboardMode: RankMode? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true
    ): Ranking {
        // Goes to the client on every call with no caching; null entries in rankTypes are removed
        // first, and a null list stays null.
        return rankingClient.fetchUserRank(
            accountId,
            start,
            limit,
            keyword,
            rankTypes?.filterNotNull(),
            leaderboardMode,
            returnUserRank,
            sortField,
            descending,
        )
    }

    suspend fun fetchUserRankingStreaks(
        accountId: Long,
        rankType: String? = null,
        descending: Boolean = true,
    ): Ranking? {
        return rankingClient.fetchRankingStreaks(
            accountId = accountId,
            rankType = rankType,
            descending = descending
        )
    }

    suspend fun fetchRankingInSearch(
        accountId: Long,
        rankType: String = "POINTS",
    ): SummaryRankResponse {
        // rankType is "POINTS" when the caller gives none.
        return rankingClient.fetchRankingInSearch(
            accountId = accountId,
            rankType = rankType
        )
    }

    suspend fun fetchUserRankingActions(
        accountId: Long,
        rankType: String? = null,
        descending: Boolean = true,
    ): List<RankResponse>? {
        return rankingClient.fetchRankingActions(
            accountId = accountId,
            rankType = rankType,
            descending = descending
        )
    }

    /**
     * key selects the cache list. Even on a network fetch the page is read back out of
     * rankingCache rather than taken straight from the client response.
     */
    suspend fun fetchRankings(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        rankTypes: List<String?>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long?>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true
    ): List<Ranking> {
        // Example: with 20 cached rows, start 10 gives 20 > 10 and is served locally, while start
        // 20 gives 20 > 20, which is false, so a fetch follows. A missing key yields -1, which is
        // never above a start of zero or more, so the first call for a key always fetches.
        val rankingList = mutableListOf<Ranking>()
        // Serve from the cache when it already reaches past the requested start
        if ((rankingCache[key]?.size ?: -1) > start) {
            addFromCache(rankingCache, key, start, limit, rankingList)
            return rankingList
        }
        // The empty list must exist before addAll, since the safe call below would otherwise skip
        // the add and discard the fetched page.
        val initCache = rankingCache[key] == null
        if (initCache) {
            rankingCache[key] = arrayListOf()
        }
        // The new page is appended after whatever is cached, so its rows sit at index start only
        // when start equals the current cache size, as it does when pages are requested in order.
        rankingCache[key]?.addAll(
            rankingClient.fetchRankings(
                accountId,
                start,
                limit,
                keyword,
                rankTypes?.filterNotNull(),
                leaderboardMode,
                withinAccountIds?.filterNotNull(),
                returnUserRank,
                sortField,
                descending
            )
        )
        // Reads the requested window out of the now-extended cache with the same start and limit
        // as the cache-hit path.
        addFromCache(rankingCache, key, start, limit, rankingList)
        return rankingList
    }

    /**
     * Same cache flow as fetchRankings, with startDate and endDate also passed to the client.
     * Because both methods share the map and the default key, this method needs a separate key to
     * keep historical rows apart from current ones.
     */
    suspend fun fetchHistoricalRankings(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        keyword: String? = null,
        rankTypes: List<String?>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long?>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true,
        startDate: Long? = null,
        endDate: Long? = null,
    ): List<Ranking> {
        val rankingList = mutableListOf<Ranking>()
        if ((rankingCache[key]?.size ?: -1) > start) {
            addFromCache(rankingCache, key, start, limit, rankingList)
            return rankingList
        }
        val initCache = rankingCache[key] == null
        if (initCache) {
            rankingCache[key] = arrayListOf()
        }
        rankingCache[key]?.addAll(
            rankingClient.fetchHistoricalRankings(
                accountId,
                start,
                limit,
                keyword,
                rankTypes?.filterNotNull(),
                leaderboardMode,
                withinAccountIds?.filterNotNull(),
                returnUserRank,
                sortField,
                descending,
                startDate,
                endDate,
            )
        )
        addFromCache(rankingCache, key, start, limit, rankingList)
        return rankingList
    }

    /**
     * Uncached. start defaults to 0 and limit to 100, and the result is the client's full response
     * rather than a list.
     */
    suspend fun searchRankings(
        accountId: Long,
        start: Int = 0,
        limit: Int = 100,
        keyword: String? = null,
        rankTypes: List<String?>? = null,
        leaderboardMode: RankMode? = null,
        withinAccountIds: List<Long?>? = null,
        returnUserRank: Boolean? = null,
        sortField: RankApiMap? = null,
        descending: Boolean = true
    ):  RankFullResponse {
        return rankingClient.searchRankings(
            accountId =  accountId,
            keyword = keyword,
            rankType = rankTypes?.filterNotNull(),
            leaderboardMode = leaderboardMode,
            withinAccountIds = withinAccountIds?.filterNotNull(),
            returnUserRank = returnUserRank,
            sortField = sortField,
            descending = descending,
            start = start,
            limit = limit
        )
    }

    /**
     * Passes every field through under the client's own leadboardMode name; each omitted field is
     * sent as null.
     */
    suspend fun createLeaderboard(
        accountId: Long,
        rankType: String? = null,
        leadboardMode: RankMode? = null,
        sortField: RankApiMap? = null,
        bannerAssetId: Long? = null,
        title: String? = null,
        description: String? = null,
        metadata: String? = null
    ):  LeaderboardResponse? {
        return rankingClient.createLeaderboard(
            accountId = accountId,
            rankType = rankType,
            leadboardMode = leadboardMode,
            sortField = sortField,
            bannerAssetId = bannerAssetId,
            title = title,
            description = description,
            metadata = metadata
        )
    }

    /**
     * includeFullRankingList has no default, so every caller must pass it, even when the value is
     * null.
     */
    suspend fun getLeaderboard(
        accountId: Long,
        leaderboardId: Long,
        includeFullRankingList: Boolean?
    ): LeaderboardFullResponse? {
        return rankingClient.getLeaderboard(
            accountId = accountId,
            leaderboardId = leaderboardId,
            includeFullRankingList = includeFullRankingList
        )
    }

    /**
     * Unlike the other searches, the list filters here hold non-null elements and go to the client
     * unfiltered. Every option except accountId defaults to null.
     */
    suspend fun searchLeaderboards(
        accountId: Long,
        globalOnly: Boolean? = null,
        keyword: String? = null,
        leaderboardIds: List<Long>? = null,
        rankTypes: List<String>? = null,
        sortField: LeaderboardApiMap? = null,
        descending: Boolean? = null,
        includeInactive: Boolean? = null,
        includeAppResponse: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
    ):  LeaderboardSearchResponse {
        return rankingClient.searchLeaderboards(
            accountId = accountId,
            globalOnly = globalOnly,
            keyword = keyword,
            leaderboardIds = leaderboardIds,
            rankTypes = rankTypes,
            sortField = sortField,
            descending = descending,
            includeInactive = includeInactive,
            includeAppResponse = includeAppResponse,
            start = start,
            limit = limit
        )
    }

}
