/*
 * Registers the bottom-alert dialog destination in a navigation graph. Its route, arguments and
 * deep links all come from Screen.BottomAlert. Each time the destination is shown, it gets a Hilt
 * view model, gives it the caller's NavController, and draws the dialog full-screen above the
 * navigation bar.
 */
package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.dialog.alert.BottomAlertDialog
import com.altazo.views.ui.dialog.alert.BottomAlertDialogViewModel

fun NavGraphBuilder.generateBottomAlert(navController: NavController) {
    composable(
        route = Screen.BottomAlert.routeFormat(),
        arguments = Screen.BottomAlert.arguments(),
        deepLinks = Screen.BottomAlert.deepLinks()
    ) {
        // The also block runs on every composition, so the same controller is assigned to the view
        // model again each time.
        val viewModel = hiltViewModel<BottomAlertDialogViewModel>()
            .also { viewModel -> viewModel.navController = navController }

        BottomAlertDialog(
            viewModel = viewModel,
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        )
    }
}
