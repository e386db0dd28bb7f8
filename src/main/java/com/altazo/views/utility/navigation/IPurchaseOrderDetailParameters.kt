package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "PurchaseOrderDetail" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPurchaseOrderDetailParameters {
    /**
     * Identifies the order to show on the order detail screen.
     */
    val purchaseOrderId: Long
}
