/*
 * Adds one composable destination to the navigation graph, using the route pattern, arguments and
 * deep links defined by SkylabScreen.BrowseTrainingCategory. When it is displayed,
 * InitializeViewFrom first configures the app bar, bottom bar and screen orientation.
 * ContentBrowse then renders with values read from the back stack entry's arguments.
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

fun NavGraphBuilder.generateBrowseTrainingCategory(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){
    // The trailing lambda receives the back stack entry as it. Its arguments bundle, which may be
    // null, supplies the Content-Type, See-All and Content-Key strings read below.
    composable(
        route = SkylabScreen.BrowseTrainingCategory.routeFormat(),
        arguments = SkylabScreen.BrowseTrainingCategory.arguments(),
        deepLinks = SkylabScreen.BrowseTrainingCategory.deepLinks()
    ) {
        InitializeViewFrom(ViewInitObject(
            appBar = { appBar ->
                (appBar.appBarComposer as? MainAppBarComposer)?.apply {
                    // Only a MainAppBarComposer takes this branch, choosing onBottomNav when the
                    // screen is the root and standard otherwise. The floating action button is
                    // then switched off regardless of the composer's type.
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

        // Content-Type defaults to Type.Training.shareRepresentation when the bundle or key is
        // missing, so contentType is always non-null. The other two keys pass through as null when
        // absent.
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
