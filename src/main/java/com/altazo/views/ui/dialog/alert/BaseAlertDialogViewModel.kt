/*
 * Backs an alert dialog by reading its title, message, button texts, alignments, result key,
 * navigation target and listener key from SavedStateHandle arguments. A missing entry becomes an
 * empty string, false or a fixed key. Texts sit in Compose MutableState, so composables reading
 * them recompose when the title is reassigned. Lazy list state and result set/get behaviour are
 * delegated to default implementations.
 */
package com.altazo.views.ui.dialog.alert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

abstract class BaseAlertDialogViewModel(savedStateHandle: SavedStateHandle): ViewModel(),
    IAlertDialogViewModel,
    ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    /**
     * OPTIONAL OVERRIDE
     */
    override var afterDismissed: (() -> Unit)? = null
    /**
     * Each argument is read once at construction, so later changes to the SavedStateHandle entry
     * don't reach this state.
     */
    private val titleState :MutableState<String> = mutableStateOf(savedStateHandle["TITLE"] ?: "")
    private val messageEncodedState: MutableState<Boolean> = mutableStateOf(savedStateHandle["MESSAGE_ENCODED"] ?: false)
    private val messageState: MutableState<String> = mutableStateOf(savedStateHandle["MESSAGE"] ?: "")
    private val confirmTextState: MutableState<String> = mutableStateOf(savedStateHandle["CONFIRM_TEXT"] ?: "")
    private val neutralTextState: MutableState<String> = mutableStateOf(savedStateHandle["NEUTRAL_TEXT"] ?: "")
    private val dismissTextState: MutableState<String> = mutableStateOf(savedStateHandle["DISMISS_TEXT"] ?: "")
    override val resultKey: String = savedStateHandle["RESULT_KEY"] ?: "SELECTED_ACTION"
    /**
     * Only an explicit true centres the title: a missing entry and false both give
     * TextAlign.Start.
     */
    override val titleTextAlign: TextAlign = if (savedStateHandle.get<Boolean>("TITLE_CENTERED") == true) TextAlign.Center else TextAlign.Start
    override val messageTextAlign: TextAlign = if (savedStateHandle.get<Boolean>("MESSAGE_CENTERED") == true) TextAlign.Center else TextAlign.Start
    private val navigationOnConfirmState: MutableState<String> = mutableStateOf(savedStateHandle["NAVIGATION_ON_CONFIRM"] ?: "")
    override val listenerKey: String = savedStateHandle["LISTENER_KEY"] ?: "ALERT_DIALOG_LISTENER_DATASTORE_KEY"
    /**
     * Initializers run in declaration order, so listenerKey must stay above this line, or it would
     * still be null when the lookup runs; when the lookup yields nothing the list is empty.
     */
    override var listeners: List<IAlertDialogListener> = TemporaryDataStore.getObjectAs(listenerKey, true) ?: listOf()

    /**
     * REQUIRED OVERRIDES
     */
    override var title: String
        get() = titleState.value
        set(value) {
            // Writing the state makes composables that read title recompose; title is the only
            // value here with a setter, so all the others stay as built.
            titleState.value = value
        }
    override val messageEncoded: Boolean
        get() = messageEncodedState.value
    override val message: String
        get() = messageState.value
    override val confirmText: String
        get() = confirmTextState.value
    override val neutralText: String
        get() = neutralTextState.value
    override val dismissText: String
        get() = dismissTextState.value
    override val navigationOnConfirm: String
        get() = navigationOnConfirmState.value
}
