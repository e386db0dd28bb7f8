/*
 * Room table storing the previous and next page keys per content id.
 */
package com.altazo.app_common.paging.content

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_content_keys")
class RemoteContentKeys(
    @PrimaryKey(autoGenerate = false)
    val contentId:Long,
    val contentKey:String?,
    val prevKey:Int?,
    val nextKey:Int?
){
    var id: Long = 0
}
