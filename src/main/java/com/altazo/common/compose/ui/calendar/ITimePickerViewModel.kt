/*
 * Mirrors the date picker contract for time pickers, with resultTimeInMills as the result key. The
 * selection property keeps the name selectedDateInMills.
 */
package com.altazo.common.compose.ui.calendar

import androidx.compose.ui.text.style.TextAlign

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

interface ITimePickerViewModel : IViewModelSetGetResults {
    var selectedDateInMills: Long
    val titleTextAlign: TextAlign
    val title: String
    val confirmText: String
    val dismissText: String
    val resultTimeInMills: String
    fun onConfirmClicked()
    fun onDismissClicked()
    fun onBackClicked()
}
