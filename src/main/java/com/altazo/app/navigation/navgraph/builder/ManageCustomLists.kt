/*
 * Registers the custom-list management destination, reachable by route or by deep link. Its
 * composable obtains a Hilt view model, gives it the navigation settings and a deletion handler,
 * sets up the bars and orientation via InitializeViewFrom, and then renders CustomListManagement
 * with that view model and the current app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.custom_list.CustomListManagement
import com.altazo.views.ui.custom_list.CustomListManagementViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateManageCustomLists(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.ManageCustomList.routeFormat(),
        arguments = Screen.ManageCustomList.arguments(),
        deepLinks = Screen.ManageCustomList.deepLinks(),
    ) {
        val manageCustomList = hiltViewModel<CustomListManagementViewModel>()
        manageCustomList.initNavigationSettings(navigationSettings)
        // After a deletion two destinations are popped, leaving both this screen and the one
        // beneath it.
        manageCustomList.onCustomListDeleted = {
            navController.navigateUp()
            navController.navigateUp()
        }

        // Here the cast uses the callback's own composer; one that is not a MainAppBarComposer
        // skips the logo layout but still loses the floating button.
        val onAppBarSetup: (ViewInitAppBarObject) -> Unit = {
            val appBarComposer = it.appBarComposer as? MainAppBarComposer
            appBarComposer?.setAsBackOnlyWithLogo()
            it.appBarComposer.showFloatingActionButton = false
        }

        // Unlike broadcast-chat management, the bottom bar stays visible here.
        val onBottomBarSetup: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = true
        }

        val onOrientationSetup: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }

        InitializeViewFrom(
            ViewInitObject(
                appBar = onAppBarSetup,
                bottomBar = onBottomBarSetup,
                screenOrientation = onOrientationSetup
            )
        )

        // The view gets the main view model's internalNavigationSettings, not the
        // navigationSettings parameter passed to the view model above, plus the composer from
        // LocalAppBarComposer.
        CustomListManagement(
            navigationSettings = viewModel.internalNavigationSettings,
            composer = LocalAppBarComposer.current,
            viewModel = manageCustomList
        )
    }
}
