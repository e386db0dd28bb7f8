/*
 * Adds the bottom-navigation More destination to the navigation graph. Each time the destination
 * composes, it gets a Hilt view model scoped to the current ViewModelStoreOwner and gives it the
 * shared navigation settings and NavHostController. It then sets up the app bar, bottom bar and
 * screen orientation through InitializeViewFrom, and only after that renders More. The assignments
 * run before More receives the view model, so More sees the current settings and controller.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.more.IMoreViewModel
import com.altazo.views.ui.more.More
import com.altazo.views.ui.more.MoreViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateMore(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(route = BottomNavItem.More.route) {

        // hiltViewModel needs an owner to scope the instance, so composing without one fails here
        // rather than inside the Hilt call.
        val currentViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The instance is held through the IMoreViewModel interface, so only members declared on
        // that interface are set here and passed to More.
        val _viewModel: IMoreViewModel = hiltViewModel<MoreViewModel>(currentViewModelStoreOwner)
        _viewModel.navigationSettings = navigationSettings
        _viewModel.navController = navController
        val currentView = LocalView.current
        com.altazo.common.compose.ui.utility.InitializeViewFrom(viewInitObject =
        com.altazo.common.compose.ui.utility.ViewInitObject(
            appBar = { appBar ->
                (appBar.appBarComposer as? MainAppBarComposer)?.let {
                    // At the graph root the main app bar switches to its bottom-nav layout, and
                    // anywhere deeper it uses the standard one. A composer that is not a
                    // MainAppBarComposer skips both, but still has its floating action button
                    // hidden below.
                    if(appBar.isAtRoot) {
                        it.onBottomNav()
                    } else {
                        it.standard()
                    }
                }
                appBar.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = { bottomBar ->
                bottomBar.bottomBarComposer.visible = true
            },
            screenOrientation ={ orientation ->
                Utility.setScreenOrientation(orientation.context)
            },
        ))

        // The composer from LocalAppBarComposer is passed in explicitly, alongside the view model
        // that was just configured.
        More(
            viewModel = _viewModel,
            appBarComposer = LocalAppBarComposer.current
        )


    }
}
