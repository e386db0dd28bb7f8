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
 * Registers the channel category browse screen. Route, arguments and deep links all come from
 * SkylabScreen.BrowseChannelCategory, so the argument keys read below must match the names it
 * declares.
 */
internal fun NavGraphBuilder.generateBrowseChannelCategory(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    // Each visit re-runs the init callbacks, so app bar style, bottom bar visibility and
    // orientation are set per screen rather than inherited from the previous one.
    composable(
        route = SkylabScreen.BrowseChannelCategory.routeFormat(),
        arguments = SkylabScreen.BrowseChannelCategory.arguments(),
        deepLinks = SkylabScreen.BrowseChannelCategory.deepLinks()
    ) { backStackEntry ->
        /** We can initialize the view as needed here. */
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    /** Set the app bar style for the view. */
                    (appBar.appBarComposer as? MainAppBarComposer)?.let { mainAppBar ->
                        if (appBar.isAtRoot) {
                            // The root check decides the app bar style: bottom-navigation style
                            // when no screen lies beneath this one, standard style otherwise.
                            mainAppBar.onBottomNav()
                        } else {
                            // A composer of another type skips both styles, while the floating
                            // action button is still hidden below.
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
