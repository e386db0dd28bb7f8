package com.altazo.common.calendar

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

interface ICalendarItem {
    var isSelected: Boolean
    val id: Long
    val type: String
    val startDate: Long // epoch millis, resolved to date and time further down
    val endDate: Long // epoch millis, resolved to date and time further down
    val title: String
    val item: Any // this is the object behind the calendar item that can be accessed programatically
    val locationDescription: String // place to tell where the item is at, such as the building name
    val timeSlots: List<ITimeSlot>


    fun isValidItem(): Boolean

    companion object {
        /**
         * The conversion stays in UTC throughout, so startTimeString and endTimeString show UTC
         * wall time, not the device zone.
         */
        fun epochMillisToZonedDateTime(timestamp: Long): ZonedDateTime {
            return LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timestamp),
                ZoneOffset.UTC.normalized() // UTC time
            ).atZone(ZoneOffset.UTC.normalized()) // kept in UTC
        }
    }

    fun startDateTime(): ZonedDateTime {
        return epochMillisToZonedDateTime(startDate)
    }

    fun endDateTime(): ZonedDateTime {
        return epochMillisToZonedDateTime(endDate)
    }

    fun startTimeString(): String {
        return startDateTime().format(DateTimeFormatter.ofPattern("h:mm a"))
    }


    /**
     * Picks the smallest startTime among the slots on this weekday, including a slot starting
     * exactly at 0.
     */
    fun firstStartTimeStringForDay(day: LocalDate): String {
        var time = 0L
        var found = false
        val dayOfWeek = day.dayOfWeek.value // 1 is monday by ISO 8601
        val startOfDay = day.atStartOfDay(ZoneOffset.UTC.normalized())

        for (timeSlot in timeSlots) {
            if ((timeSlot.dayOfWeek == dayOfWeek) &&
                (!found || timeSlot.startTime < time)
            ) {
                time = timeSlot.startTime
                found = true
            }
        }

        // If no slot matched this day, time stays 0, so the result is midnight UTC of that day
        // shown in the device zone.
        return startOfDay.plus(time, ChronoUnit.MILLIS)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("h:mm a"))
    }

    /**
     * Picks the largest endTime among the slots on this weekday; with no slot on that day the
     * result is midnight UTC.
     */
    fun lastEndTimeStringForDay(day: LocalDate): String {
        var time = 0L
        val dayOfWeek = day.dayOfWeek.value // 1 is monday by ISO 8601
        val startOfDay = day.atStartOfDay(ZoneOffset.UTC.normalized())

        for (timeSlot in timeSlots) {
            if ((timeSlot.dayOfWeek == dayOfWeek) &&
                (time == 0L || timeSlot.endTime > time)
            ) {
                time = timeSlot.endTime
            }
        }

        // E.g. endTime 64800000 on a UTC day gives 18:00 UTC, then shown as 6:00 PM only if the
        // device zone is UTC.
        return startOfDay.plus(time, ChronoUnit.MILLIS)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("h:mm a"))
    }

    fun endTimeString(): String {
        return endDateTime().format(DateTimeFormatter.ofPattern("h:mm a"))
    }

    /**
     * Keeps slot order; an item with no slots gives an empty list.
     */
    fun getSlotsForDay(day: LocalDate): List<ITimeSlot> {
        val result = mutableListOf<ITimeSlot>()
        val dayOfWeek = day.dayOfWeek.value // 1 is monday by ISO 8601

        timeSlots.forEach { timeSlot ->
            if ((timeSlot.dayOfWeek == dayOfWeek)) {
                result += timeSlot
            }
        }
        return result
    }

}
