/*
 * Supplies a navigation graph extension that accepts the main view model, app bar manager,
 * controller and settings but adds no destinations, so calling it leaves the graph unchanged.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateCustomAppSpecificViews(mainViewModel: MainViewModel, appBarManager: IAppBarsViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Hook for app-specific views; none are registered here
}
