/*
 * Holds alert dialog texts, visibility and dismissibility as Compose snapshot state, so a
 * composable reading these properties recomposes when any of them is written. Each public property
 * is a get/set view over a private MutableState, while the three callback slots are ordinary
 * fields. Texts start empty, and the dialog starts hidden and dismissible.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog

class DefaultShowAlertDialogViewModel : IViewModelShowAlertDialog {
    private val alertDialogTitleState: MutableState<String> = mutableStateOf("")
    override var alertDialogTitle: String
        get() = alertDialogTitleState.value
        set(value) {
            alertDialogTitleState.value = value
        }
    private val alertDialogMsgState: MutableState<String> = mutableStateOf("")
    override var alertDialogMsg: String
        get() = alertDialogMsgState.value
        set(value) {
            alertDialogMsgState.value = value
        }
    private val alertDialogConfirmTextState: MutableState<String> = mutableStateOf("")
    override var alertDialogConfirmText: String
        get() = alertDialogConfirmTextState.value
        set(value) {
            alertDialogConfirmTextState.value = value
        }
    private val alertDialogDismissTextState: MutableState<String> = mutableStateOf("")
    override var alertDialogDismissText: String
        get() = alertDialogDismissTextState.value
        set(value) {
            alertDialogDismissTextState.value = value
        }
    /**
     * These callbacks are not snapshot state, so replacing one does not by itself trigger
     * recomposition; a composition only picks up a new lambda when it recomposes for another
     * reason.
     */
    override var alertDialogConfirmAction: (() -> Unit)? = null
    override var alertDialogDismissAction: (() -> Unit)? = null
    override var alertDialogDismissRequest: (() -> Unit)? = null
    /**
     * Starts true, so the dialog counts as dismissible unless a caller sets this to false.
     */
    private val alertDialogCanBeDismissedState: MutableState<Boolean> = mutableStateOf(true)
    override var alertDialogCanBeDismissed: Boolean
        get() = alertDialogCanBeDismissedState.value
        set(value) {
            alertDialogCanBeDismissedState.value = value
        }
    /**
     * Starts false; because this is state, writing it makes any composition that reads it
     * recompose and read the other fields again.
     */
    private val alertDialogShowState: MutableState<Boolean> = mutableStateOf(false)
    override var alertDialogShow: Boolean
        get() = alertDialogShowState.value
        set(value) {
            alertDialogShowState.value = value
        }
}
