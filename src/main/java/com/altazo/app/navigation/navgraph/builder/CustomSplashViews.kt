package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 *  Function to generate nav graph views
 *  User should get "navController" from a parameter to
 *  nest or link to core navigation settings
 */
fun NavGraphBuilder.generateCustomSplashViews(
    appBarManager: IAppBarsViewModel,
    navController: NavController,
    navigationSettings: MasterNavigationSettings,
    deepLinkString: String?
) {
}
