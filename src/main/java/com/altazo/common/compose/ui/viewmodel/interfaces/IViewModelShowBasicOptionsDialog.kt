/*
 * Holds the state of an options dialog whose buttons are a composable lambda.
 * showBasicOptionsDialog stores the dismiss text, the callbacks and the buttons, then raises the
 * flag. DefaultBasicOptionsDialog passes these values to Utility whenever the flag changes.
 * hideBasicOptionsDialog clears the flag, which the same effect turns into a Utility hide call.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.common.compose.Utility

interface IViewModelShowBasicOptionsDialog {
    var basicOptionsDialogShow: Boolean
    var basicOptionsDialogDismissText: String?
    var basicOptionsDialogDismissAction: (() -> Unit)?
    var basicOptionsDialogDismissRequest: (() -> Unit)?
    var basicOptionsDialogButtons: @Composable () -> Unit

    fun hideBasicOptionsDialog() {
        basicOptionsDialogShow = false
    }

    fun showBasicOptionsDialog(dismissText: String? = null,
                               dismissAction: (() -> Unit)? = null,
                               dismissRequest: (() -> Unit)? = null,
                               buttons: @Composable () -> Unit = { }
    ) {
        basicOptionsDialogDismissText = dismissText
        basicOptionsDialogDismissAction = dismissAction
        basicOptionsDialogDismissRequest = dismissRequest
        basicOptionsDialogButtons = buttons
        // Raised after the other fields because the effect that this change launches reads them.
        basicOptionsDialogShow = true
    }

    @Composable
    fun DefaultBasicOptionsDialog(context: Context) {
        LaunchedEffect(basicOptionsDialogShow) {
            if (basicOptionsDialogShow) {
                // Both wrappers run the caller's callback, if there is one, and then hide the
                // dialog, so the flag returns to false and the next show changes the effect key.
                // Unlike in the alert dialog, they are passed even when no callback is set.
                val dismiss = {
                    basicOptionsDialogDismissAction?.invoke()
                    hideBasicOptionsDialog()
                }
                val dismissRequest = {
                    basicOptionsDialogDismissRequest?.invoke()
                    hideBasicOptionsDialog()
                }
                Utility.showBasicOptionsDialog(
                    context,
                    basicOptionsDialogDismissText,
                    dismiss,
                    dismissRequest,
                    basicOptionsDialogButtons
                )
            } else {
                Utility.hideBasicOptionsDialog(context)
            }
        }
    }
}
