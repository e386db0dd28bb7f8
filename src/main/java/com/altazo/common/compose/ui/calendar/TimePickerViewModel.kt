package com.altazo.common.compose.ui.calendar

import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * A time picker view model built from its texts and callbacks, for a picker shown outside the
 * navigation destination (e.g. in a preview): the buttons call the given callbacks, and the
 * picked time is kept in selectedDateInMills.
 */
class TimePickerViewModel(
    override val dismissText: String,
    override val confirmText: String,
    override var navController: NavController,
    private val onDismissClicked: () -> Unit,
    private val onConfirmClicked: () -> Unit,
    override val title: String = "",
    override val titleTextAlign: TextAlign = TextAlign.Start,
    override val resultTimeInMills: String = "RESULT_TIME_IN_MILLS",
) : ITimePickerViewModel {
    override var selectedDateInMills: Long = -1L

    override val currentBackStackEntry: NavBackStackEntry?
        get() = navController.currentBackStackEntry
    override val previousBackStackEntry: NavBackStackEntry?
        get() = navController.previousBackStackEntry

    override fun onConfirmClicked() = onConfirmClicked.invoke()

    override fun onDismissClicked() = onDismissClicked.invoke()

    override fun onBackClicked() {
        navController.popBackStack()
    }
}
