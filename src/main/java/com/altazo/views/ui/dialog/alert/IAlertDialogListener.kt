/*
 * Paired on and after suspending hooks for back, confirm, neutral and dismiss clicks; each has an
 * empty default, so implementers override only what they need.
 */
package com.altazo.views.ui.dialog.alert

interface IAlertDialogListener {
    suspend fun afterBackClicked(){}

    suspend fun onBackClicked(){}

    suspend fun afterConfirmClicked(){}

    suspend fun onConfirmClicked(){}

    suspend fun afterNeutralClicked(){}

    suspend fun onNeutralClicked(){}

    suspend fun afterDismissClicked(){}

    suspend fun onDismissClicked(){}
}
