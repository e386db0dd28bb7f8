/*
 * Renders one calendar event as a lazy-list item and turns a tap into a selection toggle on the
 * shared schedule view model. A tap also resets the time-slot state, and for a reservable item it
 * loads the slots that cover the selected day. The view model's selectedDate must be non-null and
 * the item must be an IEventCalendarItem, or the item throws when it is drawn.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.common.calendar.ICalendarItem

import java.time.ZoneId

internal class EventItemContent(
    private val viewModel: IScheduleViewModel,
    private val calendarItem: ICalendarItem,
    private val isSelected:Boolean
) : @Composable LazyItemScope.() -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // animateItemPlacement is only reachable with LazyItemScope as receiver, so it is built
        // inside with(scope) before fillMaxWidth is chained.
        EventItem(
            modifier = with(scope) {
                Modifier
                    .animateItemPlacement() /*ExperimentalFoundationApi*/
            }.fillMaxWidth(),
            getSelectedDate = viewModel.selectedDate!!,
            eventItem = calendarItem as IEventCalendarItem,
            isItemSelected = isSelected,
            selectItem = { eventItem ->
                with(viewModel)
                {
                    // Tapping the item that is already selected clears the selection instead of
                    // selecting it again.
                    selectedCalendarItem =
                        if (selectedCalendarItem != eventItem) eventItem
                        else null
                    // Slots and the chosen slot are reset on every tap, deselection included, so
                    // slots from the previous item never stay visible.
                    shownTimeSlots.clear()
                    selectedTimeSlot = null
                    // Load the time slots covering the whole selected day
                    if (selectedCalendarItem is IReservable && (selectedCalendarItem as IReservable).isReservable) {
                        // The window runs from local midnight to the next local midnight; plusDays
                        // keeps local time, so on a daylight-saving change it spans 23 or 25
                        // hours, and epoch seconds times 1000 gives milliseconds.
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
}
