/*
 * Builds shared date picker dialog state from SavedStateHandle entries, each read once at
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

abstract class BaseDatePickerDialogViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), IDatePickerViewModel,
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    /**
     * The title is Compose state, so assigning it later redraws whatever reads it. A missing TITLE
     * entry gives an empty string.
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
     * This holds the result key, not a date. It falls back to RESULT_DATE_IN_MILLS when
     * RESULT_DATE_KEY is absent.
     */
    override val resultDateInMills: String =
        savedStateHandle["RESULT_DATE_KEY"] ?: "RESULT_DATE_IN_MILLS"

    /**
     * Only a stored true centers the title; a missing or false entry gives Start.
     */
    override val titleTextAlign: TextAlign =
        if (savedStateHandle.get<Boolean>("TITLE_CENTERED") == true) TextAlign.Center else TextAlign.Start
}
