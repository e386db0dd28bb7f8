/*
 * Read-only view of a purchase order with Double totals, owning customer id, raw order text and
 * Long timestamps.
 */
package com.altazo.app_common.datamodel.purchase

interface IBasePurchaseOrder {

    val description: String
    val credits: Double
    val purchases: Double
    val amount: Double

    val purchaseOrderId: Long

    val customerId: Long

    val originalOrder: String

    val createdDate: Long

    val updatedDate: Long
}
