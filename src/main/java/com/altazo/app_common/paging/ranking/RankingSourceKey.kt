package com.altazo.app_common.paging.ranking

import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode

/**
 * This key contains all the values used to query Altazo for the next n ranks of the specified type and mode.
 *
 * plus and minus allow the class to be easily cloned while only changing the start of the key.
 */
class RankingSourceKey(
    val accountId: Long = -1L,     // should be set unless asking for global ranks
    var start: Int = 0,            // starting rank
    val keyword: String? = null,        // return only users with this name
    val rankTypes: List<String>? = null, // a list of the rank names that will be returned
    val leaderboardMode: RankMode? = null,
    val withinAccountIds: List<Long>? = null,  // only rank these accounts
    val returnUserRank: Boolean? = null,    // return the requesting user's rank
    val sortField: RankApiMap? = null,
    val descending: Boolean = true,
    val startDate: Long? = null,
    val endDate: Long? = null
) {
    /**
     * Returns a new key with start moved forward and every other field reused, so start 20 plus 10
     * gives 30 and the original stays unchanged.
     */
    operator fun plus(increment:Int) = RankingSourceKey( this.accountId,this.start + increment, this.keyword, this.rankTypes, this.leaderboardMode, this.withinAccountIds, this.returnUserRank, this.sortField,this.descending, startDate, endDate )
    /**
     * The result is not clamped at zero: start 0 minus 20 gives -20.
     */
    operator fun minus(decrement:Int) = RankingSourceKey( this.accountId,this.start - decrement, this.keyword, this.rankTypes, this.leaderboardMode, this.withinAccountIds, this.returnUserRank, this.sortField,this.descending, startDate, endDate )
    /**
     * Leaves out start, so keys that differ only in start print the same; null fields print as
     * "null".
     */
    override fun toString(): String {
        return listOf(
            accountId,
            keyword,
            rankTypes?.joinToString(","),
            leaderboardMode,
            withinAccountIds?.joinToString(","),
            returnUserRank,
            sortField,
            descending,
            startDate,
            endDate
        ).joinToString(",")
    }


}
