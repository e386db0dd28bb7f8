// Stand-in for io.github.taltevio.composecalendar.header.WeekState (a Compose calendar library, not
// served), written from this project's use (the week header slot of ComposableSingletons$WeekCalendarKt):
// the shown week, identified by its first day, which the default week header moves back and forth.
package io.github.taltevio.composecalendar.header

import androidx.compose.runtime.Stable
import java.time.LocalDate

@Stable
interface WeekState {
    /** First day of the shown week. */
    var currentWeekStart: LocalDate
    val currentWeek: List<LocalDate>
        get() = (0L until 7L).map { currentWeekStart.plusDays(it) }
}
