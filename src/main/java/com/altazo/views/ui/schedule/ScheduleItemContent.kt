/*
 * Renders the schedule's month calendar as one lazy-list item. Its day cells, month header, week
 * header and month container all take their colors from the CalendarTemplate. A small progress
 * spinner is laid over the top-end corner while the view model reports that the calendar is
 * loading. The view model passed in must also implement ILazyRmItemPager and ICalendarViewModel,
 * because it is cast to both when the calendar is built.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.calendar.CalendarView
import com.altazo.common.calendar.CustomDayUI
import com.altazo.common.calendar.CustomMonthContainer
import com.altazo.common.calendar.CustomMonthHeaderUI
import com.altazo.common.calendar.CustomWeekHeaderUI
import com.altazo.common.calendar.DayDefaults
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.compose.ui.theme.templates.common.CalendarTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager

/**
 * The view model and theme are fixed when the item lambda is created, so a different theme needs a
 * new instance.
 */
internal class ScheduleItemContent(
    private val viewModel: IScheduleViewModel,
    private val calendarTheme: CalendarTemplate
) : @Composable LazyItemScope.() -> Unit {

    /**
     * The LazyItemScope receiver is accepted but not used here, unlike in the event item, which
     * uses it for placement animation.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // TopStart keeps the calendar anchored at the top-left, and the Box lets the later spinner
        // overlap it instead of taking its own layout slot.
        Box(contentAlignment = Alignment.TopStart) {
            // The same view model object is handed in as pager and as calendar model, so both
            // roles read and update one shared state. A view model that lacks either interface
            // throws ClassCastException here.
            CalendarView(
                modifier = Modifier,
                viewModel = viewModel as ILazyRmItemPager,
                calendarView = viewModel as ICalendarViewModel,
                dayContent = { it ->
                    CustomDayUI(
                        viewModel,
                        it,
                        colors = DayDefaults.dayColors(
                            containerColor = calendarTheme.customDaySelectionContainerColor,
                            contentColor = calendarTheme.customDaySelectionContentColor,

                            defaultContentColor = calendarTheme.customDayContentColor,
                            outOfMonthContentColor = calendarTheme.customDayOutOfMonthContentColor,

                            currentDayBorderColor = calendarTheme.customDayCurrentDayBorderColor,
                            currentDayContainerColor = calendarTheme.customDayCurrentDayContainerColor,
                            currentDayContentColor = calendarTheme.customDayCurrentDayContentColor,

                            highlightBorderColor = calendarTheme.customDayHighlightBorderColor,
                            highlightStartColor = calendarTheme.customDayHighlightStartColor,
                            highlightMidColor = calendarTheme.customDayHighlightMidColor,
                            highlightEndColor = calendarTheme.customDayHighlightEndColor
                        )
                    )
                },
                monthHeader = { it ->
                    CustomMonthHeaderUI(
                        viewModel,
                        it,
                        monthHeaderContainerColor = calendarTheme.customMonthHeaderContainerColor,
                        monthHeaderContentColor = calendarTheme.customMonthHeaderContentColor)

                },
                weekHeader = {
                    CustomWeekHeaderUI(
                        viewModel,
                        it,
                        weekHeaderContainerColor = calendarTheme.customWeekHeaderContainerColor,
                        weekHeaderContentColor = calendarTheme.customWeekHeaderContentColor)

                },
                monthContainer = { content ->
                    CustomMonthContainer(
                        containerColor = calendarTheme.customMonthContainerColor,
                        contentColor = calendarTheme.customMonthContainerContentColor,
                        contentPadding = content)
                }
            )
            // This is invoked on each composition of the item, after the calendar and before the
            // loading flag is read.
            viewModel.defaultLoadStateListener()
            if (viewModel.isLoadingCalendar) {
                // The spinner is emitted after CalendarView, so it draws on top of the calendar.
                // It is aligned top-end with 5 dp inset and takes the ambient content color so it
                // matches the surrounding text.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(5.dp),
                    color = LocalContentColor.current
                )
            }
        }
    }
}
