/*
 * Registers the Schedule destination, including its route, arguments and deep links. On
 * composition it sets the app bar, bottom bar and orientation, then draws ScheduleView.
 * generateScheduleHome adds no behaviour of its own: it calls generateSchedule with
 * isHomeBottomNavItem set to true.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.schedule.ScheduleView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateSchedule(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    isHomeBottomNavItem: Boolean = false,
){
    // The deep links let this destination be opened from a URI as well as by its route.
    composable(
        route = Screen.Schedule.routeFormat(),
        Screen.Schedule.arguments(),
        Screen.Schedule.deepLinks()
    ){ navBackStackEntry ->
        InitializeViewFrom(ViewInitObject(
            appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.apply {
                    // At the root of the stack the bottom-navigation app bar style is used, and
                    // anywhere deeper the standard style is used. Either style applies only if the
                    // composer is a MainAppBarComposer.
                    if (it.isAtRoot){
                        onBottomNav()
                    } else {
                        standard()
                    }
                }
                it.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {bottomBar ->
                bottomBar.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        ))

        // The composer passed here comes from LocalAppBarComposer, not from the appBar lambda's
        // parameter.
        ScheduleView(navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            isHomeBottomNavItem = isHomeBottomNavItem
        )
    }

}

/**
 * Registers the same Schedule destination, but marks ScheduleView as a home bottom-navigation
 * item. All other arguments pass through unchanged.
 */
fun NavGraphBuilder.generateScheduleHome(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    generateSchedule(
        viewModel,
        navController,
        navigationSettings,
        true
    )
}
