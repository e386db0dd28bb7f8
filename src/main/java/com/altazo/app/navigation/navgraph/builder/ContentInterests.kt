/*
 * Registers the content-interests screen in two navigation graphs: one hosted in a modal bottom
 * sheet, and one in the main app graph with deep links. In both, the composable reads the previous
 * back stack entry and fetches that screen's Hilt view model, scoped to the entry. It then shows
 * ContentInterests. When the user finishes, the selected and unselected interest ids go to that
 * view model if it implements IViewModelInterestsUpdateable, and the screen pops itself. The
 * bottom sheet variant also sets the app bar, bottom bar and orientation through
 * InitializeViewFrom, while the main variant switches the main app bar to its standard state.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.skylab_views.ui.interests.ContentInterests
import com.altazo.skylab_views.ui.tournaments.TournamentManagementViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.custom_list.CustomListManagementViewModel
import com.altazo.views.ui.groups.GroupManagementViewModel
import com.altazo.views.ui.influencers.InfluencerManagementViewModel
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.modalbottomsheet.common.buildAppBarComposerForModalBottomSheet
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Bottom sheet variant: it declares no deep links, and tournament management is not among its
 * recognised callers, so opening it from there only navigates back on done.
 */
fun NavGraphBuilder.generateContentInterests(viewModel: ModalBottomSheetViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        route = Screen.ContentInterests.routeFormat(), arguments = Screen.ContentInterests.arguments()
    ) {
        // Resolve the view model of the screen that opened this one, so it can receive the selection
        val previousViewModel = navController.previousBackStackEntry?.let {
            // Each check below overwrites result, so if several route prefixes match, the last one
            // wins; a previous entry with a null route throws on !!, and an unmatched route leaves
            // result null.
            var result: Any? = null
            if (it.destination.route!!.startsWith(Screen.ManageGroup.route)) {
                // Passing the back stack entry scopes the lookup to that entry's ViewModelStore,
                // so this yields the instance the calling screen already holds rather than a new
                // one owned by this destination.
                result = hiltViewModel<GroupManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageInfluencer.route)) {
                result = hiltViewModel<InfluencerManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageCustomList.route)) {
                result = hiltViewModel<CustomListManagementViewModel>(it)
            }
            result
        }

        // Runs on every recomposition of this destination, replacing the sheet view model's
        // composer with a freshly built one each time.
        viewModel.appBarComposer = buildAppBarComposerForModalBottomSheet(viewModel)

        InitializeViewFrom(
            viewInitObject = ViewInitObject(
                appBar = {
                    val appBarHasActionButton = false
                    it?.appBarComposer?.showFloatingActionButton = appBarHasActionButton
                },
                bottomBar = {
                    it?.bottomBarComposer?.visible = true
                },
                screenOrientation = {
                    Utility.setScreenOrientation(it.context)
                }
            )
        )

        // Missing result keys fall back to empty lists, so the caller always gets two lists; a
        // null or non-updateable previous view model skips the update, but navigateUp still pops
        // this screen. The app bar composer here comes from the composition local.
        ContentInterests(
            navigationSettings = navigationSettings,
            onDone = { results ->
                val selectedInterests = results["SELECTED_INTERESTS"] ?: listOf<Long>()
                val deselectedInterests = results["UNSELECTED_INTERESTS"] ?: listOf<Long>()
                (previousViewModel as? IViewModelInterestsUpdateable)?.updateSelectedInterests(
                    selectedInterests, deselectedInterests
                )
                navController.navigateUp()
            },
            appBarComposer = LocalAppBarComposer.current
        )
    }
}

/**
 * Main-graph variant: it also exposes the route's deep links and additionally recognises the
 * tournament management screen as a caller.
 */
fun NavGraphBuilder.generateContentInterests(viewModel: MainViewModel, appBarManager: IAppBarComposerManager, navController: NavHostController, navigationSettings: MasterNavigationSettings) {
    composable(
        route = Screen.ContentInterests.routeFormat(),
        arguments = Screen.ContentInterests.arguments(),
        deepLinks = Screen.ContentInterests.deepLinks()
    ) {
        // Resolve the view model of the screen that opened this one, so it can receive the selection
        val previousViewModel = navController.previousBackStackEntry?.let {
            var result: Any? = null
            if (it.destination.route!!.startsWith(Screen.ManageGroup.route)) {
                result = hiltViewModel<GroupManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageTournament.route)) {
                result = hiltViewModel<TournamentManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageInfluencer.route)) {
                result = hiltViewModel<InfluencerManagementViewModel>(it)
            }
            if (it.destination.route!!.startsWith(Screen.ManageCustomList.route)) {
                result = hiltViewModel<CustomListManagementViewModel>(it)
            }
            result
        }

        val context = LocalContext.current

        (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()

        // Same done flow as the bottom sheet variant, but the lists are passed by parameter name,
        // and the app bar composer comes from the injected manager instead of the composition
        // local.
        ContentInterests(
            navigationSettings = navigationSettings,
            onDone = { results ->
                val selectedInterests = results["SELECTED_INTERESTS"] ?: listOf<Long>()
                val deselectedInterests = results["UNSELECTED_INTERESTS"] ?: listOf<Long>()
                (previousViewModel as? IViewModelInterestsUpdateable)?.updateSelectedInterests(
                    selectedTags = selectedInterests, unselectedTags = deselectedInterests
                )
                navController.navigateUp()
            },
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
