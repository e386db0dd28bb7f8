package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The inner navigationSettings serve the view's buttons; the main view model and the outer
 * settings are not used.
 */
fun NavGraphBuilder.generateUpgradeYourAccount(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings:MasterNavigationSettings,
    outerNavigationSettings:MasterNavigationSettings
){
    composable(
        route = Screen.UpgradeYourAccount.routeFormat(),
        arguments = Screen.UpgradeYourAccount.arguments(),
        deepLinks = Screen.UpgradeYourAccount.deepLinks()
    ){
        // Takes no arguments, so nothing from the back stack entry reaches this screen.
        UpgradeYourAccountScreen(it, navigationSettings)
    }
}
