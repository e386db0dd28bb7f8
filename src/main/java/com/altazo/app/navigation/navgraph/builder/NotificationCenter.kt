/*
 * Registers the notification list screen on the navigation graph, using the route format,
 * arguments and deep links from Screen.NotificationList. When the destination first enters
 * composition it sends one analytics event. It then sets up the app bar, bottom bar and screen
 * orientation through InitializeViewFrom, and renders NotificationList with the app bar composer
 * taken from LocalAppBarComposer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.notifications.NotificationList
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 *  Notification List View
 */
fun NavGraphBuilder.generateNotificationCenter(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        Screen.NotificationList.routeFormat(),
        Screen.NotificationList.arguments(),
        Screen.NotificationList.deepLinks()
    ) { backStack ->

        LaunchedEffect(Unit) {
            // Keyed on Unit, so the event is sent once each time the destination enters
            // composition, not on every recomposition.
            AltazoManager.sendAnalytics("Usage", "Notifications", "Loaded")
        }

        InitializeViewFrom(
            ViewInitObject(
                { appbarTemplate ->
                    val appBarComposer = appbarTemplate.appBarComposer
                    // Only a MainAppBarComposer switches layout: the bottom-nav style at the graph
                    // root, and the standard style when deeper in the stack.
                    if (appBarComposer is MainAppBarComposer) {
                        if (appbarTemplate.isAtRoot)
                            appBarComposer.onBottomNav()
                        else
                            appBarComposer.standard()
                    }
                    // Hidden whatever the composer type, including composers that skip the branch
                    // above.
                    appbarTemplate.appBarComposer.showFloatingActionButton = false
                },
                { bottomBarTemplate ->
                    bottomBarTemplate.bottomBarComposer.visible = true
                },
                {},
                {
                    // The fourth lambda gets an object carrying a context, which the orientation
                    // setting needs.
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        NotificationList(
            navigationSettings = navigationSettings,
            composer = LocalAppBarComposer.current,
        )

    }
}
