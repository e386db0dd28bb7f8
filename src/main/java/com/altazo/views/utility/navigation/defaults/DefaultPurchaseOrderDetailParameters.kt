/*
 * Holds the purchase order id for detail navigation, defaulting to -1 when omitted.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPurchaseOrderDetailParameters

class DefaultPurchaseOrderDetailParameters(
    override val purchaseOrderId: Long = -1L
): IPurchaseOrderDetailParameters
