/*
 * Registers the ticket list destination. When the route is shown, it sets up the app bar, the
 * bottom bar and the screen orientation, then renders TicketListView with the navigation settings
 * and an app bar composer. Unlike the subscriptions destination, it changes the app bar through
 * the injected IAppBarComposerManager rather than through the callback's binding.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.purchase.TicketListView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateTicketList(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    val route = Screen.TicketsList
    // The route pattern, its arguments and its deep links all come from Screen.TicketsList.
    composable(
        route = route.routeFormat(),
        arguments = route.arguments(),
        deepLinks = Screen.TicketsList.deepLinks(),
    ) { backStackEntry ->
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { altazoAppBarBinding ->
                    when (val appBarComposer = appBarManager.appBarComposer) {
                        is MainAppBarComposer -> {
                            // Only a MainAppBarComposer is switched to back button with logo. The
                            // floating action button is hidden whatever the composer type.
                            appBarComposer.setAsBackOnlyWithLogo()
                        }
                    }
                    appBarManager.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                systemBar = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )
        // The composer is read from appBarManager again at this point, after the setup call,
        // rather than kept from the appBar callback.
        TicketListView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
