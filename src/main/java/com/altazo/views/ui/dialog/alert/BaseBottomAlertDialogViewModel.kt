/*
 * Backs a bottom alert dialog the same way, minus the encoded flag, alignments, navigation target
 * and listeners. Title, message, button texts and result key come from SavedStateHandle arguments.
 * Missing texts become empty strings and a missing result key becomes "SELECTED_ACTION". Texts are
 * held in Compose MutableState, and lazy list state and result handling are delegated to default
 * implementations.
 */
package com.altazo.views.ui.dialog.alert

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

abstract class BaseBottomAlertDialogViewModel(savedStateHandle: SavedStateHandle): ViewModel(),
    IBottomAlertDialogViewModel,
    ILazyListState by DefaultLazyListState(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    /**
     * Read once when the view model is built; only title can change afterwards, through its
     * setter.
     */
    private val titleState :MutableState<String> = mutableStateOf(savedStateHandle["TITLE"] ?: "")
    private val messageState: MutableState<String> = mutableStateOf(savedStateHandle["MESSAGE"] ?: "")
    private val confirmTextState: MutableState<String> = mutableStateOf(savedStateHandle["CONFIRM_TEXT"] ?: "")
    private val neutralTextState: MutableState<String> = mutableStateOf(savedStateHandle["NEUTRAL_TEXT"] ?: "")
    private val dismissTextState: MutableState<String> = mutableStateOf(savedStateHandle["DISMISS_TEXT"] ?: "")
    override val resultKey: String = savedStateHandle["RESULT_KEY"] ?: "SELECTED_ACTION"

    /**
     * REQUIRED OVERRIDES
     */
    override var title: String
        get() = titleState.value
        set(value) {
            // Assigning here recomposes any composable that read title.
            titleState.value = value
        }
    override val message: String
        get() = messageState.value
    override val confirmText: String
        get() = confirmTextState.value
    override val neutralText: String
        get() = neutralTextState.value
    override val dismissText: String
        get() = dismissTextState.value
}
