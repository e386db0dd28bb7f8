package com.altazo.app_common.paging.retailer

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; retailerHolderKey is the list (search) it belongs to.
 */
@Entity
class RemoteRetailerHolderKeys(
    val retailerHolderId: Long,
    val retailerHolderKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
