/*
 * Registers the purchase item detail destination in the navigation graph, using the route,
 * arguments and deep links that Screen.PurchaseItemDetail defines. Each time the destination
 * composes, it gets a Hilt view model and gives it the shared navigation settings and controller.
 * It then sets up the app bar, bottom bar and screen orientation through InitializeViewFrom.
 * Finally it renders PurchaseItemDetailView with the app bar composer from the composition local.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.purchase.PurchaseItemDetailView
import com.altazo.views.ui.purchase.PurchaseItemDetailViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePurchaseItemDetail(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.PurchaseItemDetail.routeFormat(),
        arguments = Screen.PurchaseItemDetail.arguments(),
        deepLinks = Screen.PurchaseItemDetail.deepLinks()
    ) { backStackEntry ->
        val viewModel: PurchaseItemDetailViewModel = hiltViewModel()
        viewModel.DefaultSyncTimeZoneValuesEffect()

        // These assignments run on every recomposition, and the view model outlives recomposition,
        // so it holds the settings and controller passed to this builder.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        // Remembered without keys so the same lambda instance reaches InitializeViewFrom across
        // recompositions of this destination.
        val appBarAction:  (ViewInitAppBarObject) -> Unit = remember {
            { appBarObj ->
                (appBarObj.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                // Runs even when the composer is not a MainAppBarComposer and the back-only setup
                // above is skipped.
                appBarObj.appBarComposer.showFloatingActionButton = false
            }
        }
        val bottomBarAction: (ViewInitBottomBarObject) -> Unit = remember {
            { bottomBarObj ->
                bottomBarObj.bottomBarComposer.visible = true
            }
        }
        val screenOrientation: (ViewInitScreenOrientationObject) -> Unit = remember {
            { orientationObj ->
                Utility.setScreenOrientation(orientationObj.context)
            }
        }

        InitializeViewFrom(
            ViewInitObject(
                appBar = appBarAction,
                bottomBar = bottomBarAction,
                screenOrientation = screenOrientation
            )
        )

        // The view receives the composer from the nearest LocalAppBarComposer provider in the
        // composition.
        val appBarComposer = LocalAppBarComposer.current

        PurchaseItemDetailView(viewModel, appBarComposer)
    }
}
