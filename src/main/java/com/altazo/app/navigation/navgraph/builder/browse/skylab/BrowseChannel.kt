package com.altazo.app.navigation.navgraph.builder.browse.skylab

import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * Registers the channel browse screen; its body matches the category screen except for the
 * SkylabScreen entry that supplies route, arguments and deep links, so a change to one usually
 * belongs in both.
 */
internal fun NavGraphBuilder.generateBrowseChannel(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // When a key is missing or the bundle is null, "Content-Type" falls back to the channel share
    // representation, while "See-All" and "Content-Key" stay null for ContentBrowse to handle.
    composable(
        route = SkylabScreen.BrowseChannel.routeFormat(),
        arguments = SkylabScreen.BrowseChannel.arguments(),
        deepLinks = SkylabScreen.BrowseChannel.deepLinks()
    ) { backStackEntry ->
        /** We can initialize the view as needed here. */
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    /** Set the app bar style for the view. */
                    (appBar.appBarComposer as? MainAppBarComposer)?.let { mainAppBar ->
                        if (appBar.isAtRoot) {
                            // With nothing beneath it on the back stack, the screen gets the
                            // bottom-navigation app bar style.
                            mainAppBar.onBottomNav()
                        } else {
                            // Otherwise the standard style applies; a composer that is not a
                            // MainAppBarComposer gets neither style.
                            mainAppBar.standard()
                        }
                    }
                    /** Hide the floating action button. */
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    /** Initialize the bottom bar here. */
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = { screen ->
                    /** Initialize what screen orientation should be used. */
                    Utility.setScreenOrientation(context = screen.context)
                }
            )
        )
        /** Get the content type for the view. */
        val contentType =
            backStackEntry.arguments?.getString("Content-Type") ?: Type.Channel.shareRepresentation
        /** Get the see all data. */
        val seeAll = backStackEntry.arguments?.getString("See-All")
        /** Get the content key if provided. */
        val contentKey = backStackEntry.arguments?.getString("Content-Key")
        /** Add the content browse view. */
        com.altazo.skylab_views.ui.content.ContentBrowse(
            contentType = contentType,
            seeAllKey = seeAll,
            contentKey = contentKey,
            {},
            navigationSettings = navigationSettings,
            composer = LocalAppBarComposer.current,
        )
    }
}
