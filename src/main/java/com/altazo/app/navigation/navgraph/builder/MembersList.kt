/*
 * Registers the members list destination in the navigation graph. It configures the app bar,
 * bottom bar and screen orientation, then renders the members list view with the navigation
 * settings. No view model is created here, and the app bar style depends on whether this screen is
 * at the root.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.members.MembersListView
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMembersList(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.Members.routeFormat(),
        arguments = Screen.Members.arguments(),
        deepLinks = Screen.Members.deepLinks()
    ) { navBackStackEntry ->

        InitializeViewFrom(ViewInitObject(appBar = { appBar ->
            if(appBar.appBarComposer as? MainAppBarComposer != null) {
                // At the root the main composer switches to its bottom-nav style, otherwise to its
                // standard style. Other composer types skip this step, but still have the floating
                // action button hidden.
                if(appBar.isAtRoot) (appBar.appBarComposer as MainAppBarComposer).onBottomNav() else (appBar.appBarComposer as MainAppBarComposer).standard()
            }
            appBar.appBarComposer.showFloatingActionButton = false
        }, bottomBar = { bottomBar ->
            bottomBar.bottomBarComposer.visible = true
        }, screenOrientation = { screenOrientation ->
            Utility.setScreenOrientation(context = screenOrientation.context)
        }))

        // Navigation settings go straight to the view rather than through a view model as in the
        // marketplace destination.
        MembersListView(
            navigationSettings = navigationSettings,
            appBarComposer = localAppBarComposer.current
        )
    }
}
