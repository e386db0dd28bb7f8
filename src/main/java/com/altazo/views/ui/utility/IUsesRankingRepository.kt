/*
 * Marks a component that exposes a nullable ranking repository.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.ranking.RankingRepository

interface IUsesRankingRepository {
    val rankingRepository: RankingRepository?
}
