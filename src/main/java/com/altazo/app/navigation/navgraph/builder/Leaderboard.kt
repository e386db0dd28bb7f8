/*
 * Registers the leaderboard destination in the navigation graph, using the route, arguments and
 * deep links from Screen.Leaderboard. Each composition reads paging sizes from the current theme
 * template into a Hilt-provided LeaderboardViewModel, along with the shared navigation settings.
 * It then sets up the app bar, bottom bar and orientation before it renders the Leaderboard
 * screen.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.leaderboard.Leaderboard
import com.altazo.views.ui.leaderboard.LeaderboardViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateLeaderboard(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.Leaderboard.routeFormat(),
        arguments = Screen.Leaderboard.arguments(),
        deepLinks = Screen.Leaderboard.deepLinks()
    ) { backStackEntry ->
        // Report the screen load once when it enters composition
        LaunchedEffect(Unit) { AltazoManager.sendAnalytics("Usage", "Leaderboard", "Loaded") }
        // The template comes from a composition local, so a different theme template supplies
        // different paging sizes on the next recomposition.
        val template = LocalThemeTemplate.current.leaderboardTemplate()
        // Inside a navigation destination, hiltViewModel resolves against the back stack entry, so
        // the same instance survives recompositions while the entry stays on the back stack.
        val viewModel = hiltViewModel<LeaderboardViewModel>()
        // These assignments run on every recomposition, always before Leaderboard is composed at
        // the end of this block.
        viewModel.navigationSettings = navigationSettings
        viewModel.initialLoadSize = template.initialLoadSize
        viewModel.loadSize = template.loadSize
        viewModel.prefetchDistance = template.prefetchDistance
        viewModel.maxItemCount = template.maxItemCount
        // The app bar switches between bottom-navigation and standard styles only when the
        // composer is a MainAppBarComposer. The floating action button is hidden in every case.
        InitializeViewFrom(
            ViewInitObject(
                appBar = {
                    (it.appBarComposer as? MainAppBarComposer)?.also { appBar ->
                        if (it.isAtRoot) appBar.onBottomNav() else appBar.standard()
                    }
                    it.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = {
                    it.bottomBarComposer.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                },
            )
        )
        Leaderboard(viewModel = viewModel, composer = LocalAppBarComposer.current)
    }
}
