package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.skylab_views.ui.groups.GroupManagementViewModel
import com.altazo.skylab_views.ui.groups.GroupSelection
import com.altazo.skylab_views.ui.groups.GroupSelectionViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.Group
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Navigation graph builder function for group selection view.
 *
 * This extension function sets up navigation to the Altazo Skylab
 * **GroupSelection** composable screen. It handles retrieving a reference
 * to an existing [GroupManagementViewModel] (if navigating from that view) to
 * allow updating selection values, uses [GroupSelectionViewModel] to hold data
 * for group selection, configures the appbar for the view with the standard
 * layout, and then configures objects related to the [GroupSelection] view and
 * [GroupSelectionViewModel] accordingly.
 *
 * @param viewModel ViewModel of type **MainViewModel** associated with the main activity.
 * @param appBarManager The [IAppBarComposerManager] holding the manager of the
 * main appbar that is to be manipulated when the [GroupSelection] view is being
 * navigated to.
 * @param navigationSettings Instance of [MasterNavigationSettings] holding values to
 * be used to configure view navigation.
 * @param navController [NavHostController] which is used by the
 * [GroupSelection] view to facilitate navigation to and from itself.
 */
fun NavGraphBuilder.generateGroupSelection(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navigationSettings: MasterNavigationSettings,
    navController: NavHostController
) {
    composable(
        SkylabScreen.GroupSelection.routeFormat(),
        SkylabScreen.GroupSelection.arguments()
    ) { backStackEntry ->
        var managementViewModel: GroupManagementViewModel? = null
        val entry = navController.previousBackStackEntry
        // The ManageGroup management ViewModel is reused only when the previous entry's route
        // starts with Screen.ManageGroup.route, since routes carry arguments after that prefix.
        // With any other origin, or none, managementViewModel stays null and selection results are
        // dropped. The !! throws if the previous destination has no route.
        if (entry != null && entry.destination.route!!.startsWith(Screen.ManageGroup.route))
            // Passing the previous entry as owner returns that screen's existing ViewModel instead
            // of creating a new one scoped to this destination.
            managementViewModel = hiltViewModel<GroupManagementViewModel>(entry)

        val groupViewModel = hiltViewModel<GroupSelectionViewModel>()
        groupViewModel.setNavigationSetting(navigationSettings)
        groupViewModel.navController = navController
        // The result map must hold a List<Group> under "SELECTED_GROUPS" and a String under
        // "SELECTION_IDENTIFIER".
        groupViewModel.setOnDone { groupMap ->
            try {
                // The cast to List<Group> is unchecked, so only the List itself is verified here.
                // A wrong element type surfaces later, outside this try block.
                @Suppress("UNCHECKED_CAST")
                val selectedGroups = groupMap["SELECTED_GROUPS"] as List<Group>
                val identifier = groupMap["SELECTION_IDENTIFIER"] as String
                // A missing key or wrong type throws inside the try and is swallowed, so the
                // update is skipped but the screen still closes.
                managementViewModel?.updateSelectedGroups(selectedGroups, identifier)
            } catch (_: Throwable) { }
            // Navigation back runs on every outcome, whether the update succeeded, failed or had
            // no management ViewModel.
            navController.navigateUp()
        }

        // The standard layout is applied only when the manager's composer is a MainAppBarComposer.
        // The floating action button is hidden for every composer type.
        val viewInitAppBar: (ViewInitAppBarObject) -> Unit = {
            (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
            it.appBarComposer.showFloatingActionButton = false
        }

        val viewInitBottomBar: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = true
        }

        val viewInitScreenOrientation: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }

        // These callbacks are handed over as one ViewInitObject so that InitializeViewFrom applies
        // app bar, bottom bar and orientation setup for this screen before GroupSelection is
        // drawn.
        InitializeViewFrom(
            ViewInitObject(
                appBar = viewInitAppBar,
                bottomBar = viewInitBottomBar,
                screenOrientation = viewInitScreenOrientation
            )
        )
        GroupSelection(
            viewModel = groupViewModel,
            appBarComposer = appBarManager.appBarComposer
        )
    }
}
