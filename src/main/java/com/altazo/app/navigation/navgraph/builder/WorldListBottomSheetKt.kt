/*
 * Registers the world list as a bottom-sheet destination that hosts its own nested navigation
 * graph. Each time the sheet is composed it creates an inner NavHostController and builds inner
 * navigation settings for it, whose back action pops the outer controller. An app bar view model
 * from Hilt drives the sheet's app bar. The nested graph starts on a blank "empty" route that
 * forwards to the world list, which gets the inner controller plus the outer settings.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.app_common.ui.dialogs.modalbottomsheet.BottomSheetAppBarWithNavHost
import com.altazo.app_common.ui.dialogs.modalbottomsheet.ModalBottomSheetViewModel
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The opt-in is required because the bottomSheet destination builder is marked as an experimental
 * Material navigation API.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.generateWorldListBottomSheet(
    viewModel: MainViewModel,
    navController: NavHostController,
    navigationSettings: MasterNavigationSettings
){
    bottomSheet(
        route = Screen.WorldListBottomSheet.routeFormat(),
        arguments = Screen.WorldListBottomSheet.arguments(),
        deepLinks = Screen.WorldListBottomSheet.deepLinks(),
    ) { backstackEntry ->
        
        val context = rememberNavController()
        // These settings navigate within the inner controller, but bottomSheetBack calls
        // navigateUp on the outer controller, so going back from inside the sheet closes the
        // sheet; scroll deltas are ignored.
        val bottomSheetNavigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(
            navigationStates = localNavigationState,
            navController = context,
            context = LocalContext.current,
            onScrollDeltaChanged = { },
            bottomSheetBack = {
                navController.navigateUp()
            }
        )

        val modalBottomSheetViewModel: ModalBottomSheetViewModel = hiltViewModel()

        // The same view model instance is passed both as the host's view model and as the world
        // list's app bar manager, so both share one app bar composer.
        val appBarManager = modalBottomSheetViewModel

        // startDestination must match the "empty" route registered in the builder below, or the
        // nested host has no start screen.
        BottomSheetAppBarWithNavHost(
            localNavController = context,
            viewModel = appBarManager,
            startDestination = "empty",
            builder = {
                // Placeholder start route that immediately forwards to the world list
                composable("empty") {
                    // An empty full-size box fills the sheet while the forward to the world list
                    // runs.
                    Box(modifier = Modifier.fillMaxSize())
                    // Keyed on Unit, the effect starts once when this destination enters
                    // composition and is not restarted by recomposition.
                    LaunchedEffect(key1 = Unit) {
                        context.navigateTo(Screen.WorldList.createRoute())
                    }
                }
                generateWorldList(
                    viewModel = viewModel,
                    appBarManager = appBarManager,
                    navController = context,
                    navigationSettings = bottomSheetNavigationSettings,
                    outerNavigationSettings = navigationSettings
                )
            }
        )

    }


}
