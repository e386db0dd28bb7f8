package com.altazo.app

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.altazo.app_common.ui.dialogs.ActionSheetDialog
import com.altazo.common.compose.BaseComponentViewModel

/**
 * Implements the three-argument composable function shape directly, so an instance can be passed
 * where an animated-visibility content lambda is expected.
 */
internal class DrawDialogsActionSheet (
    private val context : Context ,
    private val baseViewModel :  BaseComponentViewModel
) :  Function3< AnimatedVisibilityScope , Composer , Int , Unit >{

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {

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
