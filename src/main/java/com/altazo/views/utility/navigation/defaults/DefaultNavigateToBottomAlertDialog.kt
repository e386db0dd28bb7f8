/*
 * Implements bottom-alert navigation as a Dialog destination: it passes the same six values as the
 * Screen-based bottom alert to Dialog.BottomAlertDialog.createRoute and pushes the route on the
 * NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Dialog
import com.altazo.views.utility.navigation.INavigateToBottomAlertDialog
import com.altazo.views.utility.navigation.INavigateToBottomAlertDialogParameters

class DefaultNavigateToBottomAlertDialog(
    val navController: NavController,
) : INavigateToBottomAlertDialog {
    /**
     * Each parameter property has the same name as the createRoute argument it fills, so every
     * value is forwarded without conversion.
     */
    override val toBottomAlertDialog = { params: INavigateToBottomAlertDialogParameters ->
        navController.navigateTo(
            Dialog.BottomAlertDialog.createRoute(
                title = params.title,
                message = params.message,
                confirmText = params.confirmText,
                neutralText = params.neutralText,
                dismissText = params.dismissText,
                resultKey = params.resultKey,
            ),
        )
    }
}
