/*
 * Reads the dialog's configuration once from the SavedStateHandle when it is built and exposes it
 * through ITextInputDialogViewModel. List state and result storage come from the default
 * delegates. The texts are held in Compose state, so composables that read them recompose on
 * change. Only textInput changes afterwards, through onTextInputChanged. Subclasses supply the
 * keyboard, confirm, dismiss and back handlers.
 */
package com.altazo.views.ui.dialog.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

abstract class BaseTextInputDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel(),
    ITextInputDialogViewModel, ILazyListState by DefaultLazyListState(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
    /**
     * When no key is passed, the result entries are named "TEXT_INPUT" and "BUTTON_INPUT", the
     * same names the preview view model uses.
     */
    override val resultTextKey: String = savedStateHandle["RESULT_TEXT_KEY"] ?: "TEXT_INPUT"
    override val resultButtonKey: String = savedStateHandle["RESULT_BUTTON_KEY"] ?: "BUTTON_INPUT"

    /**
     * Only an explicit true centres the text; a missing key or false gives Start.
     */
    override val titleTextAlign: TextAlign = if (savedStateHandle.get<Boolean>("TITLE_CENTERED") == true) {
        TextAlign.Center
    } else {
        TextAlign.Start
    }
    override val messageTextAlign: TextAlign = if (savedStateHandle.get<Boolean>("MESSAGE_CENTERED") == true) {
        TextAlign.Center
    } else {
        TextAlign.Start
    }

    /**
     * Each missing string argument becomes an empty string rather than null.
     */
    private val titleState = mutableStateOf(savedStateHandle.get<String>("TITLE") ?: "")
    override val title: String
        get() = titleState.value

    private val placeholderTextState = mutableStateOf(savedStateHandle.get<String>("PLACEHOLDER_TEXT") ?: "")
    override val placeholderText: String
        get() = placeholderTextState.value

    private val messageState = mutableStateOf(savedStateHandle.get<String>("MESSAGE") ?: "")
    override val message: String
        get() = messageState.value

    /**
     * Starts from INITIAL_TEXT_INPUT, so the dialog can open with text already filled in.
     */
    private val textInputState = mutableStateOf(savedStateHandle.get<String>("INITIAL_TEXT_INPUT") ?: "")
    override var textInput: String
        get() = textInputState.value
        set(value) { textInputState.value = value }
    /**
     * Writes through the setter into Compose state, so the text field shows each new value.
     */
    override fun onTextInputChanged(newValue: String) {
        textInput = newValue
    }

    private val confirmTextState = mutableStateOf(savedStateHandle.get<String>("CONFIRM_TEXT") ?: "")
    override val confirmText: String
        get() = confirmTextState.value

    private val dismissTextState = mutableStateOf(savedStateHandle.get<String>("DISMISS_TEXT") ?: "")
    override val dismissText: String
        get() = dismissTextState.value
}
