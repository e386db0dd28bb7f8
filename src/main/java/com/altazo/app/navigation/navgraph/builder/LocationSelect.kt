/*
 * Registers the LocationSelect destination in two variants that share its route, arguments and
 * deep links. Each variant gets a LocationSelectionViewModel from Hilt, assigns its back and done
 * callbacks, builds its filterables, then renders LocationSelectionView. The first variant also
 * sets the surrounding app chrome and passes the current app bar composer to the view, and done
 * simply goes back. The second passes no app bar composer, and done moves forward to the WhoAreYou
 * route.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.appbar.LocalAppBarComposer
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.main.MainViewModel
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionView
import com.altazo.views.ui.onboarding.locationselection.LocationSelectionViewModel
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generateLocationSelection(viewModel: MainViewModel, navController: NavHostController, navigationSettings: MasterNavigationSettings) = composable(
    Screen.LocationSelect.routeFormat(),
    arguments = Screen.LocationSelect.arguments(),
    deepLinks = Screen.LocationSelect.deepLinks(),
){
    // This local shadows the MainViewModel parameter, so every later viewModel in this block is
    // the LocationSelectionViewModel. The apply block reassigns both callbacks on every
    // recomposition.
    val viewModel = hiltViewModel<LocationSelectionViewModel>().apply {
        onBack = {
            navController.navigateUp()
        }
        // In this variant, finishing and going back both pop to the previous screen.
        onDone = {
            navController.navigateUp()
        }
    }
    // This runs in the composition body, so it repeats on every recomposition, using the view
    // model's own enabled tabs.
    viewModel.BuildFilterables(viewModel.enabledFilterTabs)
    // This is read before InitializeViewFrom so the same composer instance is handed to
    // LocationSelectionView.
    val appBarComposer = LocalAppBarComposer.current

    // The safe cast changes the app bar layout only when the composer is a MainAppBarComposer, but
    // the floating action button is hidden in every case.
    InitializeViewFrom(ViewInitObject(
        appBar = {
            (it.appBarComposer as? MainAppBarComposer)?.setAsBackOnlyWithLogo()
            it.appBarComposer.showFloatingActionButton = false
        },
        bottomBar = {
            it.bottomBarComposer.visible = true
        },
        screenOrientation = { Utility.setScreenOrientation(it.context) },

    ))

    LocationSelectionView(navController, viewModel, appBarComposer)

}

/**
 * The back callback pops the stack, while done navigates forward.
 */
fun NavGraphBuilder.generateLocationSelection(navController: NavHostController) = composable(
    Screen.LocationSelect.routeFormat(),
    arguments = Screen.LocationSelect.arguments(),
    deepLinks = Screen.LocationSelect.deepLinks(),
    ) {

    val viewModel = hiltViewModel<LocationSelectionViewModel>().apply{
        onBack = {
            navController.navigateUp()
        }
        onDone = {
            navController.navigateTo(Screen.WhoAreYou.route)
        }
    }

    viewModel.BuildFilterables(viewModel.enabledFilterTabs)

    // Null is passed because this variant never configures an app bar.
    LocationSelectionView(navController, viewModel, null)

}
