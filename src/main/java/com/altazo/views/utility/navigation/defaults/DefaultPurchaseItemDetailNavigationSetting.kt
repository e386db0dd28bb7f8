/*
 * Navigates to the detail screen of one purchased item. The item is identified by both its order
 * id and its item id, read from the parameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPurchaseItemDetailNavigationSetting
import com.altazo.views.utility.navigation.IPurchaseItemDetailParameters

class DefaultPurchaseItemDetailNavigationSetting(val navController: NavController): IPurchaseItemDetailNavigationSetting {
    /**
     * Both ids go into a single route built by Screen.PurchaseItemDetail.createRoute. They are
     * passed by name, so their order here cannot mix them up, and neither is checked before use.
     */
    override val toPurchaseItemDetail: (param: IPurchaseItemDetailParameters) -> Unit = { params ->
        navController.navigateTo(Screen.PurchaseItemDetail.createRoute(purchaseOrderId = params.purchaseOrderId, purchaseItemId = params.purchaseItemId))
    }
}
