package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Screen.PurchaseItemDetail.route". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPurchaseItemDetailNavigationSetting {
    /**
     * The parameters carry both the item id and the order id.
     */
    val toPurchaseItemDetail: (IPurchaseItemDetailParameters) -> Unit
}
