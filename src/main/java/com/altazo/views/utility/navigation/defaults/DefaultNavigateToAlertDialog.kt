/*
 * Implements alert-dialog navigation: the lambda passes eleven parameter values as named arguments
 * to Dialog.AlertDialog.createRoute and pushes the resulting route on the NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.INavigateToAlertDialog
import com.altazo.views.utility.navigation.INavigateToAlertDialogParameters

class DefaultNavigateToAlertDialog(
    val navController: NavController,
) : INavigateToAlertDialog {
    override val toAlertDialog = { params: INavigateToAlertDialogParameters ->
        navController.navigateTo(
            Dialog.AlertDialog.createRoute(
                title = params.title,
                titleCentered = params.titleCentered,
                message = params.message,
                messageCentered = params.messageCentered,
                confirmText = params.confirmText,
                neutralText = params.neutralText,
                dismissText = params.dismissText,
                resultKey = params.resultKey,
                listenerKey = params.listenerKey,
                encodeMessage = params.encodeMessage,
                navigateOnConfirm = params.navigationOnConfirm
            ),
        )
    }
}
