/*
 * Two overloads register the full-screen media destination, with route and arguments from
 * Screen.FullScreenMedia and no deep links. The first sets up the screen for immersive viewing
 * before drawing FullScreenMedia, and the second draws it with no setup at all.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.media.FullScreenMedia
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateFullScreenMedia(viewModel: MainViewModel,
                                           navController: NavHostController,
                                           navigationSettings: MasterNavigationSettings) {

    composable(
        route = Screen.FullScreenMedia.routeFormat(),
        arguments = Screen.FullScreenMedia.arguments()) {

        // For immersive viewing the app bar becomes back-only when the composer is a
        // MainAppBarComposer. The floating action button, the bottom bar and the system bars are
        // hidden, and the screen orientation is then set from the context.
        InitializeViewFrom(ViewInitObject(
            appBar = { ab ->
                (ab.appBarComposer as? MainAppBarComposer)?.let { mab ->
                    mab.setAsBackOnly()
                }
                ab.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {bb ->
                bb.bottomBarComposer.visible = false
            },
            systemBar = { sb ->
                sb.hideSystemBars()
            },
            screenOrientation = { s ->
                Utility.setScreenOrientation(s.context)
            }))

        FullScreenMedia(navigationSettings)
    }
}


/**
 * This overload skips InitializeViewFrom, so the app bar, bottom bar, system bars and orientation
 * keep whatever state they already had when this destination appears.
 */
fun NavGraphBuilder.generateFullScreenMedia(navController: NavHostController,
                                            navigationSettings: MasterNavigationSettings) {

    composable(
        route = Screen.FullScreenMedia.routeFormat(),
        arguments = Screen.FullScreenMedia.arguments()) {

        FullScreenMedia(navigationSettings)
    }
}
