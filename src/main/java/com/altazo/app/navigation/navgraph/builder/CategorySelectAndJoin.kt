/*
 * Registers the category select-and-join destination in the navigation graph, with its route,
 * arguments and deep links all taken from Screen.CategorySelectAndJoin. On each composition it
 * gets a Hilt view model and gives it the navigation settings and controller. It then shows either
 * the app-bar-aware composer or the plain view, depending on the optional managers. It ends by
 * configuring the shared chrome: floating action button hidden, bottom bar shown, orientation set.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.category.CategorySelectAndJoin
import com.altazo.views.ui.category.CategorySelectAndJoinComposer
import com.altazo.views.ui.category.CategorySelectAndJoinViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateCategorySelectAndJoin(mainViewModel: MainViewModel? = null,
                                                  appBarManager:IAppBarComposerManager? = null,
                                                  navController: NavController,
                                                  navigationSettings: MasterNavigationSettings) {
    composable(
        route = Screen.CategorySelectAndJoin.routeFormat(),
        arguments = Screen.CategorySelectAndJoin.arguments(),
        deepLinks = Screen.CategorySelectAndJoin.deepLinks()
    )
    { entry ->
        val viewModel = hiltViewModel<CategorySelectAndJoinViewModel>()
        // The view model gets its navigation objects by assignment, not injection, so both are set
        // here before either view below can use them.
        viewModel.navigationSettings = navigationSettings
        viewModel.navController = navController

        // Both optional parameters must be non-null to use the app bar path. Passing only one
        // falls back to the plain view, and mainViewModel is used for nothing beyond this check.
        if(appBarManager != null && mainViewModel != null) {
            val appBarComposer = appBarManager.appBarComposer
            (appBarComposer as? MainAppBarComposer)?.apply {
                standard()
            }

            CategorySelectAndJoinComposer(
                modifier = Modifier.fillMaxSize(),
                viewModel = viewModel,
                composer = appBarManager.appBarComposer
            )
        }
        else {
            CategorySelectAndJoin(modifier = Modifier.fillMaxSize(),
                viewModel = viewModel
            )
        }

        // The first lambda acts on the app bar and the second on the bottom bar; here the bottom
        // bar stays visible, unlike on the chat details screen.
        InitializeViewFrom(ViewInitObject(
            { it.appBarComposer.showFloatingActionButton = false },
            { it.bottomBarComposer.visible = true },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }))
    }
}
