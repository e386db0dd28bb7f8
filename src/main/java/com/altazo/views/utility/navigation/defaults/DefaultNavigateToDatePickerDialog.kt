/*
 * Opens the date picker as a dialog destination, turning the title, centering flag, button texts
 * and result key into a Dialog.DatePickerDialog route navigated on the NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.Dialog
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.utility.navigation.INavigateToDatePickerDialog
import com.altazo.views.utility.navigation.INavigateToDatePickerParameters

class DefaultNavigateToDatePickerDialog(val navController: NavController) : INavigateToDatePickerDialog {
    /**
     * Unlike the other destinations here, this route comes from Dialog rather than Screen.
     */
    override val toDatePickerDialog: (INavigateToDatePickerParameters) -> Unit = {
        navController.navigateTo(Dialog.DatePickerDialog.createRoute(it.title, it.titleCentered, it.confirmText, it.dismissText, it.resultKey))
    }
}
