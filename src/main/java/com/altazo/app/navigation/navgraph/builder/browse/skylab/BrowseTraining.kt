/*
 * Adds one composable destination to the navigation graph, using the route pattern, arguments and
 * deep links defined by SkylabScreen.BrowseTraining. Each time it is shown, it first sets up the
 * app bar, bottom bar and screen orientation through InitializeViewFrom, then renders
 * ContentBrowse from the entry's string arguments.
 */
package com.altazo.app.navigation.navgraph.builder.browse.skylab

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.navigation.SkylabScreen

fun NavGraphBuilder.generateBrowseTraining(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){
    composable(
        route = SkylabScreen.BrowseTraining.routeFormat(),
        arguments = SkylabScreen.BrowseTraining.arguments(),
        deepLinks = SkylabScreen.BrowseTraining.deepLinks()
    ) {
        InitializeViewFrom(ViewInitObject(
            appBar = { appBar ->
                (appBar.appBarComposer as? MainAppBarComposer)?.apply {
                    // The layout choice applies only when the composer is a MainAppBarComposer:
                    // onBottomNav at the root, standard below it. The floating action button is
                    // hidden for every composer.
                    if(appBar.isAtRoot) onBottomNav() else standard()
                }
                appBar.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { bottomBar ->
                bottomBar.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        ))

        // A missing Content-Type falls back to Type.Training.shareRepresentation, so contentType
        // is never null. See-All and Content-Key stay null when absent. For example, an entry
        // carrying only Content-Key yields the training type, a null seeAllKey and that key.
        ContentBrowse(
            contentType = it.arguments?.getString("Content-Type").let { value ->
                if(value == null) Type.Training.shareRepresentation
                else value
            },
            seeAllKey = it.arguments?.getString("See-All"),
            contentKey = it.arguments?.getString("Content-Key"),
            toMain = {

            },
            navigationSettings = navigationSettings,
            composer = localAppBarComposer.current
        )
    }
}
