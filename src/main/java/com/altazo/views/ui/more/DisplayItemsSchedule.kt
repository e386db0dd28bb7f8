package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.ScheduleParameters

/**
 * Opens the schedule using default schedule parameters.
 */
private class DisplayItemsSchedule(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toSchedule.invoke(ScheduleParameters())
    }
}

/** The More grid's schedule item runs this on a tap. */
internal fun scheduleClick(viewModel: MoreViewModel) = DisplayItemsSchedule(viewModel)()
