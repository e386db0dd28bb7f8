package com.altazo.views.ui.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.common.calendar.CalendarView
import com.altazo.common.calendar.CustomDayUI
import com.altazo.common.calendar.CustomMonthContainer
import com.altazo.common.calendar.CustomMonthHeaderUI
import com.altazo.common.calendar.CustomWeekHeaderUI
import com.altazo.common.calendar.DayDefaults
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.ui.theme.templates.common.CalendarTemplate
import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.app_common.datamodel.offer.OfferEntity
import java.time.ZoneId

/**
 * The calendar at the top of the schedule, with a spinner while the month loads.
 */
@Composable
internal fun LazyItemScope.calendarHeader(viewModel: IScheduleViewModel, calendarTheme: CalendarTemplate) {
        // TopStart keeps the calendar pinned to the top-left; the indicator overrides this with
        // its own TopEnd alignment.
        Box(contentAlignment = Alignment.TopStart) {
            // Every colour comes from calendarTheme, so day, header and month container styling
            // changes only through the template, not here.
            CalendarView(
                modifier = Modifier,
                itemPager = viewModel as ILazyRmItemPager<OfferEntity>,
                viewModel = viewModel as ICalendarViewModel,
                dayContent = { it ->
                    CustomDayUI(
                        viewModel,
                        it,
                        colors = DayDefaults.dayColors(
                            selectionContainerColor = calendarTheme.customDaySelectionContainerColor,
                            selectionContentColor = calendarTheme.customDaySelectionContentColor,

                            contentColor = calendarTheme.customDayContentColor,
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
                        containerColor = calendarTheme.customMonthHeaderContainerColor,
                        contentColor = calendarTheme.customMonthHeaderContentColor)

                },
                weekHeader = {
                    CustomWeekHeaderUI(
                        viewModel,
                        it,
                        containerColor = calendarTheme.customWeekHeaderContainerColor,
                        contentColor = calendarTheme.customWeekHeaderContentColor)

                },
                monthContainer = { content ->
                    CustomMonthContainer(
                        containerColor = calendarTheme.customMonthContainerColor,
                        contentColor = calendarTheme.customMonthContainerContentColor,
                        content = content)
                }
            )
            // Called on every recomposition, before the loading check, so the load-state listener
            // is in place when isLoadingCalendar is read.
            viewModel.defaultLoadStateListener()
            // The spinner is drawn after the calendar in the same Box, so it sits on top of it in
            // the top-right corner instead of replacing it while loading.
            if (viewModel.isLoadingCalendar) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(5.dp),
                    color = LocalContentColor.current
                )
            }
        }
    }

/**
 * One event card of the selected day, highlighted when it is the selected one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.calendarItemCard(viewModel: IScheduleViewModel, calendarItem: ICalendarItem, isSelected: Boolean) {
        EventItem(
            modifier = with(this@calendarItemCard) {
                // Placement animation must be built inside the item scope, because
                // animateItemPlacement is only defined on LazyItemScope.
                Modifier
                    .animateItemPlacement() /*ExperimentalFoundationApi*/
            }.fillMaxWidth(),
            selectedDate = viewModel.selectedDate!!,
            calendarItem = calendarItem as IEventCalendarItem,
            isSelected = isSelected,
            onClick = { eventItem ->
                with(viewModel)
                {
                    // Tapping the selected item again clears the selection; tapping another one
                    // selects it instead.
                    selectedCalendarItem =
                        if (selectedCalendarItem != eventItem) eventItem
                        else null
                    // Old slots and the chosen slot are cleared even when nothing is selected
                    // afterwards, so no slots from a previous item stay visible.
                    shownTimeSlots.clear()
                    selectedTimeSlot = null
                    // Load the time slots covering the whole selected day
                    if (selectedCalendarItem is IReservable && (selectedCalendarItem as IReservable).isReservable) {
                        // The window runs from local midnight to the next midnight. Times are in
                        // epoch milliseconds, for example 1_700_000_000 s becomes
                        // 1_700_000_000_000 ms. selectedDate must not be null here.
                        val now = selectedDate!!.atStartOfDay(ZoneId.systemDefault())
                        val after24h = now.plusDays(1)
                        loadTimeSlots(
                            selectedCalendarItem as IReservable,
                            now.toEpochSecond() * 1000,
                            after24h.toEpochSecond() * 1000
                        )
                    }
                }
            }
        )
    }

/**
 * The selected item's time slots, in a horizontal row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.timeSlotList(timeSlots: List<ITimeSlot>, viewModel: IScheduleViewModel, scheduleTemplate: ScheduleTemplate) {
        val listState = rememberLazyListState()
        LazyRow(modifier = Modifier, state = listState) {
            // Slots are keyed by index, so animated placement follows positions rather than slot
            // identity when the list changes.
            items(timeSlots.size) {
                val timeSlot = timeSlots[it]
                TimeSlotItem(
                    modifier = Modifier.animateItemPlacement(),
                    slot = timeSlot,
                    day = viewModel.selectedDate!!,
                    isSelected = viewModel.selectedTimeSlot == timeSlot
                ) {
                    // Tapping the already selected slot clears the selection
                    viewModel.selectedTimeSlot = if (viewModel.selectedTimeSlot == it) {
                        null
                    } else {
                        it
                    }
                }
            }
            // The loading indicator is appended after any slots already shown, so partial results
            // stay visible while more load.
            if (viewModel.isLoadingTimeSlots) {
                item {
                    Surface {
                        Row(
                            modifier = Modifier.padding(10.dp).animateItemPlacement(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CircularProgressIndicator(color = LocalContentColor.current)
                            Spacer(modifier = Modifier.size(10.dp))
                            Text(
                                modifier = Modifier.padding(end = 2.dp),
                                text = scheduleTemplate.loadingTimeSlotsText,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = scheduleTemplate.loadingTimeSlotsTextStyle
                            )
                        }
                    }
                }
            }
        }
    }
