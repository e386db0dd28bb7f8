/*
 * Registers the custom lists screen, using the route and arguments from Screen.Lists.CustomLists,
 * and renders CustomLists with the shared view model, controller and settings.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app.R
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateCustomLists(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        Screen.Lists.CustomLists.routeFormat(),
        Screen.Lists.CustomLists.arguments()) {
        // The empty-state string resource id is passed to CustomLists wrapped in a Lazy.
        val noContent = lazy{R.string.no_lists}
        CustomLists(viewModel, navController, navigationSettings, noContent)
    }
}
