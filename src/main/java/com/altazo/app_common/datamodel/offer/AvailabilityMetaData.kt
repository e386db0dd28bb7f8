/*
 * Holds one availability window as an ITimeSlot, adding an id and a Compose-observable selection
 * flag. Equality and hashing rest on availabilityId alone, so two instances with the same id match
 * whatever their dates or time zone.
 */
package com.altazo.app_common.datamodel.offer

import androidx.compose.runtime.mutableStateOf
import com.altazo.common.calendar.ITimeSlot

data class AvailabilityMetaData(
    val availabilityId: Long = -1,
    override val startDate: Long = 0,
    override val endDate: Long = 0,
    override val dayOfWeek: Int = 1,
    override val startTime: Long = 0,
    override val endTime: Long = 0,
    override val timeZone: String = ""
) : ITimeSlot {

    val startDate_2: Long
        get() = startDate

    val endDate_2: Long
        get() = endDate

    override val timeSlotId: Long
        get() = availabilityId

    /**
     * Lives outside the constructor, so copy() starts unselected, and composables that read
     * isSelected recompose when it changes.
     */
    private val selectedState = mutableStateOf(false)

    override var isSelected: Boolean
        get() = selectedState.value
        set(value) { selectedState.value = value }

    override fun toString(): String {
        return "AvailabilityMetaData(availabilityId=$availabilityId, startDate=$startDate_2, endDate=$endDate_2, " +
            "dayOfWeek=$dayOfWeek, startTime=$startTime, endTime=$endTime, timeZone='$timeZone')"
    }

    // Two availabilities are equal when they share the same availabilityId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AvailabilityMetaData
        // Every instance left at the default id of -1 compares equal to every other.
        return availabilityId == other.availabilityId
    }

    override fun hashCode(): Int {
        return availabilityId.hashCode()
    }

}
