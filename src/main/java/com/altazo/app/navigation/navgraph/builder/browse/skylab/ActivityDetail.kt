package com.altazo.app.navigation.navgraph.builder.browse.skylab

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.content_detail.ContentDetailsView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Create the content detail navigation item.
 */
internal fun NavGraphBuilder.generateActivityDetail(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    /** Add a view for content detail. */
    composable(
        route = SkylabScreen.ActivityDetail.routeFormat(),
        arguments = SkylabScreen.ActivityDetail.arguments(),
        deepLinks = SkylabScreen.ActivityDetail.deepLinks()
    ) { backstackEntry ->
        /** We can initialize the view as needed here. */
        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    /** Set the app bar style for the view. */
                    (appBar.appBarComposer as? MainAppBarComposer)?.let { mainAppBar ->
                        if (appBar.isAtRoot) {
                            // At the root of the back stack the app bar takes its
                            // bottom-navigation style, since no earlier screen exists to return
                            // to.
                            mainAppBar.onBottomNav()
                        } else {
                            // Below the root the standard style applies; if the composer is not a
                            // MainAppBarComposer, neither style is set but the floating action
                            // button is still hidden.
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
        /** Add the view for the content detail.*/
        ContentDetailsView(
            navigationSettings = navigationSettings,
            appBarComposer = LocalAppBarComposer.current,
            navController = navController
        )
    }
}
