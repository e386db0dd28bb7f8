/*
 * Registers two note destinations on a navigation graph: a note management screen and a notes
 * list. Both follow the same pattern inside their composable body. They build a ViewInitObject
 * holding app bar, bottom bar and orientation callbacks, hand it to InitializeViewFrom, then
 * render the screen content. The management destination also fills its Hilt view model with
 * navigation callbacks, settings and flags before rendering.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.skylab_views.ui.note.NoteManagement
import com.altazo.skylab_views.ui.note.NoteManagementViewModel
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.notes.NotesList
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Callers may replace the default callbacks. By default an update pops one back stack entry, and a
 * delete pops two, removing this screen and the entry beneath it.
 */
fun NavGraphBuilder.generateManageNote(
    mainViewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
    onNoteUpdated : () -> Unit = {
        navController.navigateUp()
    },
    onNoteDeleted : () -> Unit = {
        navController.navigateUp()
        navController.navigateUp()
    }

) {
    composable(
        route = Screen.ManageNote.routeFormat(),
        arguments = Screen.ManageNote.arguments(),
    ){
        // hiltViewModel returns the instance tied to this back stack entry, so the assignments
        // below overwrite its fields on every recomposition and must come before the
        // NoteManagement call that receives the view model.
        val viewModel = hiltViewModel<NoteManagementViewModel>()
        viewModel.navigationSettings = navigationSettings
        viewModel.onNoteDeleted = onNoteDeleted
        // The same callback serves both creating and updating a note.
        viewModel.onNoteCreated = onNoteUpdated
        // Row clicks are turned off only when the given manager is a ModalBottomSheetViewModel.
        viewModel.allowUserRowClick = appBarManager !is ModalBottomSheetViewModel
        viewModel.navController = navController
        viewModel.contentType = "note"
        // Unlike the other destinations, this callback configures the app bar of the passed
        // appBarManager rather than the one supplied in the init object.
        val appBarInitialize: (ViewInitAppBarObject) -> Unit = {
            (appBarManager.appBarComposer as? MainAppBarComposer)?.standard()
            appBarManager.appBarComposer.showFloatingActionButton = false
        }
        val bottomBarInitialize: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = true
        }
        val screenOrientationInitialize: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        val initializedView = ViewInitObject(
            appBar = appBarInitialize,
            bottomBar = bottomBarInitialize,
            screenOrientation = screenOrientationInitialize
        )
        InitializeViewFrom(
            initializedView
        )
        NoteManagement(viewModel, appBarManager.appBarComposer)
    }
}

fun NavGraphBuilder.generateNotesList(
    mainViewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    composable(
        route = Screen.NotesList.routeFormat(),
        arguments = Screen.NotesList.arguments(),
        deepLinks = Screen.NotesList.deepLinks(),
    ) {
        // The list uses a back-only app bar whose right actions are replaced with the set that
        // includes note creation. A composer that is not a MainAppBarComposer skips both steps but
        // still hides the floating action button.
        val appBarInitialize: (ViewInitAppBarObject) -> Unit = {
            (it.appBarComposer as? MainAppBarComposer)?.let { vm ->
                vm.setAsBackOnly()
                vm.rightActions = vm.rightActionsWithCreateNote()
            }
            it.appBarComposer.showFloatingActionButton = false
        }
        val bottomBarInitialize: (ViewInitBottomBarObject) -> Unit = {
            it.bottomBarComposer.visible = true
        }
        val screenOrientationInitialize: (ViewInitScreenOrientationObject) -> Unit = {
            Utility.setScreenOrientation(it.context)
        }
        val initializedView = ViewInitObject(
            appBar = appBarInitialize,
            bottomBar = bottomBarInitialize,
            screenOrientation = screenOrientationInitialize
        )
        InitializeViewFrom(
            initializedView
        )
        NotesList(
            navigationSettings = navigationSettings,
            composer = LocalAppBarComposer.current
        )
    }
}
