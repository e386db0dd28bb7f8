/*
 * Registers a bottom-sheet route for editing a group, hosting its own nested navigation graph
 * inside the sheet. The nested graph starts at a blank destination that forwards straight to the
 * manage-group screen in edit mode for the content id taken from the route arguments. Every nested
 * screen gets the same sheet view model and sheet controller, while close callbacks pop the outer
 * controller. When the entry under the sheet is a content detail route, its view model is
 * refreshed once the sheet's composition is disposed.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.IAppBarComposerManager
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content_detail.ContentDetailsViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateEditGroup(
    viewModel: MainViewModel,
    appBarManager: IAppBarComposerManager,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
) {
    bottomSheet(
        Screen.EditGroup.routeFormat(),
        arguments = Screen.EditGroup.arguments()
    ) {
        // Refresh the content detail screen underneath once this sheet goes away
        navController.previousBackStackEntry?.let { entry ->
             if (entry.destination.route!!.contains(Screen.ContentDetail.route)) {
                 // The view model is scoped to the previous back-stack entry, so refresh reaches
                 // the detail screen's own instance rather than a new one.
                 hiltViewModel<ContentDetailsViewModel>(entry)?.let { contentDetailVm ->
                     DisposableEffect(Unit) {
                         onDispose { contentDetailVm.refresh() }
                     }
                 }
             }
         }

        // A missing bundle or missing key both fall back to -1.
        val albumId: Long = it.arguments?.getLong("CONTENT_ID", -1) ?: -1
        val modalBottomSheetNavController = rememberNavController()
        val viewModelStore = LocalContext.current

        // Drives the nested sheet controller, and its back action pops the outer controller,
        // removing the whole sheet rather than one nested screen.
        val navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            navigationStates = localNavigationState,
            navController = modalBottomSheetNavController,
            outerNavigationSettings = null,
            context = viewModelStore,
            onScrollDeltaChanged = {},
            bottomSheetBack = {
                //This is for the destination outside the screen
                navController.navigateUp()
            },
        )
        val parentEntry = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Scoped to the sheet's current owner, so every nested destination below shares one
        // instance.
        val modalBottomSheetViewModel = hiltViewModel<ModalBottomSheetViewModel>(parentEntry)
        BottomSheetAppBarWithNavHost(
            viewModel = modalBottomSheetViewModel,
            localNavController = modalBottomSheetNavController,
            startDestination = "empty"
        ) {
            composable("empty"){
                Box(modifier = Modifier.fillMaxSize())
                // The blank entry stays on the nested back stack while ManageGroup is shown, so
                // this saved flag is restored when the user returns to it.
                val editGroupShown = rememberSaveable { mutableStateOf(false) }

                // Example: on first entry the flag is false, so it is set and ManageGroup opens;
                // popping back finds it true and closes the sheet instead of reopening
                // ManageGroup.
                LaunchedEffect(Unit) {
                    // Coming back to this blank destination from ManageGroup closes the sheet.
                    if (editGroupShown.value) {
                        navController.navigateUp()
                        return@LaunchedEffect
                    }
                    editGroupShown.value = true
                    modalBottomSheetNavController.navigateTo(Screen.ManageGroup.createRoute(contentId = albumId, contentManagementMode = ContentManagementMode.EDIT))
                }
            }
            generateManageGroup(viewModel, modalBottomSheetViewModel, modalBottomSheetNavController,
                navigationSettings, {
                // Pops only the sheet.
                navController.navigateUp()
            }, {
                // Pops twice, removing the sheet and then the outer entry beneath it.
                navController.navigateUp()
                navController.navigateUp()
            })
            // Further nested destinations share the same sheet view model, controller and
            // settings.
            generateContentInterests(viewModel, modalBottomSheetViewModel, modalBottomSheetNavController, navigationSettings)
            generateUserSelection(viewModel, modalBottomSheetViewModel, navigationSettings, modalBottomSheetNavController)
        }
    }
}
