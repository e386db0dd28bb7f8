/*
 * Registers the browse-groups destination on the navigation graph as one composable route, whose
 * route pattern, arguments and deep links all come from Screen.BrowseGroup. Each time the
 * destination composes, it first sets up the shared chrome through InitializeViewFrom: the app bar
 * style, a hidden floating action button, a visible bottom bar and the screen orientation. It then
 * reads three string arguments from the back stack entry. It hands them, with the navigation
 * settings and the current app bar composer, to ContentBrowse.
 */
package com.altazo.app.navigation.navgraph.builder.browse

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateBrowseGroups(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        Screen.BrowseGroup.routeFormat(),
        arguments = Screen.BrowseGroup.arguments(),
        deepLinks = Screen.BrowseGroup.deepLinks()
    ) {

        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBarVal: ViewInitAppBarObject ->
                    val appBar = appBarVal.appBarComposer
                    if(appBar is MainAppBarComposer) {
                        // Being at the root selects the bottom-navigation app bar style, and any
                        // deeper entry gets the standard style. Composers that are not
                        // MainAppBarComposer keep their style and only have the floating button
                        // hidden.
                        if(appBarVal.isAtRoot) {
                            appBar.onBottomNav()
                        } else {
                            appBar.standard()
                        }
                    }
                    appBarVal.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBarVal: ViewInitBottomBarObject ->
                    val bottomBar = bottomBarVal.bottomBarComposer
                    bottomBar.visible = true
                },
                screenOrientation = { it: ViewInitScreenOrientationObject -> Utility.setScreenOrientation(it.context) }
            )
        )

        // Content-Type falls back to Constants.LIST_CONTENT_TYPE_GROUPS when the entry has no
        // arguments bundle or lacks the key, so a bare route still shows groups. See-All and
        // Content-Key have no fallback and stay null in that case.
        val contentType = it.arguments?.getString("Content-Type") ?: Constants.LIST_CONTENT_TYPE_GROUPS
        val seeAll = it.arguments?.getString("See-All")
        val contentKey = it.arguments?.getString("Content-Key")
        val appBarCompose = LocalAppBarComposer.current

        ContentBrowse(
            contentType = contentType,
            seeAllKey = seeAll,
            contentKey = contentKey,
            // no-op callback
            { },
            navigationSettings = navigationSettings,
            composer = appBarCompose
        )
    }
}
