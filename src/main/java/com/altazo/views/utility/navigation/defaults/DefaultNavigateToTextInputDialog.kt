/*
 * Opens the text input dialog by copying each field of the given parameters into
 * Dialog.TextInputDialog.createRoute, then navigating to the resulting route on the held
 * NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.INavigateToTextInputDialog
import com.altazo.views.utility.navigation.INavigateToTextInputDialogParameters

class DefaultNavigateToTextInputDialog(val navController: NavController): INavigateToTextInputDialog {
    /**
     * resultTextKey and resultButtonKey travel in the route alongside the display text and button
     * labels. This callback adds no defaults or checks, so each value, including any empty string,
     * reaches createRoute exactly as the caller set it.
     */
    override val toTextInputDialog: (parameters: INavigateToTextInputDialogParameters) -> Unit = { parameters ->
        navController.navigateTo(
            route = Dialog.TextInputDialog.createRoute(
                title = parameters.title,
                titleCentered = parameters.titleCentered,
                placeholderText = parameters.placeholderText,
                message = parameters.message,
                messageCentered = parameters.messageCentered,
                initialTextInput = parameters.initialTextInput,
                confirmText = parameters.confirmText,
                dismissText = parameters.dismissText,
                resultTextKey = parameters.resultTextKey,
                resultButtonKey = parameters.resultButtonKey
            )
        )
    }
}
