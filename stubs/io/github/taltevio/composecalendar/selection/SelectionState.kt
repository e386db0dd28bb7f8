// Stand-in for io.github.taltevio.composecalendar.selection (a Compose calendar library, not served),
// written from this project's calls: SelectionState (isDateSelected, onDateSelected), EmptySelectionState,
// DynamicSelectionState and SelectionMode.Single, as used by CalendarView and the calendar view models.
package io.github.taltevio.composecalendar.selection

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import java.time.LocalDate

enum class SelectionMode {
    None, Single, Multiple, Period
}

@Stable
interface SelectionState {
    fun isDateSelected(date: LocalDate): Boolean = false
    fun onDateSelected(date: LocalDate) {}
}

/** Selection state of a calendar where nothing can be selected. */
object EmptySelectionState : SelectionState

/**
 * Selection that follows [selectionMode]; every change is first offered to [confirmSelectionChange],
 * which may refuse it.
 */
@Stable
class DynamicSelectionState(
    private val confirmSelectionChange: (newValue: List<LocalDate>) -> Boolean = { true },
    selection: List<LocalDate>,
    selectionMode: SelectionMode,
) : SelectionState {

    private var _selection by mutableStateOf(selection)
    private var _selectionMode by mutableStateOf(selectionMode)

    var selection: List<LocalDate>
        get() = _selection
        set(value) {
            if (value != selection && confirmSelectionChange(value)) {
                _selection = value
            }
        }

    var selectionMode: SelectionMode
        get() = _selectionMode
        set(value) {
            if (value != selectionMode) {
                _selection = emptyList()
                _selectionMode = value
            }
        }

    override fun isDateSelected(date: LocalDate): Boolean = when (selectionMode) {
        SelectionMode.Period -> {
            val start = selection.minOrNull()
            val end = selection.maxOrNull()
            start != null && end != null && !date.isBefore(start) && !date.isAfter(end)
        }
        else -> selection.contains(date)
    }

    override fun onDateSelected(date: LocalDate) {
        selection = newSelection(date)
    }

    private fun newSelection(date: LocalDate): List<LocalDate> = when (selectionMode) {
        SelectionMode.None -> emptyList()
        SelectionMode.Single -> if (date == selection.firstOrNull()) emptyList() else listOf(date)
        SelectionMode.Multiple -> if (selection.contains(date)) selection - date else selection + date
        SelectionMode.Period -> {
            val start = selection.minOrNull()
            when {
                start == null || date.isBefore(start) -> listOf(date)
                date == start -> emptyList()
                else -> generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(date) }.toList()
            }
        }
    }

    companion object {
        @Suppress("FunctionName")
        fun Saver(
            confirmSelectionChange: (newValue: List<LocalDate>) -> Boolean,
        ): Saver<DynamicSelectionState, Any> = listSaver(
            save = { state -> listOf(state.selectionMode.name) + state.selection.map { it.toString() } },
            restore = { saved ->
                DynamicSelectionState(
                    confirmSelectionChange = confirmSelectionChange,
                    selection = saved.drop(1).map { LocalDate.parse(it) },
                    selectionMode = SelectionMode.valueOf(saved.first()),
                )
            }
        )
    }
}
