/*
 * Room row storing nullable prevKey and nextKey paging values for one content item, identified by
 * its content id, list id and key.
 */
package com.altazo.app_common.paging.custom_list

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_list_content_remote_keys")
class CustomListContentRemoteKeys(
    val customListContentId: Long,
    val customListContentCustomListId: Long,
    val customListContentKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
