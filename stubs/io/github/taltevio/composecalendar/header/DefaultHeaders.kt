// Stand-in for the default headers of io.github.taltevio.composecalendar.header (a Compose calendar
// library, not served): DefaultWeekHeader(weekState) as used by ComposableSingletons$WeekCalendarKt, and
// DefaultMonthHeader(monthState), the month header SelectableCalendar shows when none is given.
package io.github.taltevio.composecalendar.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

private fun YearMonth.label(): String =
    month.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase().replaceFirstChar { it.titlecase() } + " " + year

@Composable
fun DefaultMonthHeader(
    monthState: MonthState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            enabled = monthState.currentMonth > monthState.minMonth,
            onClick = { monthState.currentMonth = monthState.currentMonth.minusMonths(1) },
            modifier = Modifier.testTag("Decrement"),
        ) { Text("<") }
        Text(
            text = monthState.currentMonth.label(),
            modifier = Modifier.testTag("MonthLabel"),
            style = MaterialTheme.typography.titleMedium,
        )
        IconButton(
            enabled = monthState.currentMonth < monthState.maxMonth,
            onClick = { monthState.currentMonth = monthState.currentMonth.plusMonths(1) },
            modifier = Modifier.testTag("Increment"),
        ) { Text(">") }
    }
}

@Composable
fun DefaultWeekHeader(
    weekState: WeekState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = { weekState.currentWeekStart = weekState.currentWeekStart.minusWeeks(1) },
            modifier = Modifier.testTag("Decrement"),
        ) { Text("<") }
        Text(
            text = YearMonth.from(weekState.currentWeekStart).label(),
            modifier = Modifier.testTag("WeekLabel"),
            style = MaterialTheme.typography.titleMedium,
        )
        IconButton(
            onClick = { weekState.currentWeekStart = weekState.currentWeekStart.plusWeeks(1) },
            modifier = Modifier.testTag("Increment"),
        ) { Text(">") }
    }
}
