/*
 * Registers the payment methods screen in two forms: a full-screen destination, and a modal bottom
 * sheet that hosts its own nested navigation graph. The full-screen form sets up the app bar,
 * bottom bar and screen orientation, then draws PaymentMethods. The sheet form makes an inner nav
 * controller and modal navigation settings, and starts at a blank placeholder route. That
 * placeholder forwards to the same payment methods route inside the sheet. The sheet then calls
 * generatePaymentMethods again, with the sheet's view model as the app bar manager. Both forms use
 * the same route, arguments and deep links.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.purchase.PaymentMethods
import com.altazo.views.utility.navigation.MasterNavigationSettings

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.generatePaymentMethods(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    // The route, arguments and deep links all come from Screen.PaymentMethods, so a navigateTo
    // with Screen.PaymentMethods.createRoute() lands here in whichever graph registered it.
    composable(
        Screen.PaymentMethods.routeFormat(),
        Screen.PaymentMethods.arguments(),
        Screen.PaymentMethods.deepLinks()
    ) {

        // The appBar lambda uses a safe cast, so a composer that is not a MainAppBarComposer skips
        // the root or standard styling but still hides the floating action button.
        InitializeViewFrom(ViewInitObject(
            appBar = { appBar ->
                (appBarManager.appBarComposer as? MainAppBarComposer)?.let {
                    // At the root of its graph the bar takes the bottom-nav style; deeper in the
                    // stack it uses the standard style.
                    if (appBar.isAtRoot) {
                        it.onBottomNav()
                    } else {
                        it.standard()
                    }
                }
                appBarManager.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {
                it.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }

        ))

        // The screen gets the same composer the appBar lambda just set up; inside the sheet this
        // is the modal view model's composer, not the main one.
        PaymentMethods(navigationSettings = navigationSettings, appBarComposer = appBarManager.appBarComposer)

    }
}

@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
fun NavGraphBuilder.generatePaymentMethodsBottomSheet(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    this.bottomSheet(
        Screen.PaymentMethods.routeFormat(), Screen.PaymentMethods.arguments(), Screen.PaymentMethods.deepLinks()
    ) {
            // Unused here; the sheet reads nothing from its own back stack entry.
            backstackEntry ->

        val jetPackNavController = rememberNavController()
        // Builds the settings on the inner controller, so navigation from inside the sheet stays
        // in the sheet's graph; the last callback navigates the outer controller up, which removes
        // the sheet.
        val navigationSettingsModal = MasterNavigationSettings.generateMasterNavigationSettings(localNavigationState, jetPackNavController, null, LocalContext.current, {}, { navController.navigateUp() })


        // Used both as the sheet's own app bar view model and as the app bar manager for the
        // nested payment methods destination.
        val appBarHiltVM = hiltViewModel<ModalBottomSheetViewModel>()
        val startDestinationTag = "empty"


        BottomSheetAppBarWithNavHost(
            localNavController = jetPackNavController,
            startDestination = startDestinationTag,
            viewModel = appBarHiltVM,
        ){



            // Placeholder start destination that immediately forwards to the payment methods screen
            this.composable(startDestinationTag){
                Box(modifier = Modifier.fillMaxSize())
                // Saveable state is kept while this entry waits on the back stack, so the flag is
                // still true when the user pops back here.
                val paymentMethodsShown = rememberSaveable { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    // Coming back to this blank destination from the payment methods closes the sheet.
                    if (paymentMethodsShown.value) {
                        navController.navigateUp()
                        return@LaunchedEffect
                    }
                    // The flag is set before navigating, so the next time this effect starts it
                    // closes the sheet instead of forwarding again.
                    paymentMethodsShown.value = true
                    jetPackNavController.navigateTo(Screen.PaymentMethods.createRoute())
                }
            }
          // Adds the payment methods destination to the nested graph, with the inner controller
          // and modal settings in place of the outer ones.
          generatePaymentMethods(viewModel, appBarHiltVM, jetPackNavController, navigationSettingsModal)
        }
    }
}
