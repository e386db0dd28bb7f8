package com.altazo.app_common.datamodel.shoppingcart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored shoppingCart row: its server id and the list (key) it was loaded for.
 */
@Entity
data class ShoppingCartEntity(
    val shoppingCartId: Long,
    var key: String? = null
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
