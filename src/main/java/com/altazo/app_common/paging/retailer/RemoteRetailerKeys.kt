/*
 * Room table row holding a retailer's id, optional key string, and nullable previous and next page
 * numbers.
 */
package com.altazo.app_common.paging.retailer

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RemoteRetailerKeys(
    @ColumnInfo
    val retailerId: Long,
    @ColumnInfo
    val retailerKey: String?,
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
