/*
 * Registers the follower/following destination in the navigation graph. Each time the destination
 * is composed, it sets up the standard app bar without a floating action button, shows the bottom
 * bar and sets the screen orientation. It then composes FollowerFollowingView with the navigation
 * settings and the current app bar composer.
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
import com.altazo.views.ui.follow.FollowerFollowingView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateConnections(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    // Route, arguments and deep links come from Screen.Connections; this block reads none of the
    // entry's arguments itself.
    composable(
        route = Screen.Connections.routeFormat(),
        arguments = Screen.Connections.arguments(),
        deepLinks = Screen.Connections.deepLinks(),
    ) {
        // The standard() call applies only when the composer is a MainAppBarComposer, while hiding
        // the action button applies to any composer.
        val init = ViewInitObject(appBar = {
            (it.appBarComposer as? MainAppBarComposer)?.standard()
            it.appBarComposer.showFloatingActionButton = false
        }, bottomBar = {
            it.bottomBarComposer.visible = true
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        })
        InitializeViewFrom(init)
        // The composer is read from LocalAppBarComposer after InitializeViewFrom has run in the
        // same composition.
        FollowerFollowingView(navigationSettings = navigationSettings, composer = LocalAppBarComposer.current)
    }
}
