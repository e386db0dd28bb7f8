/*
 * Draws one item of the scores list as a themed calendar, with a progress spinner laid over it
 * while calendar data loads. CalendarView is driven by calendarVm and is given four slot lambdas.
 * They build the day cells, the month header, the week header and the month container, and each
 * takes its colors from the theme's calendar template. The scores view model is read for just one
 * thing: its loading flag, which decides whether the spinner is shown. Both the calendar and the
 * spinner sit in one Box, so the spinner overlays the calendar instead of taking its own space.
 */
package com.altazo.app.ui.scores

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
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * This is declared as an extension on LazyItemScope, so it can only be called from inside an item
 * block of a lazy list.
 */
@Composable
internal fun LazyItemScope.ScoresListViewItem(
    calendarVm: ICalendarViewModel,
    viewModel: IScoresListViewModel
) {
    // Get the theme templates
    val theme = LocalThemeTemplate.current
    // Every color handed to the custom day, header and container slots below comes from this
    // calendar template.
    val calendarTemplate = theme.calendarTemplate()
    val templateConfig = theme.scheduleTemplate()

    // The spinner is emitted after CalendarView, so it is drawn on top of the calendar and does
    // not shift the calendar's layout.
    Box {
        // The arguments are positional: a modifier, the view model, then the day, month-header,
        // week-header and month-container slots, in that order. The eleven colors passed to
        // DayDefaults.dayColors are positional too, so changing their order changes which color is
        // used for which state.
        CalendarView(
            Modifier,
            calendarVm,
            { dayState ->
                CustomDayUI(
                    calendarVm,
                    dayState,
                    DayDefaults.dayColors(
                        calendarTemplate.customDaySelectionContainerColor,
                        calendarTemplate.customDaySelectionContentColor,
                        calendarTemplate.customDayContentColor,
                        calendarTemplate.customDayOutOfMonthContentColor,
                        calendarTemplate.customDayCurrentDayBorderColor,
                        calendarTemplate.customDayCurrentDayContainerColor,
                        calendarTemplate.customDayCurrentDayContentColor,
                        calendarTemplate.customDayHighlightBorderColor,
                        calendarTemplate.customDayHighlightStartColor,
                        calendarTemplate.customDayHighlightMidColor,
                        calendarTemplate.customDayHighlightEndColor
                    )
                )
            },
            { monthState ->
                CustomMonthHeaderUI(
                    calendarVm,
                    monthState,
                    calendarTemplate.customMonthHeaderContainerColor,
                    calendarTemplate.customMonthHeaderContentColor
                )
            },
            { daysOfWeek ->
                CustomWeekHeaderUI(
                    calendarVm,
                    daysOfWeek,
                    calendarTemplate.customWeekHeaderContainerColor,
                    calendarTemplate.customWeekHeaderContentColor
                )
            },
            { content ->
                CustomMonthContainer(
                    calendarTemplate.customMonthContainerColor,
                    calendarTemplate.customMonthContainerContentColor,
                    content
                )
            }
        )
        // Loading indicator in the top-end corner while calendar data loads
        if (viewModel.isLoadingCalendar) {
            // The spinner uses the ambient LocalContentColor, and align is available here because
            // the call sits inside the Box's scope.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp),
                color = LocalContentColor.current
            )
        }
    }
}
