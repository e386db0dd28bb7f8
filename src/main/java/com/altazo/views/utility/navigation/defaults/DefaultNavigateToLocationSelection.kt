/*
 * Navigates to the location selection screen through navigateTo and the NavController held by the
 * class.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ILocationSelectionParameters
import com.altazo.views.utility.navigation.INavigateToLocationSelection

class DefaultNavigateToLocationSelection(
    val navController: NavController
) : INavigateToLocationSelection {
    /**
     * The parameters object is ignored, so every call yields the same route with no arguments.
     */
    override val toLocationSelection: (ILocationSelectionParameters) -> Unit = { _ ->
        navigateTo(navController, Screen.LocationSelect.createRoute())
    }
}
