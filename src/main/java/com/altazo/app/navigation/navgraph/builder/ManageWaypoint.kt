/*
 * Registers the waypoint-management destination on a navigation graph. Inside the route's
 * composable, a Hilt-scoped WaypointManagementViewModel receives navigation settings, the delete
 * and update callbacks, the waypoint content type and the controller. Then the app bar, bottom bar
 * and orientation are set up, and WaypointManagement is drawn with that view model. No navigation
 * results are read here.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.waypoints.WaypointManagement
import com.altazo.views.ui.waypoints.WaypointManagementViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * By default, an update navigates up once and a delete navigates up twice; callers may override
 * either lambda.
 */
fun NavGraphBuilder.generateManageWaypoint(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    onWaypointUpdated: () -> Unit = { navController.navigateUp() },
    onWaypointDeleted: () -> Unit = {
        navController.navigateUp()
        navController.navigateUp()
    }
) {
    this.composable(
        Screen.ManageWaypoint.routeFormat(),
        Screen.ManageWaypoint.arguments()
    ) { backStackEntry ->
        val waypointMagmtModel: WaypointManagementViewModel = hiltViewModel()

        // hiltViewModel returns the same back-stack-scoped instance across recompositions, so
        // reassigning these fields on each pass keeps them current without creating a new model.
        waypointMagmtModel.navigationSettings = navigationSettings

        waypointMagmtModel.onWaypointDeleted = onWaypointDeleted

        // The update callback is stored under onWaypointCreated, so it runs wherever the view
        // model invokes its creation callback.
        waypointMagmtModel.onWaypointCreated = onWaypointUpdated

        waypointMagmtModel.contentType = Constants.LIST_CONTENT_TYPE_WAYPOINT

        waypointMagmtModel.navController = navController

        // A MainAppBarComposer is reset with standard(); any other composer skips that call, yet
        // the floating action button is hidden either way and the bottom bar is shown.
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
                    appBarManager.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        WaypointManagement(
            viewModel = waypointMagmtModel,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
