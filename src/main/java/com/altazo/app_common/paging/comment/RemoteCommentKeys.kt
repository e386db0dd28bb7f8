package com.altazo.app_common.paging.comment

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; commentKey is the list (search) it belongs to.
 */
@Entity
class RemoteCommentKeys(
    val commentId: Long,
    val commentKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
