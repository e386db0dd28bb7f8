/*
 * Declares the state a calendar screen shares: a loading flag, the item lists, the shown and
 * selected time slots, the library's calendar and month state, and the selected date and item,
 * with per-date queries for highlighting and item counts.
 */
package com.altazo.common.calendar

import io.github.taltevio.composecalendar.CalendarState
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import java.time.LocalDate

interface ICalendarViewModel {
    var isLoadingCalendar: Boolean

    val calendarItemLists: List<ICalendarItemList>
    var shownTimeSlots: MutableList<ITimeSlot>
    var selectedTimeSlot: ITimeSlot?

    var calendarState: CalendarState<DynamicSelectionState>?
    var monthState: MonthState?
    var selectedDate: LocalDate?
    var selectedCalendarItem: ICalendarItem?

    fun onMonthChanged()

    fun isStartHighlightSpan(date: LocalDate): Boolean
    fun isEndHighlightSpan(date: LocalDate): Boolean
    fun isMidHighlightSpan(date: LocalDate): Boolean


    fun numberOfItemsOnDay(date: LocalDate): Int
}
