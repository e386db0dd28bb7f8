/*
 * Registers the waypoint detail destination on a navigation graph, with its route pattern and
 * arguments both taken from Screen.WaypointDetail. On entering it, the code gets a Hilt view model
 * and hands it the shared navigation settings. It then sets up the app bar, orientation and bottom
 * bar through InitializeViewFrom, and composes WaypointDetailView with that view model and the app
 * bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.waypoints.WaypointDetailView
import com.altazo.views.ui.waypoints.WaypointDetailViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateWaypointDetail(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    composable(
        route = Screen.WaypointDetail.routeFormat(),
        arguments = Screen.WaypointDetail.arguments(),
    ) {
        // hiltViewModel resolves against the current back stack entry, so this instance lasts as
        // long as the destination stays on the back stack.
        val viewModel = hiltViewModel<WaypointDetailViewModel>()
        // Assigned on each composition of this block, before the view below reads the view model.
        viewModel.navigationSettings = navigationSettings


        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    appBarManager.appBarComposer.run {
                        (this as? MainAppBarComposer)?.standard()
                        // This sits inside run but outside the safe cast, so the floating action
                        // button is hidden even when the composer is not a MainAppBarComposer.
                        showFloatingActionButton = false
                    }
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                }
            )
        )
        WaypointDetailView(
            viewModel = viewModel,
            appBarComposer = appBarManager.appBarComposer
        )

    }
}
