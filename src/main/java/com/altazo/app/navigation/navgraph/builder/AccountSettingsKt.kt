/*
 * Registers the account settings destination, which can be reached by its route or a deep link.
 * Each composition gets a Hilt view model and links it to the main view model's internal
 * navigation settings, back handler and a User built from the stored profile. It logs a
 * settings-loaded analytics event, sets up the app bar, bottom bar and orientation, and renders
 * the settings screen with the current view index.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.account.AccountSettings
import com.altazo.views.ui.account.AccountSettingsViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateAccountSettings(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.AccountSettings.routeFormat(),
        arguments = Screen.AccountSettings.arguments(),
        deepLinks = Screen.AccountSettings.deepLinks()
    ) { navBackStackEntry ->

        val viewModel = hiltViewModel<AccountSettingsViewModel>()

        // These plain assignments run on every recomposition, so the view model is refreshed each
        // time with the main view model's settings and a fresh User from AccountHelp.profile().
        viewModel.navigationSettings = mainViewModel.internalNavigationSettings
        viewModel.onBack = mainViewModel.internalNavigationSettings.onBack
        viewModel.user = User.from(AccountHelp.profile())

        // Because the key is Unit, the event is sent once each time the entry enters composition,
        // and recomposition does not send it again.
        LaunchedEffect(Unit) {
            AltazoManager.sendAnalytics("Usage", "Settings", "Loaded")
        }

        // Read before view setup and passed as viewIndex, so InitializeViewFrom receives the page
        // index as it stands in this composition.
        val viewIndex = viewModel.viewIndex

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = { appBarContext ->

                    //Is a limited app bar composer?
                    appBarContext.appBarComposer.apply {

                        // The safe cast means the back-only left action, logo title and empty
                        // right actions are set only when the composer is a MainAppBarComposer;
                        // any other composer just gets the floating action button hidden.
                        this.let {

                            (it as? MainAppBarComposer)?.apply {
                                // App bar back goes through the view model's onBackClicked instead
                                // of popping the controller directly.
                                setLeftActionAsBackOnly(onClickBack = {
                                    viewModel.onBackClicked()
                                })
                                setTitleAsAppLogo()
                                setEmptyRightActions()
                            }
                        }
                    }

                    appBarContext.appBarComposer.showFloatingActionButton = false

                }, bottomBar = { bottomBarContext ->

                    //Show the bottom bar.
                    bottomBarContext.bottomBarComposer.visible = true
                    Unit

                },
                screenOrientation = {

                    if(viewModel.viewIndex == 3) {
                        Utility.setScreenOrientation(
                            context = it.context
                        )
                    }
                    else {
                        Utility.setScreenOrientation(
                            context = it.context
                        )
                    }
                })
            , viewIndex = viewIndex
        )

        // The app bar composer comes from the LocalAppBarComposer composition local at this point
        // and is passed in together with the view model configured above.
        AccountSettings(
            viewModel = viewModel,
            appBarComposer = LocalAppBarComposer.current
        )

    }
}
