/*
 * Registers the wallet destination, reachable by route or by the deep links from Screen.Wallet,
 * and shows WalletView. Before rendering, it sets up the shared app bar: bottom-nav style at the
 * root, standard otherwise, and no floating action button. It also keeps the bottom bar visible
 * and applies the screen orientation.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.purchase.WalletView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateWallet(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {

    composable(
        route = Screen.Wallet.routeFormat(),
        arguments = Screen.Wallet.arguments(),
        deepLinks = Screen.Wallet.deepLinks(),
    ) { backStackEntry ->

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    (appBar.appBarComposer as? MainAppBarComposer)?.apply {
                        // isAtRoot is compared with true, so a null value takes the standard
                        // branch just like false does.
                        if (appBar.isAtRoot == true) {
                            onBottomNav()
                        } else {
                            standard()
                        }
                    }
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = { initObject ->
                    Utility.setScreenOrientation(initObject.context)
                }
            )
        )

        // WalletView gets the app bar composer from the composition local, not from a parameter of
        // this builder.
        WalletView(
            navigationSettings = navigationSettings,
            appBarComposer = localAppBarComposer.current
        )
    }

}
