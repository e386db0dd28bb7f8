/*
 * Exposes a callback that opens a date picker dialog from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToDatePickerDialog {
    val toDatePickerDialog: (INavigateToDatePickerParameters) -> Unit
}
