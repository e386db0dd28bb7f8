package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "PurchaseItemDetail" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPurchaseItemDetailParameters {
    /**
     * The item and its order are both required, so the detail screen needs two ids.
     */
    val purchaseItemId: Long
    val purchaseOrderId: Long
}
