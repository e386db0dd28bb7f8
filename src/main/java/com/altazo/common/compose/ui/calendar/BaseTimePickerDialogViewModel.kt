/*
 * Builds shared time picker dialog state from SavedStateHandle entries, each read once at
 * construction. Subclasses add the selection and click handling, and result passing is delegated
 * to DefaultSetGetResultsViewModel.
 */
package com.altazo.common.compose.ui.calendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

abstract class BaseTimePickerDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel(),
    ITimePickerViewModel,
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    /**
     * The title is Compose state, so later assignments redraw the dialog. It is empty when TITLE
     * is missing.
     */
    override var title by mutableStateOf(
        savedStateHandle["TITLE"] ?: ""
    )

    override val confirmText by mutableStateOf(
        savedStateHandle["CONFIRM_TEXT"] ?: ""
    )

    override val dismissText by mutableStateOf(
        savedStateHandle["DISMISS_TEXT"] ?: ""
    )

    /**
     * Holds the result key string, which is RESULT_TIME_IN_MILLS unless RESULT_TIME_KEY is stored.
     */
    override val resultTimeInMills: String =
        savedStateHandle["RESULT_TIME_KEY"] ?: "RESULT_TIME_IN_MILLS"

    override val titleTextAlign: TextAlign =
        if (savedStateHandle.get<Boolean>("TITLE_CENTERED") == true) TextAlign.Center else TextAlign.Start
}
