/*
 * Room row for one piece of custom list content, holding its external and list ids, type name,
 * position in the list, original object as a string and an optional key.
 */
package com.altazo.app_common.paging.custom_list

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_list_content")
data class CustomListContentEntity(
    val externalId: Long,
    val customListId: Long,
    val type: String,
    val order: Int,
    val originalObject: String,
    @ColumnInfo(defaultValue = "")
    var key: String?
) {
    /**
     * Left at 0 so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
