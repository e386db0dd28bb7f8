/*
 * Exposes a callback that opens an alert dialog from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToAlertDialog {
    val toAlertDialog: (INavigateToAlertDialogParameters) -> Unit
}
