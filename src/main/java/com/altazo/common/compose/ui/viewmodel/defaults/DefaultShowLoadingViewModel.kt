/*
 * Holds loading dialog visibility and its message as Compose state, so composables reading either
 * one recompose when it changes; the dialog starts hidden with empty text.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog

class DefaultShowLoadingViewModel : IViewModelShowLoadingDialog {
    private val showLoadingDialogState: MutableState<Boolean> = mutableStateOf(false)
    override var showLoadingDialog: Boolean
        get() = showLoadingDialogState.value
        set(value) {
            showLoadingDialogState.value = value
        }
    /**
     * Separate from showLoadingDialog, so the text can be changed while the dialog is visible.
     */
    private val loadingDialogTextState: MutableState<String> = mutableStateOf("")
    override var loadingDialogText: String
        get() = loadingDialogTextState.value
        set(value) {
            loadingDialogTextState.value = value
        }
}
