/*
 * Adds two bottom-navigation destinations, Browse and BrowseHome, that build the same screen. Each
 * one first sets the app bar, bottom bar and screen orientation through InitializeViewFrom. It
 * then renders ContentBrowse with the browse content type and the current app-bar composer. The
 * two bodies are separate copies, so editing one destination's setup leaves the other unchanged.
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

fun NavGraphBuilder.generateBrowse(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // Only a route is given, with no arguments or deep links, so this destination is reached by
    // navigating to the bare route.
    composable(
        route = BottomNavItem.Browse.route,
    ) {

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarConfig ->
                    (appBarConfig.appBarComposer as? MainAppBarComposer)?.apply {
                        // At the root of the tab the bar gets the bottom-nav variant; deeper in
                        // the list it gets the standard one.
                        when {
                            appBarConfig.isAtRoot -> onBottomNav()
                            else -> standard()
                        }
                    }

                    appBarConfig.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarConfig ->
                    bottomBarConfig.bottomBarComposer.apply { visible = true }
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        // onListIsAtRoot is a no-op here, so root changes are seen only through
        // appBarConfig.isAtRoot above.
        ContentBrowse(
            contentType = Constants.LIST_CONTENT_TYPE_BROWSE,
            composer = LocalAppBarComposer.current,
            toMain = {},
            navigationSettings = navigationSettings
        )
    }
}

/**
 * Same configuration as generateBrowse, registered under the BrowseHome route.
 */
fun NavGraphBuilder.generateBrowseHome(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(
        route = BottomNavItem.BrowseHome.route,
    ) {

        InitializeViewFrom(
            ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.apply {
                        // Inside apply the receiver is the composer, but it still names the
                        // lambda's config argument, so it.isAtRoot reads the config.
                        when {
                            it.isAtRoot -> onBottomNav()
                            else -> standard()
                        }
                    }

                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.apply { visible = true }
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        ContentBrowse(
            contentType = Constants.LIST_CONTENT_TYPE_BROWSE,
            composer = LocalAppBarComposer.current,
            toMain = {},
            navigationSettings = navigationSettings
        )
    }
}
