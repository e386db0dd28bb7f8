/*
 * Registers the payment method management screen as a full-screen destination. Before drawing
 * PaymentMethodManagement, it sets a back-only app bar with logo, hides the floating action
 * button, shows the bottom bar and applies the screen orientation.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.purchase.PaymentMethodManagement
import com.altazo.views.utility.navigation.MasterNavigationSettings

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.generatePaymentMethodManagement(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // Route, arguments and deep links all come from Screen.PaymentMethodManagement; the viewModel
    // and navController parameters are not read.
    composable(
        Screen.PaymentMethodManagement.routeFormat(),
        Screen.PaymentMethodManagement.arguments(),
        Screen.PaymentMethodManagement.deepLinks()
    ) {

        // Because of the safe cast, a composer other than MainAppBarComposer skips the back-only
        // logo setup, but the button is still hidden.
        InitializeViewFrom(ViewInitObject(
            appBar = {
                (appBarManager.appBarComposer as? MainAppBarComposer)?.setAsBackOnlyWithLogo()

                appBarManager.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {
                it.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }

        ))

        // The screen gets the caller's navigation settings and the same composer configured above.
        PaymentMethodManagement(navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer)

    }
}
