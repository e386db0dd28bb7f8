/*
 * Builds an ITimePickerViewModel with fixed title, alignment, button texts and result key, and
 * click handlers that do nothing. Lazy-list state and result handling are delegated to
 * DefaultLazyListState and DefaultSetGetResultsViewModel objects created for each instance.
 */
@file:JvmName("TimePickerDialogViewModelKt")

package com.altazo.common.compose.ui.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

/**
 * Each call creates a new instance with its own delegates, so no state is shared between returned
 * objects.
 */
fun getTimePickerDialogVMPlaceholder(): ITimePickerViewModel {
    class TimePickerDialogVMPlaceholder :
        ITimePickerViewModel,
        ILazyListState by DefaultLazyListState(),
        IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
        override var selectedDateInMills: Long = -1L
        override val titleTextAlign: TextAlign = TextAlign.Center
        override val title: String = "Title"
        override val confirmText: String = "Yep"
        override val dismissText: String = "Nop"
        /**
         * A fixed key string; because the handlers below are empty, no result is ever set under
         * it.
         */
        override val resultTimeInMills: String = "RESULT_TIME_IN_MILLS"

        /**
         * Confirm, dismiss and back all do nothing, and selectedDateInMills stays -1 unless a
         * caller assigns it.
         */
        override fun onConfirmClicked() {
        }

        override fun onDismissClicked() {
        }

        override fun onBackClicked() {
        }
    }
    return TimePickerDialogVMPlaceholder()
}
