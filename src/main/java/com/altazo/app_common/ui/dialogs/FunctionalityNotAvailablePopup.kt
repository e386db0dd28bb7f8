/*
 * Shows a fixed alert saying a feature is unavailable. Both the OK button and dismissing outside
 * call onDismiss, so the caller must stop showing it.
 */
package com.altazo.app_common.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun FunctionalityNotAvailablePopup(
    onDismiss: () -> Unit,
) {
    AlertDialog(onDismissRequest = onDismiss, confirmButton = {
        TextButton(onClick = onDismiss, content = {
            Text("OK")
        })
    }, text = {
        Text("Functionality is not currently available. Please try again later.")
    })
}
