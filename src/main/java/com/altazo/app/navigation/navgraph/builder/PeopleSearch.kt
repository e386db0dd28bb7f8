/*
 * Registers the people-search destination in a navigation graph. When the route is shown, the
 * screen's Hilt view model is fetched for the back-stack entry, given the shared navigation
 * settings and asked to build its filter tabs. The app bar, bottom bar and screen orientation are
 * then set through InitializeViewFrom, and finally the PeopleSearch composable draws with the
 * current app bar composer. The view model setup comes before the PeopleSearch call so the screen
 * reads settings and filterables that are already in place.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.user.search.PeopleSearch
import com.altazo.views.ui.user.search.PeopleSearchViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePeopleSearch(
    mainViewModel: MainViewModel,
    navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.PeopleSearch.routeFormat(),
        arguments = Screen.PeopleSearch.arguments(),
        deepLinks = Screen.PeopleSearch.deepLinks(),
    ) {
        val viewModel = hiltViewModel<PeopleSearchViewModel>()
        // This runs in the composition body, so this line and the next run again on each
        // recomposition of the destination.
        viewModel.navigationSettings = navigationSettings
        viewModel.BuildFilterables(viewModel.enabledFilterTabs)

        val onAppBar = { appBar: ViewInitAppBarObject ->
            if(appBar.appBarComposer as? MainAppBarComposer != null) {
                (appBar.appBarComposer as MainAppBarComposer).setAsBackOnlyWithLogo()
            }
            appBar.appBarComposer.showFloatingActionButton = false
        }

        val onBottomBar = { bottomBar: ViewInitBottomBarObject ->
            bottomBar.bottomBarComposer.visible = true
        }

        val onOrientation = { orientation: ViewInitScreenOrientationObject ->
            Utility.setScreenOrientation(orientation.context) //Override the Screen Orientation
        }

        InitializeViewFrom(
            ViewInitObject(
                onAppBar,
                onBottomBar,
                screenOrientation = onOrientation
            )
        )

        PeopleSearch(viewModel, composer = LocalAppBarComposer.current)
    }
}
