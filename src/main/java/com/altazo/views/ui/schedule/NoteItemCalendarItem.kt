package com.altazo.views.ui.schedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.note.Note
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ITimeSlot

/**
 * A scheduled note on the schedule calendar, shown between its start and end dates.
 */
class NoteItemCalendarItem(override val item: Note) : ICalendarItem {

    override val id: Long
        get() = item.noteId

    override val type: String
        get() = item.contentType

    override var isSelected: Boolean by mutableStateOf(false)

    override val startDate: Long
        get() = item.startDateInMills

    override val endDate: Long
        get() = item.endDateInMills

    override val title: String
        get() = item.noteTitle

    override val locationDescription: String
        get() = item.noteDescription

    override val timeSlots: List<ITimeSlot>
        get() = listOf()

    /**
     * A note counts only once it exists and has both dates set.
     */
    override fun isValidItem(): Boolean =
        item.isValidNote() && item.startDateInMills != Long.MIN_VALUE && item.endDateInMills != Long.MIN_VALUE

    override fun equals(other: Any?) = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        else -> id == (other as NoteItemCalendarItem).id
    }

    override fun hashCode() = id.hashCode()
}
