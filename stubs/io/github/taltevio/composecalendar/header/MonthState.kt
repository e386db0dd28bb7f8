// Stand-in for io.github.taltevio.composecalendar.header.MonthState (a Compose calendar library, not
// served), written from this project's calls: MonthState(initialMonth, minMonth, maxMonth) and the
// observable currentMonth, kept between minMonth and maxMonth.
package io.github.taltevio.composecalendar.header

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import java.time.YearMonth

@Stable
interface MonthState {
    var currentMonth: YearMonth
    var minMonth: YearMonth
    var maxMonth: YearMonth

    companion object {
        @Suppress("FunctionName")
        fun Saver(): Saver<MonthState, Any> = listSaver(
            save = { listOf(it.currentMonth.toString(), it.minMonth.toString(), it.maxMonth.toString()) },
            restore = { MonthState(YearMonth.parse(it[0]), YearMonth.parse(it[1]), YearMonth.parse(it[2])) }
        )
    }
}

@Suppress("FunctionName")
fun MonthState(
    initialMonth: YearMonth,
    minMonth: YearMonth = initialMonth.minusMonths(10000),
    maxMonth: YearMonth = initialMonth.plusMonths(10000),
): MonthState = MonthStateImpl(initialMonth, minMonth, maxMonth)

private class MonthStateImpl(
    initialMonth: YearMonth,
    minMonth: YearMonth,
    maxMonth: YearMonth,
) : MonthState {

    private var _currentMonth by mutableStateOf(initialMonth)
    private var _minMonth by mutableStateOf(minMonth)
    private var _maxMonth by mutableStateOf(maxMonth)

    override var currentMonth: YearMonth
        get() = _currentMonth
        set(value) {
            _currentMonth = when {
                value.isBefore(_minMonth) -> _minMonth
                value.isAfter(_maxMonth) -> _maxMonth
                else -> value
            }
        }

    override var minMonth: YearMonth
        get() = _minMonth
        set(value) {
            if (!value.isAfter(_maxMonth)) {
                _minMonth = value
                if (_currentMonth.isBefore(value)) _currentMonth = value
            }
        }

    override var maxMonth: YearMonth
        get() = _maxMonth
        set(value) {
            if (!value.isBefore(_minMonth)) {
                _maxMonth = value
                if (_currentMonth.isAfter(value)) _currentMonth = value
            }
        }
}
