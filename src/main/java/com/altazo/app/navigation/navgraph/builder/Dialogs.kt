package com.altazo.app.navigation.navgraph.builder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.altazo.common.compose.ui.calendar.DatePickerDialog
import com.altazo.common.compose.ui.calendar.DatePickerDialogViewModel
import com.altazo.common.compose.ui.calendar.TimePickerDialog
import com.altazo.common.compose.ui.calendar.TimePickerDialogViewModel
import com.altazo.views.navigation.Dialog
import com.altazo.views.ui.dialog.alert.AlertDialog
import com.altazo.views.ui.dialog.alert.AlertDialogViewModel
import com.altazo.views.ui.dialog.alert.BottomAlertDialog
import com.altazo.views.ui.dialog.alert.BottomAlertDialogViewModel
import com.altazo.views.ui.dialog.input.TextInputDialog
import com.altazo.views.ui.dialog.input.TextInputDialogViewModel
import com.altazo.common.compose.navigation.Dialog as CommonDialog

/*
 * The dialog destinations that every graph registers for itself. Each is a navigation dialog, so
 * the screen below stays drawn; the dialog views animate in and pop their own entry when they
 * close. The view model is given the graph's controller on each composition, for that pop and for
 * passing results back.
 */

/** Alert with title, message and up to three buttons (Dialog.AlertDialog). */
fun NavGraphBuilder.generateAlertDialog(navController: NavController) {
    dialog(
        route = Dialog.AlertDialog.routeFormat(),
        arguments = Dialog.AlertDialog.arguments(),
        deepLinks = Dialog.AlertDialog.deepLinks(),
        dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val viewModel = hiltViewModel<AlertDialogViewModel>()
            .also { it.navController = navController }
        AlertDialog(viewModel = viewModel)
    }
}

/** Alert anchored at the bottom of the screen (Dialog.BottomAlertDialog). */
fun NavGraphBuilder.generateBottomAlertDialog(navController: NavController) {
    dialog(
        route = Dialog.BottomAlertDialog.routeFormat(),
        arguments = Dialog.BottomAlertDialog.arguments(),
        deepLinks = Dialog.BottomAlertDialog.deepLinks(),
        dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val viewModel = hiltViewModel<BottomAlertDialogViewModel>()
            .also { it.navController = navController }
        BottomAlertDialog(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            viewModel = viewModel
        )
    }
}

/** One-line text entry (Dialog.TextInputDialog). */
fun NavGraphBuilder.generateTextInputDialog(navController: NavController) {
    dialog(
        route = Dialog.TextInputDialog.routeFormat(),
        arguments = Dialog.TextInputDialog.arguments(),
        deepLinks = Dialog.TextInputDialog.deepLinks(),
        dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val viewModel = hiltViewModel<TextInputDialogViewModel>()
            .also { it.navController = navController }
        TextInputDialog(viewModel = viewModel)
    }
}

/** Date picker; the picked date goes back under the route's result key. */
fun NavGraphBuilder.generateDatePickerDialog(navController: NavController) {
    dialog(
        route = CommonDialog.DatePickerDialog.routeFormat(),
        arguments = CommonDialog.DatePickerDialog.arguments(),
        dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val viewModel = hiltViewModel<DatePickerDialogViewModel>()
            .also { it.navController = navController }
        DatePickerDialog(viewModel = viewModel)
    }
}

/** Time picker; the picked time goes back under the route's result key. */
fun NavGraphBuilder.generateTimePickerDialog(navController: NavController) {
    dialog(
        route = CommonDialog.TimePickerDialog.routeFormat(),
        arguments = CommonDialog.TimePickerDialog.arguments(),
        dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val viewModel = hiltViewModel<TimePickerDialogViewModel>()
            .also { it.navController = navController }
        TimePickerDialog(viewModel = viewModel)
    }
}
