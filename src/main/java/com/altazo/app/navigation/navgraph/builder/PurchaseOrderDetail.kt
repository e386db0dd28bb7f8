/*
 * Registers the purchase order detail destination for the route, arguments and deep links of
 * Screen.PurchaseOrderDetail. On composition it builds three remembered setup lambdas and passes
 * them to InitializeViewFrom. It then renders PurchaseOrderDetailView with the navigation settings
 * and the current app bar composer. Unlike the item detail destination, it puts the app bar in
 * standard mode rather than back-only, and it hands the view the settings instead of a view model.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.remember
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
import com.altazo.views.ui.purchase.PurchaseOrderDetailView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePurchaseOrderDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.PurchaseOrderDetail.routeFormat(),
        arguments = Screen.PurchaseOrderDetail.arguments(),
        deepLinks = Screen.PurchaseOrderDetail.deepLinks()
    ) { backStackEntry ->
        val appBarAction:  (ViewInitAppBarObject) -> Unit = remember {
            { appBarObj ->
                (appBarObj.appBarComposer as? MainAppBarComposer)?.standard()
                // Runs for any composer type, even when the safe cast above yields null and
                // standard mode is skipped.
                appBarObj.appBarComposer.showFloatingActionButton = false
            }
        }
        // The bottom bar is made visible, as on the item detail and quiz destinations.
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

        val appBarComposer = LocalAppBarComposer.current

        PurchaseOrderDetailView(navigationSettings, appBarComposer)
    }
}
