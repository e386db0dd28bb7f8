/*
 * Registers two destinations, retailer detail and location detail, each reachable by route or deep
 * link and both backed by a Hilt-provided RetailerLocationDetailViewModel. Each one gives the view
 * model the navigation settings and controller before composing, so the views can navigate through
 * it. Each then picks a host-integrated variant, which first configures the app bar, bottom bar
 * and orientation, or falls back to the plain RetailerLocationDetailView when its optional
 * dependencies are null.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.retailer.RetailerLocationDetailView
import com.altazo.views.ui.retailer.RetailerLocationDetailViewBottomNav
import com.altazo.views.ui.retailer.RetailerLocationDetailViewComposer
import com.altazo.views.ui.retailer.RetailerLocationDetailViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * With the null defaults, callers that pass neither mainViewModel nor appBarManager always get the
 * plain detail view.
 */
fun NavGraphBuilder.generateRetailerDetail(mainViewModel: MainViewModel? = null, appBarManager: IAppBarComposerManager? = null, navController: NavHostController, navigationSettings: MasterNavigationSettings)
{
    // Deep links are registered with the route, so both resolve to this same destination and
    // argument set.
    composable(Screen.RetailerDetail.routeFormat(), Screen.RetailerDetail.arguments(), Screen.RetailerDetail.deepLinks()) { backStackEntry ->
        val viewModel: RetailerLocationDetailViewModel = hiltViewModel()
        // These assignments run on every recomposition and overwrite the fields with the same
        // objects this builder received.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController
        // Both dependencies must be non-null; if either one is missing, the plain view is shown
        // without any app bar or bottom bar setup.
        if(appBarManager != null && mainViewModel != null)
        {
            // The app bar is configured through appBarManager instead of the lambda's argument. A
            // MainAppBarComposer gets the back-only-with-logo style.
            InitializeViewFrom(ViewInitObject(appBar = {
                (appBarManager.appBarComposer as? MainAppBarComposer)?.setAsBackOnlyWithLogo()
                appBarManager.appBarComposer.showFloatingActionButton = false
            }, bottomBar = {
                it.bottomBarComposer.visible = true
            }, screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }))
            RetailerLocationDetailViewComposer(Modifier.fillMaxSize(),
                viewModel = viewModel,
                appBarComposer = appBarManager.appBarComposer)
        }
        else{
            RetailerLocationDetailView(Modifier.fillMaxSize(), viewModel)
        }
    }
}

/**
 * Only mainViewModel decides the variant here, and the app bar comes from the lambda argument
 * instead of a passed-in manager.
 */
fun NavGraphBuilder.generateLocationDetail(mainViewModel: MainViewModel? = null, navController: NavHostController, navigationSettings: MasterNavigationSettings)
{
    composable(Screen.LocationDetail.routeFormat(), Screen.LocationDetail.arguments(), Screen.LocationDetail.deepLinks()) { backStackEntry ->
        val viewModel: RetailerLocationDetailViewModel = hiltViewModel()
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController
        if(mainViewModel != null)
        {
            InitializeViewFrom(ViewInitObject(appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.let { mainComposer ->
                    if(it.isAtRoot) {
                        mainComposer.onBottomNav()
                    }
                    else{
                        mainComposer.standard()
                    }
                }
                it.appBarComposer.showFloatingActionButton = false
            }, bottomBar = {
                it.bottomBarComposer.visible = true
            }, screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }))
            // The bottom-nav variant gets the composer from LocalAppBarComposer, passed as its
            // third positional argument.
            RetailerLocationDetailViewBottomNav(Modifier.fillMaxSize(),
                viewModel = viewModel,
                LocalAppBarComposer.current)
        }
        else{
            // Without mainViewModel, the plain view is shown and app bar, bottom bar and
            // orientation are left as they were.
            RetailerLocationDetailView(Modifier.fillMaxSize(), viewModel)
        }
    }
}
