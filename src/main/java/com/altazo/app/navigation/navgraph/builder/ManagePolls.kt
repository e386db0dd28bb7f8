/*
 * Registers the ManagePolls route on the navigation graph. When the route is shown, its content
 * gets a Hilt-provided PollsManagementViewModel and hands it the shared navigation settings and
 * controller. It then sets up the app bar, bottom bar and screen orientation through
 * InitializeViewFrom, and finally renders PollsManagement. These assignments run inside the
 * composable content, so they are made again each time that content is composed.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.polls.PollsManagement
import com.altazo.skylab_views.ui.polls.PollsManagementViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateManagePolls(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(Screen.ManagePolls.routeFormat(), Screen.ManagePolls.arguments()) {
        val model: PollsManagementViewModel = hiltViewModel()
        model.navigationSettings = navigationSettings
        // Row clicks are only enabled when the app bar manager is not a ModalBottomSheetViewModel.
        model.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
        model.navController = navController

        // If the composer is not a MainAppBarComposer, the safe cast skips standard(), but the
        // floating action button is still hidden.
        InitializeViewFrom(ViewInitObject(
            appBar = {
                (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
                appBarManager.appBarComposer.showFloatingActionButton = false
            }, bottomBar = {
                it.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        )
        )

        // The screen receives the same composer that was configured just above.
        PollsManagement(viewModel = model, appBarComposer = appBarManager.appBarComposer)
    }
}
