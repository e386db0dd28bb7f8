package com.altazo.app_common.paging.ranking

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; rankingKey is the list (search) it belongs to.
 */
@Entity
class RemoteRankingKeys(
    val rankingId: Long,
    val rankingKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
