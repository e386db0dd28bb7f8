/*
 * Holds a list of calendar items and picks out those that fall on a given date. The date becomes a
 * window from midnight in the device zone to the next midnight, and each valid item's start and
 * end instants are tested against it. Items that have time slots must also have a slot on the
 * date's weekday.
 */
package com.altazo.common.calendar

import androidx.compose.runtime.Composable
import java.time.LocalDate
import java.time.ZoneId

interface ICalendarItemList {
    val calendarItems: List<ICalendarItem>
    val needsUpdate: Boolean

    @Composable
    fun Update()

    fun getCalendarItemsOnDay(day: LocalDate): List<ICalendarItem> {
        val result = mutableListOf<ICalendarItem>()
        val calendarItems = calendarItems
        val dayOfWeek = day.dayOfWeek.value // 1 is monday by ISO 8601, 7 is sunday
        // isEqual, isAfter and isBefore compare instants, so the UTC-zoned item times line up with
        // this device-zone window without conversion.
        val startOfDay = day.atStartOfDay(ZoneId.systemDefault())
        val endOfDay = startOfDay.plusDays(1)

        calendarItems.forEach { calendarItem ->

            if (calendarItem.isValidItem()) {

                val startDateTime = calendarItem.startDateTime()
                val endDateTime = calendarItem.endDateTime()

                // With no slots, the item's own start and end dates alone decide whether it
                // appears.
                if (calendarItem.timeSlots.isEmpty()) {
                    // A start exactly at this midnight counts, but a start exactly at the next
                    // midnight belongs to the next day.
                    val startsToday =
                        (startDateTime.isEqual(startOfDay) ||
                                (startDateTime.isAfter(startOfDay) && startDateTime.isBefore(
                                    endOfDay
                                )))
                    // An end exactly at the next midnight counts, but an end exactly at this
                    // midnight does not, so an item ending at midnight is shown only on the
                    // earlier day.
                    val endsToday =
                        (endDateTime.isAfter(startOfDay) && endDateTime.isBefore(endOfDay)) || endDateTime.isEqual(
                            endOfDay
                        )
                    // Both bounds are strict, since items touching either edge are already caught
                    // by the two checks above.
                    val spanningToday =
                        startDateTime.isBefore(startOfDay) && endDateTime.isAfter(endOfDay)

                    if (startsToday || endsToday || spanningToday)
                        result += calendarItem

                } else {
                    // The item is checked against its first slot on this weekday, so it is added
                    // at most once even when several slots fall on the same weekday.
                    calendarItem.timeSlots.firstOrNull { it.dayOfWeek == dayOfWeek }?.let { timeSlot ->
                        if (timeSlot.dayOfWeek == dayOfWeek) {
                            val startsToday =
                                (startDateTime.isEqual(startOfDay) ||
                                        (startDateTime.isAfter(startOfDay) && startDateTime.isBefore(
                                            endOfDay
                                        )))
                            val endsToday =
                                (endDateTime.isAfter(startOfDay) && endDateTime.isBefore(endOfDay)) || endDateTime.isEqual(
                                    endOfDay
                                )
                            val spanningToday =
                                startDateTime.isBefore(startOfDay) && endDateTime.isAfter(endOfDay)

                            if (startsToday || endsToday || spanningToday)
                                result += calendarItem
                        }
                    }
                }
            }
        }

        return result
    }
}
