/*
 * Opens a time picker dialog by passing the title, centering flag, button labels and result key
 * from the parameters to Dialog.TimePickerDialog.createRoute, then navigating to that route. Its
 * Dialog is imported from com.altazo.common.compose.navigation, not from
 * com.altazo.views.navigation like the other dialog helpers here.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.Dialog
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.utility.navigation.INavigateToTimePickerDialog
import com.altazo.views.utility.navigation.INavigateToTimePickerParameters

class DefaultNavigateToTimePickerDialog(val navController: NavController): INavigateToTimePickerDialog {
    /**
     * titleCentered is passed as shouldTitleBeCentered; every other field keeps its name and
     * value.
     */
    override val toTimePickerDialog: (parameters: INavigateToTimePickerParameters) -> Unit = {  parameters ->
        navController.navigateTo(
            route = Dialog.TimePickerDialog.createRoute(
                title = parameters.title,
                shouldTitleBeCentered = parameters.titleCentered,
                confirmText = parameters.confirmText,
                dismissText = parameters.dismissText,
                resultKey = parameters.resultKey
            )
        )
    }
}
