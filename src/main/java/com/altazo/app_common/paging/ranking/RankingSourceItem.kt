/*
 * Wraps one Ranking as a paging item, defaulting to Ranking().
 */
package com.altazo.app_common.paging.ranking

import com.altazo.app_common.datamodel.ranking.Ranking

data class RankingSourceItem(val ranking: Ranking = Ranking())
