/*
 * Shows a themed Material 3 alert dialog with a confirm button and an optional dismiss button.
 * BasicAlertDialog is the caller-facing entry point: it fills in a default confirm label and wraps
 * each callback so that Utility.hideBasicAlertDialog(context) runs before the caller's own
 * handler. It then passes everything to BasicAlertDialogContent, which draws nothing unless
 * showDialog is true. The content takes its colours and shapes from the dialog template of
 * LocalThemeTemplate. Two previews render the content directly in light and dark modes.
 */
package com.altazo.app_common.ui.dialogs

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.altazo.app_common.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * showDialog defaults to false, so a caller that omits it gets no dialog at all.
 */
@Composable
fun BasicAlertDialog(
    context: Context,
    showDialog: Boolean = false,
    titleText: String,
    msgText: String,
    confirmText: String?,
    onConfirmButtonClick: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismissButtonClick: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null
) {
    // A null confirmText falls back to the R.string.ok resource; the local shadows the parameter
    // so BasicAlertDialogContent always receives a non-null label.
    val confirmText = confirmText ?: stringResource(R.string.ok)
    BasicAlertDialogContent(
        showDialog = showDialog,
        titleText = titleText,
        msgText = msgText,
        confirmText = confirmText,
        onConfirmButtonClick = {
            Utility.hideBasicAlertDialog(context)
            onConfirmButtonClick?.invoke()
        },
        dismissText = dismissText,
        onDismissButtonClick = if (dismissText == null || dismissText.isNotBlank()) {
            {
                // This wrapper is built when dismissText is null or has visible text, and is null
                // for a blank label such as "  "; as with confirm, the hide call runs before the
                // caller's handler.
                Utility.hideBasicAlertDialog(context)
                onDismissButtonClick?.invoke()
            }
        } else {
            null
        },
        onDismissRequest = onDismissRequest?.let {
            {
                // Built only when the caller passes onDismissRequest; otherwise null goes down,
                // the content's null check turns a back press or outside tap into a no-op, and
                // Utility.hideBasicAlertDialog is not called.
                Utility.hideBasicAlertDialog(context)
                onDismissRequest.invoke()
            }
        }
    )
}

@Composable
fun BasicAlertDialogContent(
    showDialog: Boolean = false,
    titleText: String,
    msgText: String,
    confirmText: String,
    onConfirmButtonClick: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismissButtonClick: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null
) {
    // With showDialog false nothing is composed, so the dialog vanishes on the first recomposition
    // after the flag flips.
    if (showDialog) {
        // The dismiss button exists only for a non-null, non-blank dismissText; for null or "  "
        // the AlertDialog gets no dismiss slot.
        val dismissButton: @Composable (() -> Unit)? = if (dismissText?.isNotBlank() == true)
            ({
                val basicAlertDialogTemplate = LocalThemeTemplate.current.dialogTemplate()
                // remember keyed on the callback keeps one click lambda across recompositions
                // until a different callback instance arrives; a null callback gives a click that
                // does nothing.
                Button(
                    onClick = remember(onDismissButtonClick) { { if (onDismissButtonClick != null) onDismissButtonClick() } },
                    shape = basicAlertDialogTemplate.basicAlertDismissButtonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = basicAlertDialogTemplate.basicAlertDismissButtonContainerColor,
                        contentColor = basicAlertDialogTemplate.basicAlertDismissButtonContentColor
                    )
                )
                {
                    Text(
                        text = dismissText
                    )
                }
            }) else null
        // This read supplies the container, title and message colours; each button slot reads the
        // template again inside its own composable scope.
        val basicAlertDialogTemplate = LocalThemeTemplate.current.dialogTemplate()
        AlertDialog(
            containerColor = basicAlertDialogTemplate.basicAlertContainerColor,
            onDismissRequest = remember(onDismissRequest) { { if (onDismissRequest != null) onDismissRequest() } },
            confirmButton = {
                val basicAlertDialogTemplate = LocalThemeTemplate.current.dialogTemplate()
                Button(
                    onClick = remember(onConfirmButtonClick) { { if (onConfirmButtonClick != null) onConfirmButtonClick() } },
                    shape = basicAlertDialogTemplate.basicAlertConfirmationButtonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = basicAlertDialogTemplate.basicAlertConfirmationButtonContainerColor,
                        contentColor = basicAlertDialogTemplate.basicAlertConfirmationButtonContentColor
                    )
                )
                {
                    Text(
                        text = confirmText
                    )
                }
            },
            dismissButton = dismissButton,
            title = {
                if (titleText.isNotEmpty()) {
                    // Title and message are skipped only when empty; whitespace-only text is still
                    // drawn.
                    Text(
                        text = titleText
                    )
                }
            },
            text = {
                if (msgText.isNotEmpty()) {
                    Text(
                        text = msgText
                    )
                }
            },
            titleContentColor = basicAlertDialogTemplate.basicAlertTitleTextColor,
            textContentColor = basicAlertDialogTemplate.basicAlertMessageTextColor
        )
    }
}

@Preview
@Composable
fun PreviewBasicDialog() {
    val context = LocalContext.current
    // Resources are registered with IThemeTemplate before AppCommonTheme3 is entered.
    IThemeTemplate.setResources {
        context.resources
    }
    AppCommonTheme3 {
        // The preview calls the content directly, with no context or hide calls, and leaves out
        // the dismiss button.
        BasicAlertDialogContent(
            titleText = "Basic Dialog",
            msgText = "You have all the permissions granted",
            showDialog = true,
            confirmText = "Ok"
        )
    }
}

/**
 * Same dialog as PreviewBasicDialog, rendered in night UI mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewBasicDialogDark() {
    val context = LocalContext.current
    IThemeTemplate.setResources {
        context.resources
    }
    AppCommonTheme3 {
        BasicAlertDialogContent(
            titleText = "Basic Dialog",
            msgText = "You have all the permissions granted",
            showDialog = true,
            confirmText = "Ok"
        )
    }
}
