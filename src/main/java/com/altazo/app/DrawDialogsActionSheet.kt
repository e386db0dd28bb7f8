package com.altazo.app

import android.content.Context
import androidx.compose.runtime.Composable
import com.altazo.app_common.ui.dialogs.ActionSheetDialog
import com.altazo.common.compose.BaseComponentViewModel

/**
 * The options action sheet of the entry point's dialogs, drawn inside its animated visibility.
 */
internal class DrawDialogsActionSheet (
    private val context : Context ,
    private val baseViewModel :  BaseComponentViewModel
) {

    @Composable
    operator fun invoke() {

        val showDialog = baseViewModel.showOptionsDialog
        val cancelText = baseViewModel.basicOptionsDismissText
        val cancelFun = baseViewModel.basicOptionsDismissAction
        val cancelRequest = baseViewModel.basicOptionsDismissRequest
         val buttons = baseViewModel.basicOptionsButtons
        // A null dismiss text is passed as an empty string, because the dialog is called with a
        // non-null label.
        ActionSheetDialog(context, showDialog, cancelText ?: "", cancelFun, cancelRequest, buttons )
    }
}

/**
 * The options action sheet (the view model's basic options dialog).
 */
@Composable
internal fun DrawDialogsOptionsContent(context: Context, baseViewModel: BaseComponentViewModel) {
    DrawDialogsActionSheet(context, baseViewModel)()
}
