/*
 * Registers the "teams" destination on a navigation graph. When it is shown, it builds three
 * remembered callbacks for the app bar, the bottom bar and screen orientation. It passes all three
 * together to InitializeViewFrom and then renders ContentBrowse for team content, using the app
 * bar composer read from LocalAppBarComposer.
 */
package com.altazo.app.navigation.navgraph.builder.altazo

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.runtime.remember
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Home view for Teams screen.
 * Path: teams
 */
fun NavGraphBuilder.generateTeamsHome(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable("teams") {
        // Wrapped in remember so the same lambda instance survives recomposition of this
        // destination. Only a MainAppBarComposer gets a style choice; any other composer keeps its
        // style, but the floating action button is switched off either way.
        val onAppBar: (ViewInitAppBarObject) -> Unit = remember {
            {
                (it.appBarComposer as? MainAppBarComposer)?.let { composer ->
                    if (it.isAtRoot)
                        // At the root of the stack the bottom-navigation style is used; otherwise
                        // the standard style is used.
                        composer.onBottomNav()
                    else
                        composer.standard()
                }
                it.appBarComposer.showFloatingActionButton = false
            }
        }
        val onBottomBar = remember {
            { view: ViewInitBottomBarObject ->
                view.bottomBarComposer.visible = true
            }
        }
        // Passes only the view's context to Utility.setScreenOrientation, so no value specific to
        // this screen is involved.
        val onOrientation = remember { { view: ViewInitScreenOrientationObject -> Utility.setScreenOrientation(view.context) } }

        InitializeViewFrom(ViewInitObject(onAppBar, onBottomBar, screenOrientation = onOrientation))

        // The composer comes from the CompositionLocal at this call site, so it is whatever
        // provider wraps this destination.
        ContentBrowse(
            contentType = Constants.LIST_CONTENT_TYPE_TEAM,
            composer = LocalAppBarComposer.current,
            toMain = {},
            navigationSettings = navigationSettings
        )
    }
}
