/*
 * Registers the trail-management destination on a navigation graph. Inside the route's composable,
 * a Hilt-scoped TrailManagementViewModel receives navigation settings, the controller and
 * completion callbacks. It then subscribes to three string results: waypoint list, course time and
 * course distance. After that, the shared app bar, bottom bar and orientation are set up, and
 * TrailManagement is drawn with that view model. Every property is assigned before TrailManagement
 * runs, so the screen sees them on its first composition.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.trails.TrailManagement
import com.altazo.views.ui.trails.TrailManagementViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * By default, an update pops one level with navigateUp and a delete calls navigateUp twice;
 * callers can pass their own lambdas instead.
 */
fun NavGraphBuilder.generateManageTrail(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    onTrailUpdated: () -> Unit = { navController.navigateUp() },
    onTrailDeleted: () -> Unit = {
        navController.navigateUp()
        navController.navigateUp()
    }
) {
    this.composable(
        Screen.ManageTrail.routeFormat(),
        Screen.ManageTrail.arguments()
    ) { backStackEntry ->
        val courseManagementViewModel: TrailManagementViewModel = hiltViewModel()

        // These assignments rerun on each recomposition, but hiltViewModel hands back the same
        // back-stack-scoped instance, so they only overwrite it with the same values.
        courseManagementViewModel.navigationSettings = navigationSettings

        courseManagementViewModel.navController = navController

        courseManagementViewModel.onTrailDeleted = onTrailDeleted

        // The update callback is stored under onTrailCreated, so it runs wherever the view model
        // invokes its creation callback.
        courseManagementViewModel.onTrailCreated = onTrailUpdated

        // This is false whenever appBarManager is a ModalBottomSheetViewModel and true for any
        // other manager.
        courseManagementViewModel.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel

        courseManagementViewModel.contentType = Constants.LIST_CONTENT_TYPE_COURSE

        // Each handler forwards a non-empty string to the matching view-model method; for an empty
        // string, no update call is made.
        courseManagementViewModel.GetResult<String>("WAYPOINT_LIST_RESULT_KEY") {
            if (it != "") {
                courseManagementViewModel.onWaypointsListReceived(it)
            }
        }

        courseManagementViewModel.GetResult<String>("ROUTE_MAP_RESULT_KEY_TIME") {
            if (it != "") {
                courseManagementViewModel.onCourseTimeReceived(it)
            }
        }

        courseManagementViewModel.GetResult<String>("ROUTE_MAP_RESULT_DISTANCE") {
            if (it != "") {
                courseManagementViewModel.onCourseDistanceReceived(it)
            }
        }

        // Only a MainAppBarComposer gets standard() applied, but every composer has its floating
        // action button hidden.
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

        TrailManagement(
            viewModel = courseManagementViewModel,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
