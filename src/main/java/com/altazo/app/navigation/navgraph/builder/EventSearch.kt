/*
 * Registers the event-search destination in the navigation graph, taking its route, arguments and
 * deep links from Screen.EventSearch. When the destination is shown, it first passes app bar,
 * bottom bar and orientation setup to InitializeViewFrom and then draws ContentBrowse listing
 * events.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateEventSearch(
    viewModel: MainViewModel, navController: NavController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.EventSearch.routeFormat(), arguments = Screen.EventSearch.arguments(),
        deepLinks = Screen.EventSearch.deepLinks()
    ) {
        // The when has only a MainAppBarComposer branch, so any other composer keeps its current
        // layout. The floating action button is hidden in every case, because that assignment sits
        // outside the when.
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
        
        // The composer is whatever LocalAppBarComposer provides at this point in the composition,
        // so ContentBrowse works with the same app bar that the setup above configured.
        ContentBrowse(contentType = Constants.LIST_CONTENT_TYPE_EVENTS, toMain = { }, navigationSettings = navigationSettings, composer = LocalAppBarComposer.current)
    }
}
