/*
 * Reduces rankings to a parcelable form that holds only the id, either one at a time or a whole
 * list.
 */
package com.altazo.app_common.datamodel.ranking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingEntity(
    val id: String
) : Parcelable {

    companion object {
        fun toRankingEntity(ranking: Ranking) = RankingEntity(ranking.id)

        /**
         * Keeps the input order and size, and an empty list gives an empty list.
         */
        fun toRankingEntityList(rankings: List<Ranking>): List<RankingEntity> {
            val list = ArrayList<RankingEntity>()
            for (ranking in rankings) {
                list.add(toRankingEntity(ranking))
            }
            return list
        }
    }
}
