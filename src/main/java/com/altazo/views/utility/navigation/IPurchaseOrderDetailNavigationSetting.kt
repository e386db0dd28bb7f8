package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Screen.PurchaseOrderDetail.route". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPurchaseOrderDetailNavigationSetting {
    /**
     * The implementer reads purchaseOrderId from the parameters to open that order.
     */
    val toPurchaseOrderDetail: (IPurchaseOrderDetailParameters) -> Unit
}
