/*
 * Registers the group detail destination with the same app bar, bottom bar and orientation setup
 * as the people browser, then renders ContentDetailsView. No route arguments are read from the
 * back stack entry here. Instead, the view receives the navigation settings, the current app bar
 * composer and the NavHostController.
 */
package com.altazo.app.navigation.navgraph.builder.browse

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content_detail.ContentDetailsView
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateGroupDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.GroupDetail.routeFormat(),
        arguments = Screen.GroupDetail.arguments(),
        deepLinks = Screen.GroupDetail.deepLinks()
    ) { backStackEntry ->
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appbar ->
                    when (val composer = appbar.appBarComposer) {
                        is MainAppBarComposer -> {
                            // At the root the bottom-navigation layout is chosen, otherwise the
                            // standard one, and only when the composer is a MainAppBarComposer.
                            if (appbar.isAtRoot) {
                                composer.onBottomNav()
                            } else {
                                composer.standard()
                            }
                        }

                    }
                    appbar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottombar ->
                    bottombar.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                })
        )

        // Read from the composition local within the same composable, so the view gets whichever
        // composer is provided above this destination.
        val appBarComposer = LocalAppBarComposer.current

        // The first parameter keeps its default value
        ContentDetailsView(
            navigationSettings = navigationSettings,
            appBarComposer = appBarComposer,
            navController = navController,
        )
    }
}
