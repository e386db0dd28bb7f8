/*
 * Navigates to the purchase order detail screen through the NavController passed in. The route is
 * built from the order id carried by the parameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPurchaseOrderDetailNavigationSetting
import com.altazo.views.utility.navigation.IPurchaseOrderDetailParameters

class DefaultPurchaseOrderDetailNavigationSetting(val navController: NavController): IPurchaseOrderDetailNavigationSetting {
    /**
     * Only purchaseOrderId is read from the parameters. The route built from it goes to navigateTo
     * together with the controller held by this instance, so each call pushes one detail
     * destination.
     */
    override val toPurchaseOrderDetail: (IPurchaseOrderDetailParameters) -> Unit = { purchaseOrderDetailParameters ->
        val route = Screen.PurchaseOrderDetail.createRoute(purchaseOrderDetailParameters.purchaseOrderId)
        navigateTo(navController = navController, route = route)
    }
}
