/*
 * Adds the landing screen to the navigation graph, taking its route, arguments and deep links from
 * Screen.Landing. Each composition first gives the shared bars view model a new app bar composer
 * and system bar composer. It then empties the app bar, hides the floating action button, keeps
 * the bottom bar visible and sets the screen orientation. Last, it draws LandingView with a
 * Hilt-scoped view model.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.isDarkTheme
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.buildMainAppBarComposer
import com.altazo.views.ui.main.buildMainSystemBarComposer
import com.altazo.views.ui.onboarding.LandingView
import com.altazo.views.ui.onboarding.LandingViewModel

/**
 * navHostController drives LandingView, and finishActivity is called when the user goes back from
 * the landing screen.
 */
fun NavGraphBuilder.generateLandingView(mainViewModel: IAppBarsViewModel, navHostController: NavHostController, navController: NavController, finishActivity: () -> Unit) {
    composable(Screen.Landing.routeFormat(), Screen.Landing.arguments(), Screen.Landing.deepLinks())
    { backStackEntry ->
        mainViewModel.appBarComposer = buildMainAppBarComposer(mainViewModel)
        // Receives the inverse of the current dark-theme flag, with transparent for both colours.
        mainViewModel.systemBarComposer = buildMainSystemBarComposer(!isDarkTheme(), Color.Transparent, Color.Transparent)
        // The appBar callback reads mainViewModel.appBarComposer, so it relies on the composer
        // that was just assigned above.
        InitializeViewFrom(ViewInitObject(appBar = {
            (mainViewModel.appBarComposer as? MainAppBarComposer)?.setEmpty()
            it.appBarComposer.showFloatingActionButton = false
        }, bottomBar = {
            it.bottomBarComposer.visible = true
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        }))
        val viewModel = hiltViewModel<LandingViewModel>()
        // Back is routed to finishActivity, so going back from landing ends the activity.
        LandingView(navController = navHostController, viewModel = viewModel, onBack = { finishActivity() })
    }
}
