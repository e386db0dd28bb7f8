/*
 * Pages rankings from RankingRepository using offset keys, optionally stopping at a fixed total
 * count. load asks getRankings for one window, wraps each Ranking in a RankingSourceItem and
 * builds the previous and next keys from the number of rows returned. getRankings picks the
 * historical fetch when the key has both a start and an end date, and the plain fetch otherwise.
 * An empty result ends paging in both directions.
 */
package com.altazo.app_common.paging.ranking

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.ranking.Ranking
import com.altazo.app_common.repository.ranking.RankingRepository
import javax.inject.Inject

/**
 * When set, maxItemCount caps the total rows requested across all pages.
 */
class RankingSource @Inject constructor(private val rankingRepository: RankingRepository, val maxItemCount:Int? = null):
    PagingSource<RankingSourceKey, RankingSourceItem>() {

    override fun getRefreshKey(state: PagingState<RankingSourceKey, RankingSourceItem>): RankingSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Since prevKey is start minus page size, adding the size back gives the anchor page's
            // start just as nextKey minus size does.
            anchorPage?.let { page -> page.nextKey?.minus(page.data.size) ?: page.prevKey?.plus(page.data.size) }
        }
    }

    override suspend fun load(params: LoadParams<RankingSourceKey>): LoadResult<RankingSourceKey, RankingSourceItem> {
        val key = params.key ?: RankingSourceKey()

        val loadedRankings = getRankings(params)
        val items = loadedRankings.map {
            RankingSourceItem(ranking = it)
        }

        // An empty fetch ends the list.
        return if (loadedRankings.isEmpty()) {
            LoadResult.Page(data = items, prevKey = null, nextKey = null)
        } else {
            LoadResult.Page(
                data = items,
                prevKey = if (key.start == 0) null else key.minus(loadedRankings.size),
                nextKey = if (loadedRankings.isNotEmpty()) key.plus(loadedRankings.size) else null
            )
        }
    }

    suspend fun getRankings(params: LoadParams<RankingSourceKey>): List<Ranking> {
        // Applies the same default key as load, so both read the same start.
        val key = params.key ?: RankingSourceKey()
        val start = key.start
        val size = maxItemCount?.let {
            // E.g. maxItemCount 50, start 40 and loadSize 20 request 10 rows.
            Math.min(params.loadSize, maxItemCount - start)
        } ?: params.loadSize

        // The historical fetch runs only when both dates are non-null; if either is missing, the
        // call falls through to fetchRankings.
        return key.startDate?.run {
            key.endDate?.run {
                rankingRepository.fetchHistoricalRankings(
                    key = key.toString(),
                    accountId = key.accountId,
                    start = start,
                    limit = size,
                    keyword = key.keyword,
                    rankTypes = key.rankTypes,
                    leaderboardMode = key.leaderboardMode,
                    withinAccountIds = key.withinAccountIds,
                    returnUserRank = key.returnUserRank,
                    sortField = key.sortField,
                    startDate = key.startDate,
                    endDate = key.endDate
                )
            }
        } ?: run {
            rankingRepository.fetchRankings(
                key = key.toString(),
                accountId = key.accountId,
                start = start,
                limit = size,
                keyword = key.keyword,
                rankTypes = key.rankTypes,
                leaderboardMode = key.leaderboardMode,
                withinAccountIds = key.withinAccountIds,
                returnUserRank = key.returnUserRank,
                sortField = key.sortField
            )
        }
    }
}
