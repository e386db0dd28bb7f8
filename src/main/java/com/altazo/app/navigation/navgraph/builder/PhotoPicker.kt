/*
 * Registers two destinations that show the same PhotoPicker content: a full-screen route and a
 * bottom-sheet route. Each takes a PhotoPickerViewModel from Hilt and hands it the host
 * NavHostController before drawing. Only the full-screen route sets the app bar, bottom bar and
 * orientation. The sheet instead builds its own navigation settings, whose back action goes
 * through the host controller.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.google.accompanist.navigation.material.bottomSheet
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.Sheet
import com.altazo.common.compose.navigation.localNavigationState
import com.altazo.common.compose.ui.photos.PhotoPicker
import com.altazo.common.compose.ui.photos.PhotoPickerViewModel
import com.altazo.common.compose.ui.utility.InitializeViewFrom
import com.altazo.common.compose.ui.utility.ViewInitAppBarObject
import com.altazo.common.compose.ui.utility.ViewInitBottomBarObject
import com.altazo.common.compose.ui.utility.ViewInitObject
import com.altazo.common.compose.ui.utility.ViewInitScreenOrientationObject
import com.altazo.views.utility.navigation.MasterNavigationSettings

fun NavGraphBuilder.generatePhotoPicker(
    navController: NavHostController
) {
    composable(
        route = Sheet.PhotoPicker.routeFormat(),
        arguments = Sheet.PhotoPicker.arguments(),
        deepLinks = Sheet.PhotoPicker.deepLinks(),
    ) {
        val viewModel = hiltViewModel<PhotoPickerViewModel>()
        // Assigned before PhotoPicker is called, so the view model already holds the host
        // controller when the picker draws.
        viewModel.navController = navController

        val onAppBar = { appBar: ViewInitAppBarObject ->
            appBar.appBarComposer.showFloatingActionButton = false
        }

        val onBottomBar = { bottomBar: ViewInitBottomBarObject ->
            bottomBar.bottomBarComposer.visible = true
        }

        val onOrientation = { orientation: ViewInitScreenOrientationObject ->
            Utility.setScreenOrientation(orientation.context) //Override the Screen Orientation
        }

        InitializeViewFrom(
            ViewInitObject(
                onAppBar,
                onBottomBar,
                screenOrientation = onOrientation
            )
        )

        PhotoPicker(viewModel = viewModel)
    }
}

fun NavGraphBuilder.generatePhotoPickerBottomSheet(
    navController: NavHostController
) {
    bottomSheet(
        route = Sheet.PhotoPickerBottomSheet.routeFormat(),
        arguments = Sheet.PhotoPickerBottomSheet.arguments(),
        deepLinks = Sheet.PhotoPickerBottomSheet.deepLinks(),
    ) {
        // A separate controller local to the sheet, kept across recompositions by remember. It is
        // passed only as the base controller for the settings below, not to the picker's view
        // model.
        val baseNavController = rememberNavController()
        val context = LocalContext.current

        // Built with no outer settings and a no-op scroll callback. bottomSheetBack calls
        // navigateUp on the host controller, which pops whatever destination is on top of the host
        // stack; while the sheet is showing, that is the sheet itself.
        MasterNavigationSettings.generateMasterNavigationSettings(
            localNavigationState,
            baseNavController,
            outerNavigationSettings = null,
            context,
            onScrollDeltaChanged = { _ -> },
            bottomSheetBack = { navController.navigateUp() }
        )

        val viewModel = hiltViewModel<PhotoPickerViewModel>()
        viewModel.navController = navController

        PhotoPicker(viewModel = viewModel)
    }
}
