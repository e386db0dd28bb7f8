/*
 * Registers the people-browsing destination in a navigation graph. Its composable block first
 * hands app-bar, bottom-bar and orientation callbacks to InitializeViewFrom. It then reads the
 * route's string arguments from the back stack entry and renders ContentBrowse with them. The app
 * bar layout depends on whether the destination sits at the back stack root.
 */
package com.altazo.app.navigation.navgraph.builder.browse

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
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

fun NavGraphBuilder.generateBrowsePeople(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Route pattern, argument declarations and deep links all come from Screen.BrowsePeople, so
    // the keys read below must match the names it declares.
    composable(
        route = Screen.BrowsePeople.routeFormat(),
        arguments = Screen.BrowsePeople.arguments(),
        deepLinks = Screen.BrowsePeople.deepLinks()
    ) { backStackEntry ->
        InitializeViewFrom(ViewInitObject(appBar = { appbar ->
            when (val composer = appbar.appBarComposer) {
                is MainAppBarComposer -> {
                    // Only a MainAppBarComposer gets a layout call; any other composer skips
                    // straight to the floating action button line, which runs for every composer
                    // type.
                    if (appbar.isAtRoot) {
                        composer.onBottomNav()
                    } else {
                        composer.standard()
                    }
                }

            }
            appbar.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { bottombar ->
            bottombar.bottomBarComposer.visible = true
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        }))

        // getString returns null for a missing key, so the person list type is used both when the
        // bundle is null and when Content-Type is absent.
        val contentType: String =
            backStackEntry.arguments?.getString("Content-Type") ?: Constants.LIST_CONTENT_TYPE_PERSON
        // Both values stay null when absent and are passed on to ContentBrowse unchanged.
        val seeAll: String? = backStackEntry.arguments?.getString("See-All")
        val contentKey: String? = backStackEntry.arguments?.getString("Content-Key")
        val appBarComposer = LocalAppBarComposer.current

        ContentBrowse(
            contentType,
            seeAll,
            contentKey,
            {},
            navigationSettings,
            appBarComposer
        )
    }
}
