/*
 * Registers the browse-channel destination, which is reachable by its route or its deep links, on
 * the navigation graph. On entry it sets up the app bar, shows the bottom bar and sets the screen
 * orientation through InitializeViewFrom. It then reads up to three string arguments from the back
 * stack entry and passes them to ContentBrowse.
 */
package com.altazo.app.navigation.navgraph.builder.browse.skylab

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

fun NavGraphBuilder.generateDiscover(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(SkylabScreen.BrowseChannel.routeFormat(), SkylabScreen.BrowseChannel.arguments(), deepLinks = SkylabScreen.BrowseChannel.deepLinks()) {
        InitializeViewFrom(ViewInitObject (
            appBar = {
                (it.appBarComposer as? MainAppBarComposer)?.apply {
                    // When the composer is not a MainAppBarComposer, the as? cast yields null and
                    // no layout is applied, though the action button below is still hidden.
                    if (it.isAtRoot) {
                        onBottomNav()
                    } else {
                        standard()
                    }
                }
                it.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { it.bottomBarComposer.visible = true },
            screenOrientation = { Utility.setScreenOrientation(it.context) }
        ))

        // A missing Content-Type falls back to the browse list type, while See-All and Content-Key
        // stay null when absent.
        val builtContentType = it.arguments?.getString("Content-Type") ?: Constants.LIST_CONTENT_TYPE_BROWSE
        val builtSeeAll = it.arguments?.getString("See-All")
        val builtContentKey = it.arguments?.getString("Content-Key")

        // The app bar composer comes from the composition local, not from the InitializeViewFrom
        // callback.
        ContentBrowse(builtContentType, builtSeeAll, builtContentKey, { }, navigationSettings, LocalAppBarComposer.current)
    }
}
