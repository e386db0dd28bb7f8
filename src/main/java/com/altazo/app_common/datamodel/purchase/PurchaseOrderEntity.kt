/*
 * Room table row that stores a PurchaseOrder's computed values next to its raw JSON, so they can
 * be queried without parsing. PurchaseOrder.from turns a row back into the live model, reading the
 * JSON rather than the stored columns.
 */
package com.altazo.app_common.datamodel.purchase

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unique indexes reject a second row with the same purchaseOrderId or the same non-null key;
 * SQLite allows many null keys.
 */
@Entity(
    indices = arrayOf(
        Index(value = arrayOf("key"), unique = true),
        Index(value = arrayOf("purchaseOrderId"), unique = true)
    )
)
data class PurchaseOrderEntity(
    override val purchaseOrderId: Long,
    var key: String?,
    override val amount: Double,
    override val purchases: Double,
    override val credits: Double,
    override val updatedDate: Long,
    override val createdDate: Long,
    override val description: String,
    override val customerId: Long,
    override val originalOrder: String
) : IBasePurchaseOrder {

    // Database-generated row id, declared outside the constructor so data class equality and copy
    // ignore it.
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        /**
         * Values are copied once at conversion and do not follow later changes; new rows start
         * with a null key.
         */
        fun from(purchaseOrder: PurchaseOrder): PurchaseOrderEntity = PurchaseOrderEntity(
            purchaseOrderId = purchaseOrder.purchaseOrderId,
            key = null,
            amount = purchaseOrder.amount,
            purchases = purchaseOrder.purchases,
            credits = purchaseOrder.credits,
            updatedDate = purchaseOrder.updatedDate,
            createdDate = purchaseOrder.createdDate,
            description = purchaseOrder.description,
            customerId = purchaseOrder.customerId,
            originalOrder = purchaseOrder.originalOrder
        )
    }
}
