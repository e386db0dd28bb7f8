/*
 * Shows the time slots for the selected date as a horizontally scrolling row inside a parent lazy
 * list item, reading selection and loading state from the view model and writing the tapped slot
 * back to it. Each slot becomes a TimeSlotItem whose selected flag comes from
 * viewModel.selectedTimeSlot, so the row shows the view model's selection rather than holding its
 * own. While isLoadingTimeSlots is true, a spinner with the template's loading text is added after
 * the slots.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate

@OptIn(ExperimentalFoundationApi::class)
internal class ScheduleItemsRow(
    private val timeSlots: List<ITimeSlot>,
    private val viewModel: IScheduleViewModel,
    private val viewTheme: ScheduleTemplate
) {
    @Composable
    fun LazyItemScope.Content() {
        // Keeps the horizontal scroll position across recompositions of this item.
        val listState = rememberLazyListState()
        LazyRow(modifier = Modifier, state = listState) {
            // No key is given, so items are identified by position, and the index is also used to
            // look up the slot in timeSlots.
            items(timeSlots.size) {
                val timeSlot = timeSlots[it]
                TimeSlotItem(
                    modifier = Modifier.animateItemPlacement(),
                    timeSlot = timeSlot,
                    selectedDate = viewModel.selectedDate!!,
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
            // The loading entry is appended after any slots, so slots already in timeSlots stay
            // visible while it shows.
            if (viewModel.isLoadingTimeSlots) {
                item {
                    Surface {
                        Row(
                            modifier = Modifier.padding(10.dp).animateItemPlacement(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // LocalContentColor here comes from the enclosing Surface, so the
                            // spinner uses that surface's content color.
                            CircularProgressIndicator(color = LocalContentColor.current)
                            Spacer(modifier = Modifier.size(10.dp))
                            Text(
                                modifier = Modifier.padding(end = 2.dp),
                                text = viewTheme.loadingTimeSlotsText,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = viewTheme.loadingTimeSlotsTextStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
