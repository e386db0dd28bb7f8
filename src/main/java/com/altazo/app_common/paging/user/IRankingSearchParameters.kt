/*
 * Declares the account, optional keyword, sort field, leaderboard mode and rank type filters that
 * a ranking search supplies.
 */
package com.altazo.app_common.paging.user

import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode

/**
 * Interface for ranking search parameters
 */
interface IRankingSearchParameters {
    val accountId: Long
    val keyword: String?
    val sortField: RankApiMap?
    val leaderboardMode: RankMode?
    val rankTypes: List<String?>?
}
