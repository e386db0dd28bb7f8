/*
 * Chooses between two shopping cart destinations using a single flag.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class ShoppingCartNavigationParameters(val showOnBottomSheet: Boolean) : IDestinationParameters {
    /**
     * True builds the bottom-sheet route and false the full-screen one; neither call takes
     * arguments.
     */
    override val route: String
        get() = if (showOnBottomSheet) Screen.ShoppingCartBottomSheet.createRoute()
        else Screen.ShoppingCart.createRoute()
}
