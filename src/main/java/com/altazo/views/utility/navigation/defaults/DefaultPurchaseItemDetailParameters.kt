/*
 * Holds the purchase order id and purchase item id for item-detail navigation; both default to -1
 * when omitted.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPurchaseItemDetailParameters

class DefaultPurchaseItemDetailParameters(
    override val purchaseOrderId: Long = -1L,
    override val purchaseItemId: Long = -1L
): IPurchaseItemDetailParameters
