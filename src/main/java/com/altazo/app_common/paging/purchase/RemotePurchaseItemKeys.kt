/*
 * Room entity recording the previous and next page keys for a purchase item under one key string,
 * with at most one row per item and key pair.
 */
package com.altazo.app_common.paging.purchase

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index("purchaseItemId", "purchaseItemKey", name = "compositePurchaseItemIndex", unique = true)])
class RemotePurchaseItemKeys(
    val purchaseItemId : Long,
    val purchaseItemKey : String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    // Auto-generated row id
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L

    // Copies the keys and carries over the row id
    fun copy(
        purchaseItemId: Long = this.purchaseItemId,
        purchaseItemKey: String? = this.purchaseItemKey,
        prevKey: Int? = this.prevKey,
        nextKey: Int? = this.nextKey
    ): RemotePurchaseItemKeys {
        val keys = RemotePurchaseItemKeys(purchaseItemId, purchaseItemKey, prevKey, nextKey)
        // Carrying id over maps the copy to the same row; left at 0, Room would assign a new id on
        // insert.
        keys.id = id
        return keys
    }
}
