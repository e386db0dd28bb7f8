/*
 * Registers two bottom-navigation destinations, Feed and FeedHome, each at its BottomNavItem route
 * with no arguments or deep links. Both run the same screen setup: choose the app bar layout by
 * root state, hide the floating action button, show the bottom bar and set the screen orientation.
 * Both then show ContentBrowse with the feed content type, so they differ only by route.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateFeed(
    viewModel: MainViewModel, navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Only the route is given here, unlike the event-search destination, so this entry can't be
    // reached through a deep link or take route arguments.
    composable(route = BottomNavItem.Feed.route) {
        // At the root of the back stack, a MainAppBarComposer gets the bottom-navigation layout.
        // Deeper in the stack it gets the standard one. Other composer types skip that choice, but
        // their floating action button is still hidden.
        InitializeViewFrom(viewInitObject = ViewInitObject(appBar = { appBarUIState ->
            when (val appBarComposer = appBarUIState.appBarComposer) {
                is MainAppBarComposer -> {
                    if (appBarUIState.isAtRoot) appBarComposer.onBottomNav()
                    else appBarComposer.standard()
                }
            }
            appBarUIState.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { bottomBarUIState ->
            bottomBarUIState.bottomBarComposer.visible = true
        }, screenOrientation = { context ->
            Utility.setScreenOrientation(context.context)
        }))
        // Shows the feed list using the app bar composer currently provided by
        // LocalAppBarComposer.
        ContentBrowse(contentType = Constants.LIST_CONTENT_TYPE_FEED, toMain = { }, navigationSettings = navigationSettings, composer = LocalAppBarComposer.current)
    }
}

fun NavGraphBuilder.generateFeedHome(
    viewModel: MainViewModel, navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // This route is separate from Feed's, yet it renders identical content, so a change to one
    // destination's setup is not carried over to the other.
    composable(route = BottomNavItem.FeedHome.route) {
        // This setup repeats Feed's exactly. Any change to app bar, bottom bar or orientation
        // handling has to be made in both places to keep them consistent.
        InitializeViewFrom(viewInitObject = ViewInitObject(appBar = { appBarUIState ->
            when (val appBarComposer = appBarUIState.appBarComposer) {
                is MainAppBarComposer -> {
                    if (appBarUIState.isAtRoot) appBarComposer.onBottomNav()
                    else appBarComposer.standard()
                }
            }
            appBarUIState.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { bottomBarUIState ->
            bottomBarUIState.bottomBarComposer.visible = true
        }, screenOrientation = { context ->
            Utility.setScreenOrientation(context.context)
        }))
        
        ContentBrowse(contentType = Constants.LIST_CONTENT_TYPE_FEED, toMain = { }, navigationSettings = navigationSettings, composer = LocalAppBarComposer.current)
    }
}
