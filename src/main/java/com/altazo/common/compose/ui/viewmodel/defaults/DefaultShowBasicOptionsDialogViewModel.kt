/*
 * Keeps state for a dialog of caller-supplied option buttons: visibility and dismiss text are
 * Compose state, while the callbacks and the button content are plain fields. The dialog starts
 * hidden with no dismiss text.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog

class DefaultShowBasicOptionsDialogViewModel : IViewModelShowBasicOptionsDialog {
    /**
     * Nullable and null at first, so there is no dismiss label until one is assigned.
     */
    private val basicOptionsDialogDismissTextState: MutableState<String?> = mutableStateOf(null)
    override var basicOptionsDialogDismissText: String?
        get() = basicOptionsDialogDismissTextState.value
        set(value) {
            basicOptionsDialogDismissTextState.value = value
        }
    override var basicOptionsDialogDismissAction: (() -> Unit)? = null
    override var basicOptionsDialogDismissRequest: (() -> Unit)? = null
    /**
     * Defaults to an empty composable, so showing the dialog before buttons are assigned renders
     * no buttons.
     */
    override var basicOptionsDialogButtons: @Composable () -> Unit = { }
    private val basicOptionsDialogShowState: MutableState<Boolean> = mutableStateOf(false)
    override var basicOptionsDialogShow: Boolean
        get() = basicOptionsDialogShowState.value
        set(value) {
            basicOptionsDialogShowState.value = value
        }
}
