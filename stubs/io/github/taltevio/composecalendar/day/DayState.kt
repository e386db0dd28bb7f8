// Stand-in for io.github.taltevio.composecalendar.day (a Compose calendar library, not served), written
// from this project's calls: DayState<T> (date, isCurrentDay, isFromCurrentMonth, selectionState) handed
// to the day slot, and Day, the plain day it wraps.
package io.github.taltevio.composecalendar.day

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import io.github.taltevio.composecalendar.selection.SelectionState
import java.time.LocalDate

interface Day {
    val date: LocalDate
    val isCurrentDay: Boolean
    val isFromCurrentMonth: Boolean
}

@Immutable
internal data class CalendarDay(
    override val date: LocalDate,
    override val isCurrentDay: Boolean,
    override val isFromCurrentMonth: Boolean,
) : Day

@Stable
class DayState<T : SelectionState>(
    day: Day,
    val selectionState: T,
) : Day by day
