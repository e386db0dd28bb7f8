/*
 * Registers the ManageTournament route and connects a Hilt-provided TournamentManagementViewModel
 * to the navigation controller and the shared navigation settings. Deleting a tournament pops two
 * back-stack entries. Creating a tournament that has a mission id goes on to the polls management
 * destination. The screen setup matches the polls route: row clicks depend on the kind of app bar
 * manager, the bars and orientation are configured, and TournamentManagement is then rendered with
 * the same app bar composer.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.tournaments.TournamentManagement
import com.altazo.skylab_views.ui.tournaments.TournamentManagementViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.destinationparameters.PollsManagementNavigationParameters

fun NavGraphBuilder.generateManageTournament(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    composable(Screen.ManageTournament.routeFormat(), Screen.ManageTournament.arguments()) {
        val model: TournamentManagementViewModel = hiltViewModel()
        model.navigationSettings = navigationSettings
        // Calls navigateUp twice, so two back-stack entries are popped, not just this screen.
        model.onTournamentDeleted = {
            navController.navigateUp()
            navController.navigateUp()
        }
        // A mission id of -1L blocks navigation. Any other value sends management mode, mission id
        // and joinable code to the polls management destination through the settings'
        // toDestination.
        model.onTournamentCreated = {
            if (model.tournament.missionId != -1L) navigationSettings.toDestination.invoke(
                PollsManagementNavigationParameters(
                    model.managementMode,
                    missionId = model.missionId,
                    joinableCode = model.joinableCode
                )
            )
        }

        model.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
        model.navController = navController
        // Sets the list content type to the tournament constant, which the view model then uses.
        model.contentType = Constants.LIST_CONTENT_TYPE_TOURNAMENT
        // The app bar keeps standard() only when the composer is a MainAppBarComposer; the action
        // button is hidden either way.
        InitializeViewFrom(ViewInitObject(
            appBar = {
                (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
                appBarManager.appBarComposer.showFloatingActionButton = false
            },
            bottomBar = {
                it.bottomBarComposer.visible = true
            },
            screenOrientation = {
                Utility.setScreenOrientation(it.context)
            }
        )
        )

        TournamentManagement(viewModel = model, appBarComposer = appBarManager.appBarComposer)
    }
}
