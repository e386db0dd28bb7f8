// Stand-in for io.github.taltevio.composecalendar.CalendarState (a Compose calendar library, not served),
// written from this project's calls: CalendarState<DynamicSelectionState> with monthState and
// selectionState, kept by the calendar view models.
package io.github.taltevio.composecalendar

import androidx.compose.runtime.Stable
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.selection.SelectionState

@Stable
class CalendarState<T : SelectionState>(
    val monthState: MonthState,
    val selectionState: T,
)
