/*
 * Opens the shopping cart. A boolean picks between the ShoppingCartBottomSheet route and the
 * regular ShoppingCart route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IShoppingCartNavigationSetting

class DefaultShoppingCartNavigationSetting(val navController: NavController): IShoppingCartNavigationSetting {
    override val toShoppingCart: (Boolean) -> Unit = { isFloatingBtnSelection ->
        if (isFloatingBtnSelection){
            navigateTo(navController = navController, route = Screen.ShoppingCartBottomSheet.createRoute())
        } else {
            navigateTo(navController = navController, route = Screen.ShoppingCart.createRoute())
        }
    }
}
