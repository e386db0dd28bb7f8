/*
 * Passes resultTimeInMills and a date to setResult: confirm and back send the stored selected
 * date, while dismiss always sends -1.
 */
package com.altazo.common.compose.ui.calendar

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

class TimePickerDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseTimePickerDialogViewModel(savedStateHandle) {

    /**
     * Starts at -1, the same value onDismissClicked reports, so confirming before any date is set
     * gives the same result as dismissing.
     */
    override var selectedDateInMills: Long = -1L

    override fun onConfirmClicked() {
        setResult(
            resultTimeInMills,
            selectedDateInMills
        )
    }

    override fun onDismissClicked() {
        setResult(
            resultTimeInMills,
            -1
        )
    }

    override fun onBackClicked() {
        setResult(
            resultTimeInMills,
            selectedDateInMills
        )
    }

}
