/*
 * Holds one purchase order's paging keys (optional string key, previous and next page numbers)
 * plus a local id that is set separately and kept by copy.
 */
package com.altazo.app_common.paging.purchase

class RemotePurchaseOrderKeys(
    val purchaseOrderId: Long,
    val purchaseOrderKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    // The copy keeps the local row id of the original.
    fun copy(
        purchaseOrderId: Long = this.purchaseOrderId,
        purchaseOrderKey: String? = this.purchaseOrderKey,
        prevKey: Int? = this.prevKey,
        nextKey: Int? = this.nextKey
    ): RemotePurchaseOrderKeys =
        RemotePurchaseOrderKeys(purchaseOrderId, purchaseOrderKey, prevKey, nextKey).also { it.id = id }

    /**
     * Sits outside the constructor, so it starts at 0 on every new instance until assigned.
     */
    var id: Long = 0
}
