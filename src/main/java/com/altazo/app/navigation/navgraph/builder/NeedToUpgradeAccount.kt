/*
 * Adds the NeedToUpgradeAccount screen, taking its route pattern, arguments and deep links from
 * Screen.NeedToUpgradeAccount. Each time the screen composes, it gets the Hilt view model and
 * points its upgrade callback at navigationSettings.toUpdateYourAccount with default
 * UpgradeYourAccountParams. Next, InitializeViewFrom empties the main app bar, hides the floating
 * action button, shows the bottom bar and applies the screen orientation. Once those steps are
 * done, UpgradeAccountNeededView renders with the view model and the current app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.upgradeaccount.IUpgradeAccountNeededViewModel
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededView
import com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.UpgradeYourAccountParams

fun NavGraphBuilder.generateNeedToUpgradeAccount(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings
) {
    // Route format, argument list and deep links all come from the same Screen entry, so the
    // placeholders in the route line up with the declared arguments.
    composable(route = Screen.NeedToUpgradeAccount.routeFormat(),
        arguments = Screen.NeedToUpgradeAccount.arguments(),
        deepLinks = Screen.NeedToUpgradeAccount.deepLinks(),
    ) { backStackEntry ->

        val currentViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val _viewModel: UpgradeAccountNeededViewModel = hiltViewModel<UpgradeAccountNeededViewModel>(currentViewModelStoreOwner)
        // The callback is reassigned on every recomposition. A click always navigates through this
        // builder's navigationSettings, passing a freshly built UpgradeYourAccountParams with its
        // default values.
        _viewModel.onUpgradeClicked = {
            navigationSettings.toUpdateYourAccount.invoke(
                UpgradeYourAccountParams()
            )
        }

        com.altazo.common.compose.ui.utility.InitializeViewFrom(viewInitObject =
        com.altazo.common.compose.ui.utility.ViewInitObject(
            appBar = { appBar ->
                (appBar.appBarComposer as? MainAppBarComposer)?.let {
                    // Only a MainAppBarComposer is cleared. Any other composer keeps its current
                    // content, though its floating action button is still turned off on the next
                    // line.
                    it.setEmpty()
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

        // This is composed after the bar and orientation setup, so the view appears with the app
        // bar already emptied and the bottom bar showing.
        UpgradeAccountNeededView(
            viewModel = _viewModel,
            composer = LocalAppBarComposer.current
        )
    }
}
