package com.altazo.app_common.ui.dialogs

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Preview only; it sets theme resources from the preview context before AppCommonTheme3 so the
 * dialog colours can resolve.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBasicOptionsDialog() {
    val context = LocalContext.current

    // Resources are supplied lazily through this lambda, read from the current context.
    IThemeTemplate.setResources {
        context.resources
    }

    AppCommonTheme3 {
        ActionSheetDialog(
            context = context,
            visible = true,
            dismissText = "Cancel",
            content = {
                Text(
                    text = "Test Option",
                    color = LocalThemeTemplate.current.dialogTemplate().actionSheetItemTextColor,
                    modifier = Modifier.clickable { }.padding(8.dp)
                )
            }
        )
    }
}

/**
 * This dialog is a generic actionsheet dialog that can be customized with different content.
 *
 * @param visible: Whether the dialog is visible or not.
 * @param dismissText: The text to display on the dismiss button.
 * @param onCancel: The function to execute when the cancel button is clicked.
 * @param content: The content to display inside the dialog.
 *
 * ### Usage
 *
 * To create an actionsheet dialog that uses the BasicOptionsDialog helper, declare your dialog
 * content and pass it into the content parameter of the dialog.
 *
 * Ex.
 * ```kotlin
 * val dialogContent: @Composable () -> Unit = {
 *     Row(
 *         modifier = Modifier.fillMaxWidth(),
 *         horizontalArrangement = Arrangement.SpaceBetween,
 *         verticalAlignment = Alignment.CenterVertically
 *         content = {
 *             BasicTextLable(text = "Select Option", modifier = Modifier.padding(8.dp))
 *             IconButton(onClick = { onCancel?.invoke() }, content = {
 *                 Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
 *             })
 *         }
 *     )
 *
 *     Row(
 *         modifier = Modifier.fillMaxWidth(),
 *         horizontalArrangement = Arrangement.Start,
 *         verticalAlignment = Alignment.CenterVertically
 *         content = {
 *             BasicTextLable(text = "Money", modifier = Modifier.padding(8.dp))
 *         }
 *     )
 * }
 *
 * ActionSheetDialog(
 *     context = context,
 *     visible = true,
 *     dismissText = "Cancel",
 *     content = dialogContent
 * )
 * ```
 *
 * @param context: The context of the application.
 *
 *
 */
@Composable
fun ActionSheetDialog(
    context: Context,
    visible: Boolean = false,
    dismissText: String,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = {},
    content: (@Composable () -> Unit)? = null
) {
    // The cancel path always hides the dialog through Utility before running the caller's
    // onCancel, so a null onCancel still closes the sheet.
    BasicOptionsDialogContent(visible, dismissText, onCancel = {
        Utility.hideBasicOptionsDialog(context)
        onCancel?.invoke()
    },onBackgroundClick = {
        // the dialog is only hidden when a dismiss handler is present
        if (onDismiss != null) {
            // Hiding runs before onDismiss so the handler sees the dialog already closed; passing
            // onDismiss = null makes scrim taps do nothing.
            Utility.hideBasicOptionsDialog(context)
            onDismiss()
        }
    }, content = content)
}

/**
 * Stateless body of the action sheet; the caller decides visibility and what each tap does.
 */
@Composable
internal fun BasicOptionsDialogContent(
    visible: Boolean = false,
    dismissText: String,
    onCancel: (() -> Unit)? = null,
    onBackgroundClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // Nothing is composed while hidden, so the BackHandler is registered only while the sheet
    // shows and back presses pass through otherwise.
    if (visible) {
        // Back is treated like the dismiss row, going through onCancel rather than
        // onBackgroundClick.
        BackHandler {
            onCancel?.invoke()
        }
        // The full-screen scrim is clickable so taps outside the sheet reach onBackgroundClick
        // instead of the screen beneath.
        Column(
            modifier = Modifier.fillMaxSize()
                .background(LocalThemeTemplate.current.dialogTemplate().actionSheetScrimColor)
                .clickable {
                    onBackgroundClick?.invoke()
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // This inner column takes taps on its own non-clickable areas so they do not reach the scrim.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(LocalThemeTemplate.current.dialogTemplate().actionSheetBackgroundColor)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { },
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content leaves this row empty, so only the dismiss row shows.
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        content?.invoke()
                    }
                )
                // clickable comes before padding, so the 20dp padding is inside the touch target
                // and the whole padded row responds.
                Row(modifier = Modifier.fillMaxWidth().clickable {
                    onCancel?.invoke()
                }.padding(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        Text(
                            text = dismissText,
                            color = LocalThemeTemplate.current.dialogTemplate().actionSheetItemTextColor
                        )
                    }
                )
            }
        }
    }
}
