/*
 * Registers the content-browse destination and composes ContentBrowse from three string arguments
 * on the back stack entry. Its app bar setup depends on whether the screen is at the navigation
 * root. Content-Type must be present, while See-All and Content-Key may be null and are passed on
 * as they are.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateContentBrowse(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        route = Screen.ContentBrowse.routeFormat(),
        arguments = Screen.ContentBrowse.arguments(),
        deepLinks = Screen.ContentBrowse.deepLinks(),
    ) { backStackEntry ->
        val init = ViewInitObject(appBar = {
            (it.appBarComposer as? MainAppBarComposer)?.let { appBar ->
                if (it.isAtRoot) {
                    // At the root, the bar takes its bottom-navigation form; otherwise it uses the
                    // standard one.
                    appBar.onBottomNav()
                } else {
                    appBar.standard()
                }
            }
            it.appBarComposer.showFloatingActionButton = false
        }, bottomBar = {
            it.bottomBarComposer.visible = true
        }, screenOrientation = {
            Utility.setScreenOrientation(it.context)
        })

        InitializeViewFrom(init)
        // The !! throws a NullPointerException if the arguments bundle is null or Content-Type is
        // missing, so every route to this destination must supply it.
        val contentType: String = backStackEntry.arguments?.getString("Content-Type")!!
        // A null value here and for Content-Key is forwarded unchanged to ContentBrowse.
        val seeAll = backStackEntry.arguments?.getString("See-All")
        val contentKey = backStackEntry.arguments?.getString("Content-Key")
        // The toMain callback does nothing, so ContentBrowse has no way to leave for the main
        // screen through it.
        ContentBrowse(
            contentType = contentType,
            seeAllKey = seeAll,
            contentKey = contentKey,
            toMain = {
                // no-op
            },
            navigationSettings = navigationSettings,
            composer = LocalAppBarComposer.current
        )

    }

}
