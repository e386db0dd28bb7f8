/*
 * Builds the portal hub destination. generateHub registers the hub route, which shows HubScreen.
 * HubScreen gets a HubViewModel from Hilt and builds its filterables for
 * ApplicationApiMap.CREATED. It sets the app bar title to the app logo, hides the floating action
 * button and shows the bottom bar. It then sets the orientation and draws HubView with the local
 * app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.sdk.enums.ApplicationApiMap
import com.altazo.skylab_views.ui.onboarding.HubScreen as HubRoutes
import com.altazo.skylab_views.ui.onboarding.HubView
import com.altazo.skylab_views.ui.onboarding.HubViewModel
import com.altazo.views.ui.main.MainAppBarComposer

@Composable
fun AnimatedContentScope.HubScreen(backStackEntry: NavBackStackEntry) {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, here the navigation
    // back stack entry, so it keeps the same instance across recompositions.
    val viewModel: HubViewModel = hiltViewModel()
    // This call sits directly in the composable body, so it runs on every recomposition and not
    // only once.
    viewModel.BuildFilterables(ApplicationApiMap.CREATED)
    InitializeViewFrom(
        ViewInitObject(
            appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.let { assign ->
                    assign.setTitleAsAppLogo()
                    assign.visible = true
                }
                it.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {
                it.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        )
    )

    HubView(viewModel, LocalAppBarComposer.current)
}

/**
 * Registers the portal hub, where a portal app lets the user pick the portal to enter before
 * signing in.
 */
fun NavGraphBuilder.generateHub(
    navHostController: NavHostController,
    navController: NavController
) {
    // The destination matches the pattern returned by routeFormat() on the Hub route entry.
    composable(HubRoutes.Hub.routeFormat()) { backStackEntry ->
        HubScreen(backStackEntry)
    }
}
