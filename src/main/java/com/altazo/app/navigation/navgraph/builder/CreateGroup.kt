/*
 * Registers a bottom-sheet destination for creating a group, which hosts its own nested navigation
 * graph. When the sheet opens over the home tab, the ContentBrowseViewModel of that entry is
 * refreshed once the sheet leaves composition. Inside the sheet, a blank start destination at once
 * sends the nested controller to ManageGroup in create mode, and coming back to that blank
 * destination closes the sheet. The nested destinations share the sheet's modal view model and a
 * settings object built for the nested controller.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.view.main.BottomNavItem
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.content.ContentBrowseViewModel
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The outer navController is used only to close the sheet with navigateUp, while every nested
 * screen navigates through the sheet's own controller.
 */
@Suppress("LongMethod")
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.generateCreateGroup(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings,
) {
    bottomSheet(
        Screen.CreateGroup.routeFormat(),
        Screen.CreateGroup.arguments(),
        Screen.CreateGroup.deepLinks(),
    ) {
        // Declared as a nullable var outside the let block so the dispose callback can read
        // whatever the block assigned.
        var previousViewModel: ContentBrowseViewModel? = null
        navController.previousBackStackEntry?.let { previousBackStackEntry ->
            if (previousBackStackEntry.destination.route == BottomNavItem.Home.route) {
                // Scoping hiltViewModel to the previous back stack entry returns the view model
                // held by the home screen's entry, not one owned by this sheet.
                previousViewModel = hiltViewModel<ContentBrowseViewModel>(previousBackStackEntry)
                if (previousViewModel != null) {
                    // Refresh the home content once the sheet is closed
                    DisposableEffect(Unit) {
                        // Runs when the sheet leaves composition, for example after navigateUp
                        // pops it.
                        onDispose {
                            previousViewModel?.refresh()
                        }
                    }
                }
            }
        }

        // A separate controller keeps the sheet's inner screens off the outer back stack.
        val bottomSheetNavController = rememberNavController()

        val localContext = LocalContext.current
        // Remembered so the same no-op lambda, which ignores the delta, is passed on every
        // recomposition.
        val changeScrollDistance = remember {
            { _: Float -> }
        }
        val settings = MasterNavigationSettings.generateMasterNavigationSettings(
            navigationStates = localNavigationState,
            navController = bottomSheetNavController,
            context = localContext,
            onScrollDeltaChanged = changeScrollDistance,
        ) {
            // Backing out past the nested graph pops the outer controller, which dismisses the
            // sheet.
            navController.navigateUp()
        }

        // checkNotNull throws IllegalStateException with this message when no owner is provided.
        val modal = hiltViewModel<ModalBottomSheetViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })

        BottomSheetAppBarWithNavHost(
            viewModel = modal,
            localNavController = bottomSheetNavController,
            startDestination = "empty",
        ) {
            composable("empty") {
                Box(Modifier.fillMaxSize())
                // Saved across recreation so a second visit to this destination is told apart from
                // the first launch.
                val createGroupShown = rememberSaveable { mutableStateOf(false) }

                // Define the intention to create group
                LaunchedEffect(Unit) {
                    // Coming back to this blank destination from ManageGroup closes the sheet.
                    if (createGroupShown.value) {
                        navController.navigateUp()
                        return@LaunchedEffect
                    }
                    createGroupShown.value = true
                    // The id -1L goes with CREATE mode.
                    bottomSheetNavController.navigateTo(
                        Screen.ManageGroup.createRoute(
                            -1L,
                            ContentManagementMode.CREATE,
                        ),
                    )
                }
            }

            // A deletion pops the outer controller twice, leaving both the sheet and the entry
            // beneath it, while an update only closes the sheet.
            generateManageGroup(
                mainViewModel = viewModel,
                appBarManager = modal,
                navController = bottomSheetNavController,
                navigationSettings = settings,
                onGroupUpdated = {
                    navController.navigateUp()
                },
                onGroupDeleted = {
                    navController.navigateUp()
                    navController.navigateUp()
                },
            )

            // Registered on the nested controller with the shared modal and settings, like
            // ManageGroup.
            generateContentInterests(
                viewModel = viewModel,
                appBarManager = modal,
                navController = bottomSheetNavController,
                navigationSettings = settings,
            )

            // Also registered on the nested controller, so its navigation stays inside the sheet.
            generateUserSelection(
                viewModel = viewModel,
                appBarManager = modal,
                navigationSettings = settings,
                navController = bottomSheetNavController,
            )
        }
    }
}
