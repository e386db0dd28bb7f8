package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.guestlogout.GuestLogoutView
import com.altazo.views.ui.guestlogout.GuestLogoutViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Navigation graph builder function for the guest logout view.
 *
 * This extension function sets up navigation to the Altazo Skylab
 * **GuestLogoutView** composable screen. It handles configuring the appbar for
 * the view, and then configuring objects related to the [GuestLogoutView]
 * view and [GuestLogoutViewModel] accordingly. Execution of code block also
 * registers screen navigation and deep links.
 *
 * @param viewModel ViewModel of type **MainViewModel** associated with the main activity.
 * @param navController [NavHostController] which is used by the main view to facilitate navigation to
 * and from.
 * @param navigationSettings Instance of [MasterNavigationSettings] holding values to
 * be used to configure main view navigation.
 * @param outerNavigationSettings Instance of [MasterNavigationSettings]
 */
fun NavGraphBuilder.generateGuestLogout(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    outerNavigationSettings: MasterNavigationSettings
) {
    // Deep links are registered here, so this destination can be opened from outside the app as
    // well as through in-app navigation.
    composable(
        Screen.GuestLogout.routeFormat(),
        Screen.GuestLogout.arguments(),
        Screen.GuestLogout.deepLinks()
    ) { backStackEntry ->
        val guestLogoutViewModel = hiltViewModel<GuestLogoutViewModel>()
        // The ViewModel receives the inner navigationSettings. Neither outerNavigationSettings nor
        // viewModel is used in this destination.
        guestLogoutViewModel.navigationSettings = navigationSettings

        // Unlike GroupSelection, the app bar is read from the init object rather than from a
        // manager. It is set to back-only when it is a MainAppBarComposer, and the floating action
        // button is hidden regardless of type.
        val viewInitAppBar: (ViewInitAppBarObject) -> Unit = {
            (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnly()
            it.appBarComposer.showFloatingActionButton = false
        }

        val viewInitBottomBar: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = true
        }

        val viewInitScreenOrientation: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }

        // Screen setup is done before GuestLogoutView is composed, so the view starts with the
        // back-only bar, a visible bottom bar and the orientation from Utility.
        InitializeViewFrom(
            ViewInitObject(
                appBar = viewInitAppBar,
                bottomBar = viewInitBottomBar,
                screenOrientation = viewInitScreenOrientation
            )
        )

        // The composer comes from the LocalAppBarComposer composition local, so it depends on a
        // provider higher in the tree.
        GuestLogoutView(
            viewModel = guestLogoutViewModel,
            appBarComposer = LocalAppBarComposer.current
        )
    }
}
