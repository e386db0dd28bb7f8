package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Subscriptions is the only main view added through this entry point.
 */
fun NavGraphBuilder.generateCustomMainViews(mainViewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    generateSubscriptions(mainViewModel, navController, navigationSettings)
}
