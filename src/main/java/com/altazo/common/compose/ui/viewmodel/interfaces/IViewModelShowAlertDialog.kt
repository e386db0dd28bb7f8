/*
 * Lets a view model ask for one alert dialog by storing its texts and callbacks in properties and
 * raising a flag. A composable effect watches that flag and passes the stored values to Utility
 * whenever the flag changes value.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.common.compose.Utility

@Deprecated(message = "Use AlertDialog via Navigation")
interface IViewModelShowAlertDialog {
    var alertDialogShow: Boolean
    var alertDialogTitle: String
    var alertDialogMsg: String
    var alertDialogConfirmText: String
    var alertDialogDismissText: String
    var alertDialogCanBeDismissed: Boolean
    var alertDialogConfirmAction: (() -> Unit)?
    var alertDialogDismissAction: (() -> Unit)?
    var alertDialogDismissRequest: (() -> Unit)?

    fun showAlertDialog(titleText: String = "",
                        msgText: String,
                        confirmText: String = "",
                        dismissText: String = "",
                        canDismiss: Boolean = true,
                        confirmAction: (() -> Unit)? = null,
                        dismissAction: (() -> Unit)? = null,
                        dismissRequest: (() -> Unit)? = null
    ) {
        alertDialogTitle = titleText
        alertDialogMsg = msgText
        alertDialogConfirmText = confirmText
        alertDialogDismissText = dismissText
        alertDialogCanBeDismissed = canDismiss
        alertDialogConfirmAction = confirmAction
        alertDialogDismissAction = dismissAction
        alertDialogDismissRequest = dismissRequest
        // The flag is set last so that the effect it restarts finds every other field already
        // filled in.
        alertDialogShow = true
    }

    @Composable
    fun DefaultAlertDialogImpl(context: Context) {
        // The effect relaunches only when the flag changes value. Calling showAlertDialog again
        // while the flag is already true leaves the key unchanged, so the new texts are not passed
        // on.
        LaunchedEffect(alertDialogShow) {
            if (alertDialogShow) {
                // When alertDialogCanBeDismissed is false, null is passed for both dismiss
                // callbacks. Each callback that is passed resets the flag, so a later show changes
                // the key again.
                Utility.showBasicAlertDialog(
                    context,
                    alertDialogTitle,
                    alertDialogMsg,
                    alertDialogConfirmText,
                    { alertDialogConfirmAction?.invoke(); alertDialogShow = false },
                    alertDialogDismissText,
                    if (alertDialogCanBeDismissed) ({ alertDialogDismissAction?.invoke(); alertDialogShow = false }) else null,
                    if (alertDialogCanBeDismissed) ({ alertDialogDismissRequest?.invoke(); alertDialogShow = false }) else null
                )
            } else {
                Utility.hideBasicAlertDialog(context)
            }
        }
    }
}
