/*
 * Registers a "group" destination on the navigation graph. The destination sets up the main app
 * bar and then shows the groups content browser. Whether the app bar is drawn in its
 * bottom-navigation form or its standard form depends on whether navigation is at the root. The
 * same app bar composer is passed on to the content view.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.skylab_views.ui.content.ContentBrowse
import com.altazo.views.navigation.IAppBarsViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateGroupHome(viewModel: MainViewModel, appBarManager: IAppBarsViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {

    composable("group") { // the route of BottomNavItem.Group, which is deprecated at ERROR level
        // set app bar here
        val appBarComposer = appBarManager.appBarComposer as? MainAppBarComposer
        // The safe cast means that if the composer is not a MainAppBarComposer, app bar setup is
        // skipped instead of throwing.
        appBarComposer?.let{
            // At the root of the navigation stack the bar takes its bottom-navigation form; on
            // deeper screens it uses the standard form.
            if(appBarManager.navigationAppState.isAtRoot)
                it.onBottomNav()
            else it.standard()
        }

        // The composer is passed uncast here, so the content receives it even when the setup above
        // was skipped.
        ContentBrowse(
            contentType = Constants.LIST_CONTENT_TYPE_GROUPS,
            toMain = {},
            navigationSettings = navigationSettings,
            composer = appBarManager.appBarComposer
        )
    }


}
