/*
 * Navigates to the tickets list screen using a route built with no arguments.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ITicketListNavigationSetting

class DefaultTicketListNavigationSetting(
    navController: NavController,
): ITicketListNavigationSetting {
    /**
     * The NavController is captured from the constructor parameter. Each call passes the route to
     * navigateTo without supplying any navOptions.
     */
    override val toTicketList: () -> Unit = {
        val route = Screen.TicketsList.createRoute()
        navigateTo(navController = navController, route = route)
    }
}
