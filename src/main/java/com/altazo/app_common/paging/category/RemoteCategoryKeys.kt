/*
 * A Room row in table remote_category_keys that stores the previous and next page keys for a
 * category.
 */
package com.altazo.app_common.paging.category

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_category_keys")
class RemoteCategoryKeys(
    val categoryId: Long,
    val categoryKey:String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Starts at 0 so that Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
