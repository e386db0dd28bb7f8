/*
 * Read-only view of a purchase line item, tied to its order through purchaseOrderId.
 */
package com.altazo.app_common.datamodel.purchase

interface IBasePurchaseItem {

    val purchaseItemId: Long

    val purchaseOrderId: Long

    val quantity: Int

    val originalItem: String
}
