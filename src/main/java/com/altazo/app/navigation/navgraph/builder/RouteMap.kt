/*
 * Registers the route map destination on the navigation graph. Each time it is composed, it gets a
 * Hilt view model, copies the navigation objects and the tracking thresholds from the current
 * theme template into it, and listens for a waypoint result. It then sets up the app bar, bottom
 * bar and screen orientation through InitializeViewFrom before drawing RouteMap.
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
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.route_map.RouteMap
import com.altazo.views.ui.route_map.RouteMapViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateRouteMap(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings){
    // The route pattern and its arguments both come from Screen.RouteMap. hiltViewModel scopes the
    // view model to this back stack entry.
    composable(route = Screen.RouteMap.routeFormat(), Screen.RouteMap.arguments()) {
        val viewModel = hiltViewModel<RouteMapViewModel>()

        /* Template Constants */
        val template = LocalThemeTemplate.current.routeMapTemplate()
        /* !Template Constants! */

        viewModel.navigationSettings = navigationSettings
        // These assignments run on every composition of this destination, so they are always in
        // place before RouteMap is called below.
        viewModel.navController = navController
        viewModel.trackingIntervalInSeconds = template.trackingIntervalInSeconds
        viewModel.trackingIntervalInMeters = template.trackingIntervalInMeters
        viewModel.reachedWaypointDistance = template.reachedWaypointDistance
        // Listens for a Long result stored under this key. A real waypoint ID is passed to
        // onWaypointReceived, and the sentinel is ignored.
        viewModel.GetResult<Long>("WAYPOINT_MANAGE_RESULT_KEY"){ waypointID ->
            // Long.MIN_VALUE stands for "no waypoint returned"
            if(waypointID != Long.MIN_VALUE){
                viewModel.onWaypointReceived(waypointID)
            }
        }
        
        // The standard app bar mode is applied only when the composer is a MainAppBarComposer. The
        // floating action button is hidden and the bottom bar is shown in every case.
        InitializeViewFrom(ViewInitObject(
            appBar = {
                (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
                appBarManager.appBarComposer.showFloatingActionButton = false

            },
            bottomBar = {bottomBar ->
                bottomBar.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        ))

        // RouteMap gets the same app bar composer that was configured above.
        RouteMap(viewModel, appBarManager.appBarComposer)
    }
}
