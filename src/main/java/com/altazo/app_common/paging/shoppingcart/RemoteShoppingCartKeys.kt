package com.altazo.app_common.paging.shoppingcart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The pages before and after one stored item of a list; shoppingCartKey is the list (search) it belongs to.
 */
@Entity
class RemoteShoppingCartKeys(
    val shoppingCartId: Long,
    val shoppingCartKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
