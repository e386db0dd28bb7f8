/*
 * Each button press stores a result: the handlers pass resultKey and the matching
 * AlertDialogAction to the inherited setResult, so readers of that key learn which button was
 * chosen.
 */
package com.altazo.views.ui.dialog.alert

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

class BottomAlertDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
):
    BaseBottomAlertDialogViewModel(savedStateHandle) {

    override fun onConfirmClicked() {
        setResult(resultKey, AlertDialogAction.CONFIRM)
    }

    override fun onNeutralClicked() {
        setResult(resultKey, AlertDialogAction.NEUTRAL)
    }

    override fun onDismissClicked() {
        setResult(resultKey, AlertDialogAction.DISMISS)
    }
}
