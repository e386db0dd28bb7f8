/*
 * Concrete date picker view model created through injection. Each click reports a value through
 * setResult under the key held in resultDateInMills.
 */
package com.altazo.common.compose.ui.calendar

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

class DatePickerDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseDatePickerDialogViewModel(savedStateHandle = savedStateHandle) {

    // -1 means no date has been selected
    override var selectedDateInMills: Long = -1L

    override fun onConfirmClicked() {
        setResult(resultDateInMills, selectedDateInMills)
    }

    /**
     * Dismiss always reports -1 and drops the selection, while back keeps the current selection,
     * as confirm does.
     */
    override fun onDismissClicked() {
        setResult(resultDateInMills, -1)
    }

    override fun onBackClicked() {
        setResult(resultDateInMills, selectedDateInMills)
    }
}
