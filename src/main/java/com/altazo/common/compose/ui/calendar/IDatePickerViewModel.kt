/*
 * Contract between the date picker dialog and its view model: the display texts, the editable
 * selection in milliseconds, the result key and the three click callbacks.
 */
package com.altazo.common.compose.ui.calendar

import androidx.compose.ui.text.style.TextAlign

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

interface IDatePickerViewModel : IViewModelSetGetResults {
    var selectedDateInMills: Long
    val titleTextAlign: TextAlign
    val title: String
    val confirmText: String
    val dismissText: String
    val resultDateInMills: String

    fun onConfirmClicked()
    fun onDismissClicked()
    fun onBackClicked()
}
