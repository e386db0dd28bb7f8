/*
 * Registers three navigation destinations for live streaming: a stream screen, a stream creation
 * settings screen and a stream list. Each destination takes its route, arguments and deep links
 * from the matching Screen object. On entry it sets up the shared chrome through
 * InitializeViewFrom: a back-only app bar when the composer is a MainAppBarComposer, no floating
 * action button, a hidden bottom bar and the screen orientation. It then draws its screen with the
 * app bar composer read from LocalAppBarComposer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.livestream.LiveStream
import com.altazo.views.ui.livestream.LiveStreamCreationSettings
import com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel
import com.altazo.views.ui.livestream.LiveStreamList
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Adds the live stream destination; the screen gets the shared navigation settings and the current
 * app bar composer.
 */
internal fun NavGraphBuilder.generateLiveStream(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    // Route pattern, arguments and deep links all come from Screen.LiveStream, so a link that
    // matches the pattern is parsed against the same argument list.
    composable(
        route = Screen.LiveStream.routeFormat(),
        arguments = Screen.LiveStream.arguments(),
        deepLinks = Screen.LiveStream.deepLinks()
    ) {
        // The safe cast means a composer that is not a MainAppBarComposer keeps its own navigation
        // mode, but its floating action button is still hidden.
        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = false
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        LiveStream(
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current
        )
    }
}

/**
 * Adds the creation settings destination, which is the only one here that builds its own view
 * model.
 */
internal fun NavGraphBuilder.generateLiveStreamCreationSettings(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    composable(
        route = Screen.LiveStreamCreationSettings.routeFormat(),
        arguments = Screen.LiveStreamCreationSettings.arguments(),
        deepLinks = Screen.LiveStreamCreationSettings.deepLinks()
    ) {
        // hiltViewModel in a destination's content is scoped to that back stack entry, so the
        // instance survives recomposition until the entry is popped.
        val viewModel: LiveStreamCreationSettingsViewModel = hiltViewModel()

        // The settings are set again on every recomposition, before LiveStreamCreationSettings
        // below reads the view model.
        viewModel.masterNavigationSettings = navigationSettings

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                    (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = false
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        LiveStreamCreationSettings(
            viewModel = viewModel,
            composer = LocalAppBarComposer.current
        )
    }
}

/**
 * Adds the live streams list destination, keyed by Screen.LiveStreamsList, with the same chrome
 * setup as the other two.
 */
internal fun NavGraphBuilder.generateLiveStreamList(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
){
    composable(
        route = Screen.LiveStreamsList.routeFormat(),
        arguments = Screen.LiveStreamsList.arguments(),
        deepLinks = Screen.LiveStreamsList.deepLinks()
    ) {

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                    (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = false
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        LiveStreamList(
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current
        )
    }
}
