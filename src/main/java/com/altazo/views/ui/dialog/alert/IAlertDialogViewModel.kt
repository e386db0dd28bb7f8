/*
 * Defines the texts, alignment, flags and click handlers an alert dialog reads from its view
 * model, and inherits list scroll state and result get/set support from its two parents.
 */
package com.altazo.views.ui.dialog.alert

import androidx.compose.ui.text.style.TextAlign
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

interface IAlertDialogViewModel : ILazyListState, IViewModelSetGetResults {
    fun onConfirmClicked()
    fun onDismissClicked()
    fun onNeutralClicked()
    fun onBackClicked()
    val title: String
    val titleTextAlign: TextAlign
    val message: String
    val messageEncoded: Boolean
    val messageTextAlign: TextAlign
    val navigationOnConfirm: String
    val confirmText: String
    val dismissText: String
    val neutralText: String
    /**
     * Optional callback; null is allowed.
     */
    val afterDismissed: (() -> Unit)?
    val listeners: List<IAlertDialogListener>
    val resultKey: String
    val listenerKey: String

    companion object {
        /**
         * The key's value is the same text as its name.
         */
        const val ALERT_DIALOG_LISTENER_DATASTORE_KEY = "ALERT_DIALOG_LISTENER_DATASTORE_KEY"
    }
}
