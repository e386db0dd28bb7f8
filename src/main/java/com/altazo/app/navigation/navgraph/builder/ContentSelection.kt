/*
 * Registers the content selection destination in a navigation graph. When the destination is
 * composed, it first sets up the app bar, bottom bar and screen orientation through a view init
 * object, then shows the selection screen with the view model's internal navigation settings and
 * the current app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.selection.ContentSelection
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Extension on NavGraphBuilder, so it is called inside a graph builder block.
 */
fun NavGraphBuilder.generateContentSelection(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route pattern and argument list both come from Screen.ContentSelection, which keeps them
    // paired.
    composable(
        route = Screen.ContentSelection.routeFormat(),
        arguments = Screen.ContentSelection.arguments()
    ) { backStackEntry ->
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    (appBar.appBarComposer as? MainAppBarComposer)?.let { mainComposer ->
                        if (appBar.isAtRoot) {
                            // At the root, the main composer gets its bottom navigation style. Any
                            // other composer type skips both branches, but the floating action
                            // button is still hidden below.
                            mainComposer.onBottomNav()
                        } else {
                            mainComposer.standard()
                        }
                    }
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = { Utility.setScreenOrientation(it.context)
                }
            )
        )

        val viewModelInsettings = viewModel.internalNavigationSettings
        // Read from the composition local, so it is whichever composer is provided above this
        // destination.
        val appBarComposer = LocalAppBarComposer.current

        ContentSelection(
            viewModelInsettings,
            appBarComposer = appBarComposer
        )
    }
}
