/*
 * Turns dialog events into results. Confirm stores the typed text and CONFIRM, while dismiss and
 * back both store an empty text and DISMISS.
 */
package com.altazo.views.ui.dialog.input

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

class TextInputDialogViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseTextInputDialogViewModel(savedStateHandle) {
    /**
     * Stores only the text; no button action is recorded for the keyboard action.
     */
    override fun onKeyboardActionClicked() {
        setResult(resultTextKey, textInput)
    }
    override fun onConfirmClicked() {
        setResult(resultTextKey, textInput)
        setResult(resultButtonKey, TextInputDialogAction.CONFIRM)
    }
    override fun onDismissClicked() {
        // Stores an empty string, so a dismissal never passes the typed text on.
        setResult(resultTextKey, "")
        setResult(resultButtonKey, TextInputDialogAction.DISMISS)
    }

    override fun onBackClicked() {
        setResult(resultTextKey, "")
        setResult(resultButtonKey, TextInputDialogAction.DISMISS)
    }
}
