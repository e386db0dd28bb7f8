/*
 * Provides a fixed-value IDatePickerViewModel that needs no SavedStateHandle or injection, as used
 * to render DatePickerDialog in ComposableSingletonsDatePickerViewKt. The JvmName annotation fixes
 * the name of the JVM class that holds this top-level function.
 */
@file:JvmName("DatePickerDialogViewModelKt")

package com.altazo.common.compose.ui.calendar

import androidx.compose.ui.text.style.TextAlign

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

/**
 * Each call returns a new object. List state and results come from the default delegates, and
 * every click handler is empty, so nothing is ever reported.
 */
fun getDatePickerDialogVMPlaceholder(): IDatePickerViewModel =
        object : IDatePickerViewModel, ILazyListState by DefaultLazyListState(),
            IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
            override var selectedDateInMills: Long = -1L
            override val titleTextAlign: TextAlign = TextAlign.Center
            override val title: String = "Title"
            override val confirmText: String = "Yep"
            override val dismissText: String = "Nop"
            override val resultDateInMills: String = "RESULT_DATE_IN_MILLS"
            override fun onConfirmClicked() {
            }

            override fun onDismissClicked() {
            }

            override fun onBackClicked() {
            }
        }
