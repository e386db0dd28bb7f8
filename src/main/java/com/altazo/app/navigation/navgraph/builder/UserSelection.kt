/*
 * Registers the user-selection destination in the navigation graph and links it to the screen that
 * opened it. On each composition it looks up the caller's view model from the previous back-stack
 * entry. It then sets up a UserSelectionViewModel with navigation and a completion callback,
 * configures the app bar, bottom bar and orientation, and renders UserSelection. The chosen users
 * go back through onDone into the caller's view model, and then the screen navigates up.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.localAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.groups.GroupManagementViewModel
import com.altazo.skylab_views.ui.note.NoteManagementViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.influencers.InfluencerManagementViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.user.selection.IViewModelUsersSelectable
import com.altazo.views.ui.user.selection.UserSelection
import com.altazo.views.ui.user.selection.UserSelectionViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Adds one composable destination whose route pattern and arguments both come from
 * Screen.UserSelection, so callers must navigate with routes that match them.
 */
fun NavGraphBuilder.generateUserSelection(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navigationSettings: MasterNavigationSettings,
    navController: NavHostController
) {

    composable(
        route = Screen.UserSelection.routeFormat(),
        arguments = Screen.UserSelection.arguments()
    ) { backStackEntry ->

        // The screen that opened the selection receives the chosen users
        var masterViewModel: IViewModelUsersSelectable? = null
        // With no previous entry, masterViewModel stays null: onDone then drops the chosen users
        // but still navigates up.
        navController.previousBackStackEntry?.let {
            // Passing the previous entry as owner returns the instance that screen already holds.
            // The three checks are independent, so the last matching prefix wins, and a
            // destination with a null route throws here.
            if (it.destination.route!!.startsWith(Screen.ManageGroup.route)) {
                masterViewModel = hiltViewModel<GroupManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageInfluencer.route)) {
                masterViewModel = hiltViewModel<InfluencerManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageNote.route)) {
                masterViewModel = hiltViewModel<NoteManagementViewModel>(it)
            }
        }

        // Scoped to the current ViewModelStoreOwner; composing without one fails immediately
        // instead of creating an unscoped view model.
        val vm = hiltViewModel<UserSelectionViewModel>(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )

        vm.apply {
            this.navigationSetting = navigationSettings
            this.navController = navController
            // If an entry is missing or has the wrong type, it falls back to an empty list or
            // identifier rather than failing. The caller's view model is updated before this
            // screen is popped, so the caller sees the new selection when it resumes.
            this.onDone = { data ->
                val users = data["SELECTED_USERS"] as? List<User> ?: emptyList()
                val identifier = data["SELECTION_IDENTIFIER"] as? String ?: ""
                masterViewModel?.updateSelectedUsers(users, identifier)

                navController.navigateUp()
            }
            this.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
            this.BuildFilterables(this.enabledFilterTabs)
        }


        InitializeViewFrom(
            ViewInitObject(
                appBar = { appBar ->
                    (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
                    appBar.appBarComposer.showFloatingActionButton = false
                },
                bottomBar = { bottomBar ->
                    bottomBar.bottomBarComposer.visible = true
                },
                screenOrientation = { initObject ->
                    Utility.setScreenOrientation(initObject.context)
                }
            )
        )

        UserSelection(
            viewModel = vm,
            appBarComposer = localAppBarComposer.current
        )
    }

}
