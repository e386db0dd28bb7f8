package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Both settings objects and the main view model are accepted but not used; the destination only
 * renders its view.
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
        UpgradeYourAccountScreen(it)
    }
}
