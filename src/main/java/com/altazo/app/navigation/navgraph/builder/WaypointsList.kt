/*
 * Registers the waypoints list destination, reachable by route or deep link as
 * Screen.WaypointsList defines them. On entering it, the code links the screen's view model to the
 * navigation settings and controller and subscribes it to three string results from the route map.
 * System back is sent to the same handler as the app bar back icon. The app bar gets route map,
 * cart and notification actions, and then WaypointsListView is composed to fill the screen.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.main.RouteMapIconButton
import com.altazo.views.ui.waypoints.WaypointsListView
import com.altazo.views.ui.waypoints.WaypointsListViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateWaypointsList(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    composable(
        route = Screen.WaypointsList.routeFormat(),
        arguments = Screen.WaypointsList.arguments(),
        deepLinks = Screen.WaypointsList.deepLinks()
    ) {
        // This local shadows the MainViewModel parameter, so from here on viewModel means the
        // WaypointsListViewModel.
        val viewModel = hiltViewModel<WaypointsListViewModel>()
        viewModel.navigationSettings = navigationSettings
        // Set during composition, so it is in place before any of the click handlers below can
        // run.
        viewModel.navController = navController

        // Each result key feeds its own handler, for ids, course time and distance, and an empty
        // string result is skipped rather than passed on.
        viewModel.GetResult<String>("ROUTE_MAP_RESULT_KEY_IDS") { result ->
            if(result != ""){
                viewModel.onWaypointsListReceived(result)
            }
        }

        viewModel.GetResult<String>("ROUTE_MAP_RESULT_KEY_TIME") { result ->
            if(result != ""){
                viewModel.onCourseTimeReceived(result)
            }
        }

        viewModel.GetResult<String>("ROUTE_MAP_RESULT_DISTANCE") { result ->
            if(result != ""){
                viewModel.onCourseDistanceReceived(result)
            }
        }

        BackHandler(true) {
            // Enabled unconditionally, so the system back gesture goes through the same
            // onBackClicked(true) call as the app bar back icon instead of popping the entry
            // directly.
            viewModel.onBackClicked(true)
        }

        val template = LocalThemeTemplate.current.waypointsListTemplate()
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.run {
                        // Here it is the object InitializeViewFrom passes to appBar; at the root
                        // the bar takes its bottom-navigation form, otherwise the standard one.
                        if(it.isAtRoot) {
                            onBottomNav()
                        } else {
                            standard()
                        }

                        setTitleAsString(template.title)
                        rightActions = {
                            RouteMapIconButton(modifier = Modifier.align(Alignment.CenterVertically)){
                                viewModel.toRouteMap()
                            }
                            // The shop flag comes from the app bar's own view model, not the screen's
                            if(this@run.viewModel.showShopButton && overrides.showShoppingCart){
                                ShoppingCartIcon(modifier = Modifier.align(Alignment.CenterVertically))
                            }
                            if(overrides.showNotification){
                                NotificationIcon(modifier = Modifier.align(Alignment.CenterVertically))
                            }
                        }
                        leftActions = {
                            BackNavigationIcon(
                                onClick = { viewModel.onBackClicked(true) }
                            )
                        }
                    }
                    it.appBarComposer.showFloatingActionButton = false
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                }
            )
        )
        WaypointsListView(modifier = Modifier.fillMaxSize(), viewModel = viewModel)
    }
}
