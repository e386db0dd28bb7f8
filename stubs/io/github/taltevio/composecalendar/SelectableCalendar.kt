// Stand-in for io.github.taltevio.composecalendar.SelectableCalendar / rememberSelectableCalendarState (a
// Compose calendar library, not served), written from this project's calls in CalendarView: a month grid
// with header, days-of-week row and day slots, the month changed through the header (or, when
// userScrollEnabled, by a horizontal swipe), and a state holding the shown month and the selection.
package io.github.taltevio.composecalendar

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import io.github.taltevio.composecalendar.day.CalendarDay
import io.github.taltevio.composecalendar.day.DayState
import io.github.taltevio.composecalendar.day.DefaultDay
import io.github.taltevio.composecalendar.header.DefaultMonthHeader
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import io.github.taltevio.composecalendar.selection.SelectionMode
import io.github.taltevio.composecalendar.selection.SelectionState
import io.github.taltevio.composecalendar.week.DefaultDaysOfWeekHeader
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

private const val DefaultCalendarPagerRange = 10000L

@Composable
fun SelectableCalendar(
    modifier: Modifier = Modifier,
    firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek,
    today: LocalDate = LocalDate.now(),
    showAdjacentMonths: Boolean = true,
    userScrollEnabled: Boolean = true,
    calendarState: CalendarState<DynamicSelectionState> = rememberSelectableCalendarState(),
    dayContent: @Composable BoxScope.(DayState<DynamicSelectionState>) -> Unit = { DefaultDay(it) },
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit = { DefaultMonthHeader(it) },
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit = { DefaultDaysOfWeekHeader(it) },
    monthContainer: @Composable (content: @Composable (PaddingValues) -> Unit) -> Unit = { content ->
        Box { content(PaddingValues()) }
    },
) {
    Calendar(
        modifier = modifier,
        firstDayOfWeek = firstDayOfWeek,
        today = today,
        showAdjacentMonths = showAdjacentMonths,
        userScrollEnabled = userScrollEnabled,
        calendarState = calendarState,
        dayContent = dayContent,
        monthHeader = monthHeader,
        weekHeader = weekHeader,
        monthContainer = monthContainer,
    )
}

@Composable
fun rememberSelectableCalendarState(
    initialMonth: YearMonth = YearMonth.now(),
    minMonth: YearMonth = initialMonth.minusMonths(DefaultCalendarPagerRange),
    maxMonth: YearMonth = initialMonth.plusMonths(DefaultCalendarPagerRange),
    initialSelection: List<LocalDate> = emptyList(),
    initialSelectionMode: SelectionMode = SelectionMode.Single,
    confirmSelectionChange: (newValue: List<LocalDate>) -> Boolean = { true },
    monthState: MonthState = rememberSaveable(saver = MonthState.Saver()) {
        MonthState(initialMonth = initialMonth, minMonth = minMonth, maxMonth = maxMonth)
    },
    selectionState: DynamicSelectionState = rememberSaveable(saver = DynamicSelectionState.Saver(confirmSelectionChange)) {
        DynamicSelectionState(confirmSelectionChange, initialSelection, initialSelectionMode)
    },
): CalendarState<DynamicSelectionState> = remember { CalendarState(monthState, selectionState) }

@Composable
private fun <T : SelectionState> Calendar(
    modifier: Modifier,
    firstDayOfWeek: DayOfWeek,
    today: LocalDate,
    showAdjacentMonths: Boolean,
    userScrollEnabled: Boolean,
    calendarState: CalendarState<T>,
    dayContent: @Composable BoxScope.(DayState<T>) -> Unit,
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit,
    weekHeader: @Composable BoxScope.(List<DayOfWeek>) -> Unit,
    monthContainer: @Composable (content: @Composable (PaddingValues) -> Unit) -> Unit,
) {
    val monthState = calendarState.monthState
    val daysOfWeek = remember(firstDayOfWeek) {
        (0L until 7L).map { firstDayOfWeek.plus(it) }
    }
    val swipeModifier = if (userScrollEnabled) {
        Modifier.pointerInput(monthState) {
            var total = 0f
            detectHorizontalDragGestures(
                onDragStart = { total = 0f },
                onDragEnd = {
                    val threshold = 48.dp.toPx()
                    if (total > threshold) monthState.currentMonth = monthState.currentMonth.minusMonths(1)
                    if (total < -threshold) monthState.currentMonth = monthState.currentMonth.plusMonths(1)
                },
                onHorizontalDrag = { _, dragAmount -> total += dragAmount },
            )
        }
    } else {
        Modifier
    }
    Column(modifier = modifier.then(swipeModifier)) {
        monthHeader(monthState)
        monthContainer { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    weekHeader(daysOfWeek)
                }
                monthWeeks(monthState.currentMonth, firstDayOfWeek, today).forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        week.forEach { day ->
                            Box(modifier = Modifier.weight(1f)) {
                                if (showAdjacentMonths || day.isFromCurrentMonth) {
                                    dayContent(DayState(day, calendarState.selectionState))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The weeks that show the month: whole weeks from the one holding the 1st to the one holding the last day. */
private fun monthWeeks(month: YearMonth, firstDayOfWeek: DayOfWeek, today: LocalDate): List<List<CalendarDay>> {
    val first = month.atDay(1)
    val last = month.atEndOfMonth()
    val offset = ((first.dayOfWeek.value - firstDayOfWeek.value) + 7) % 7
    var weekStart = first.minusDays(offset.toLong())
    val weeks = ArrayList<List<CalendarDay>>()
    while (!weekStart.isAfter(last)) {
        weeks.add((0L until 7L).map { i ->
            val date = weekStart.plusDays(i)
            CalendarDay(date = date, isCurrentDay = date == today, isFromCurrentMonth = YearMonth.from(date) == month)
        })
        weekStart = weekStart.plusWeeks(1)
    }
    return weeks
}
