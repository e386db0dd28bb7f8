/*
 * Exposes a callback that opens a bottom alert dialog from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToBottomAlertDialog {
    val toBottomAlertDialog: (INavigateToBottomAlertDialogParameters) -> Unit
}
