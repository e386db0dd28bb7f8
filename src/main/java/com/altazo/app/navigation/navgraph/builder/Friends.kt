/*
 * Registers the friends-list destination in a navigation graph, taking its route, arguments and
 * deep links from Screen.Friends. Each time it composes, it sets up the app bar, bottom bar and
 * screen orientation through InitializeViewFrom, then draws FriendsListView.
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
import com.altazo.views.ui.friend.FriendsListView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateFriends(viewModel: MainViewModel,
                                           navController: NavHostController,
                                           navigationSettings: MasterNavigationSettings) {

    composable(
        route = Screen.Friends.routeFormat(),
        arguments = Screen.Friends.arguments(),
        deepLinks = Screen.Friends.deepLinks()) {

        // At the root of the stack the app bar switches to bottom-nav mode, and elsewhere to
        // standard mode, but only when the composer is a MainAppBarComposer. The floating action
        // button is hidden for any composer.
        InitializeViewFrom(ViewInitObject(
            appBar = { ab ->
                (ab.appBarComposer as? MainAppBarComposer)?.let { mab ->
                    if (ab.isAtRoot) mab.onBottomNav() else mab.standard()
                }
                ab.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {bb ->
                bb.bottomBarComposer.visible = true
            },
            screenOrientation = { s ->
                Utility.setScreenOrientation(s.context)
            }))

        // The list gets the app bar composer read from LocalAppBarComposer at this point in
        // composition.
        FriendsListView(navigationSettings, LocalAppBarComposer.current)

    }
}
