package com.altazo.app_common.paging.ad

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; adKey is the list (search) it belongs to.
 */
@Entity
class RemoteAdKeys(
    val adId: Long,
    val adKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
