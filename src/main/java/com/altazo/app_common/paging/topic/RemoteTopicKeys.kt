/*
 * Room table row holding a topic's id, optional key string, and nullable previous and next page
 * numbers.
 */
package com.altazo.app_common.paging.topic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RemoteTopicKeys (
    @ColumnInfo
    val topicId: Long,
    @ColumnInfo
    val topicKey: String?,
    val prevKey: Int?,
    val nextKey: Int?,
) {
    /**
     * Left at zero, Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(index = true)
    var id: Long = 0L
}
