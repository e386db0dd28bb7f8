/*
 * Navigates to the ReadyPlayerMe browser screen, using a plain string as the route's id.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToReadyPlayerMeBrowser

open class DefaultReadyPlayerMeBrowserNavigationSettings(navController: NavController): INavigateToReadyPlayerMeBrowser {
    /**
     * The string argument, named fieldName here, goes unchanged into createRoute as its id
     * argument, so an empty string is passed through as is.
     */
    override val toReadyPlayerMeBrowser: (String) -> Unit = { fieldName ->
        val route = Screen.ReadyPlayerMeBrowser.createRoute(id = fieldName)
        navigateTo(navController, route)
    }
}
