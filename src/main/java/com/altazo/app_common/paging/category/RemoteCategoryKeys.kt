package com.altazo.app_common.paging.category

import androidx.room.Entity

@Entity(tableName = "remote_category_keys")
class RemoteCategoryKeys(
    val categoryId: Long,
    val categoryKey:String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    /**
     * Not a constructor parameter, so it starts at 0 until assigned.
     */
    var id: Long = 0
}
