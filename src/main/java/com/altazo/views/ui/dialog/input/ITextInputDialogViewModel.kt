/*
 * Defines what the dialog UI needs from its state holder: display strings and alignments, the
 * current text, result keys and event callbacks. It also includes list state and result storage.
 */
package com.altazo.views.ui.dialog.input

import androidx.compose.ui.text.style.TextAlign
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

interface ITextInputDialogViewModel : ILazyListState, IViewModelSetGetResults {
    val title: String
    val message: String
    val placeholderText: String
    val textInput: String
    val confirmText: String
    val dismissText: String
    /**
     * These name the result entries where the handlers store the typed text and the pressed
     * TextInputDialogAction.
     */
    val resultTextKey: String
    val resultButtonKey: String
    val messageTextAlign: TextAlign
    val titleTextAlign: TextAlign
    fun onTextInputChanged(newValue: String)
    fun onKeyboardActionClicked()
    fun onConfirmClicked()
    fun onDismissClicked()
    fun onBackClicked()
}
