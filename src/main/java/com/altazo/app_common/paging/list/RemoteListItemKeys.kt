package com.altazo.app_common.paging.list

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; listItemKey is the list (search) it belongs to.
 */
@Entity
class RemoteListItemKeys(
    val listItemId: Long,
    val listItemKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
