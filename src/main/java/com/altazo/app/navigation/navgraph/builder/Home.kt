/*
 * Adds the home destination to the navigation graph at the bottom-nav Home route. On each
 * composition it gets a Hilt-scoped HomeViewModel and gives it the host controller. It then sets
 * up the app bar, bottom bar and screen orientation through InitializeViewFrom before drawing
 * HomeView.
 */
package com.altazo.app.navigation.navgraph.builder

import android.util.Log
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.skylab_views.ui.home.HomeView
import com.altazo.views.ui.home.HomeViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Extension used while building the graph; the caller supplies the shared MainViewModel and
 * navigation settings that every home composition reuses.
 */
fun NavGraphBuilder.generateHome(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(route = BottomNavItem.Home.route) {
        val homeViewModel = hiltViewModel<HomeViewModel>()
        // Runs again on every recomposition, so the view model always holds this graph's
        // controller.
        homeViewModel.navController = navController
        val context = LocalView.current

        InitializeViewFrom(ViewInitObject(appBar = {
            Log.d("Scores Home", "Is at root? ${it.isAtRoot}")
            (it.appBarComposer as? MainAppBarComposer)?.apply {
                // At the root the bar switches to its bottom-nav form, otherwise to the standard
                // form; composers that are not MainAppBarComposer skip both but still get the
                // floating action button.
                if(it.isAtRoot) {
                    onBottomNav()
                } else {
                    standard()
                }
            }

            it.appBarComposer.showFloatingActionButton = true
        }, bottomBar = {
            it.bottomBarComposer.visible = true
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        }))

        // Drawn after the bars are set up, with the same shared main view model.
        com.altazo.skylab_views.ui.home.HomeView(
            viewModel = homeViewModel,
            mainViewModel = mainViewModel,
            navigationSettings = navigationSettings
        )
    }
}
