/*
 * Room row for a purchase item in the purchaseItems table, holding the four fields it shares with
 * PurchaseItem plus a key and its own row id. The two companion from() functions convert between
 * this and PurchaseItem, carrying the transaction as the originalItem JSON.
 */
package com.altazo.app_common.datamodel.purchase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * This class represents data which is stored locally
 *
 */
@Entity(tableName = "purchaseItems")
data class PurchaseItemEntity(
    override val purchaseItemId: Long,
    @ColumnInfo(name = "key")
    @SerializedName("key") var key: String?,
    @ColumnInfo(name = "originalItem")
    @SerializedName("originalItem") override val originalItem: String,
    @ColumnInfo(name = "quantity")
    override val quantity: Int,
    @ColumnInfo(name = "purchaseOrderId")
    override val purchaseOrderId: Long,
) : IBasePurchaseItem {
    /**
     * Row id, separate from purchaseItemId; it is left at 0 so Room generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        /**
         * The key is set to null, since PurchaseItem has no such field.
         */
        fun from(purchaseItem: PurchaseItem): PurchaseItemEntity {
            return PurchaseItemEntity(
                purchaseItem.purchaseItemId, null, purchaseItem.originalItem,
                purchaseItem.quantity, purchaseItem.purchaseOrderId
            )
        }
    }
}
