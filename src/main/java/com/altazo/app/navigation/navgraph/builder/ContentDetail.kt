/*
 * Registers the content-detail destination on a navigation graph, with its route, arguments and
 * deep links taken from Screen.ContentDetail. When the destination is shown, it builds three
 * callbacks for app bar, bottom bar and screen orientation. It hands them to InitializeViewFrom,
 * then draws ContentDetailsView with the shared navigation settings, controller and current app
 * bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.skylab_views.ui.content_detail.ContentDetailsView
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateContentDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.ContentDetail.routeFormat(),
        arguments = Screen.ContentDetail.arguments(),
        deepLinks = Screen.ContentDetail.deepLinks()
    ) {
        // remember keeps each lambda instance the same across recompositions of this destination,
        // so InitializeViewFrom is not handed new callbacks each time.
        val mainAppBarAction = remember {
            { onAppBar: ViewInitAppBarObject ->
                (onAppBar.appBarComposer as? MainAppBarComposer)?.let {
                    // Only a MainAppBarComposer gets a layout choice: the bottom-nav style when
                    // this screen sits at the root, otherwise the standard one.
                    if (onAppBar.isAtRoot) {
                        it.onBottomNav()
                    } else {
                        it.standard()
                    }
                }
                // This runs outside the cast, so the floating action button is hidden for every
                // app bar composer, not just the main one.
                onAppBar.appBarComposer.showFloatingActionButton = false
            }
        }
        val mainBottomBarAction = remember {
            { bottomBar: ViewInitBottomBarObject ->
                bottomBar.bottomBarComposer.visible = true
            }
        }
        val orientationAction = remember {
            { screenOrientation: ViewInitScreenOrientationObject ->
                Utility.setScreenOrientation(screenOrientation.context)
            }
        }
        InitializeViewFrom(
            ViewInitObject(
                appBar = mainAppBarAction,
                bottomBar = mainBottomBarAction,
                screenOrientation = orientationAction
            )
        )
        // LocalAppBarComposer.current is read at this point in composition.
        ContentDetailsView(
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            navController = navController)
    }
}
