package com.altazo.common.calendar

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TimeZone

interface ITimeSlot {
    // time slots are relative, since they are the time blocks of tasks & events
    // recurring for weekly blocks, stored as millis
    val dayOfWeek: Int // 1 is monday by ISO 8601, 7 is sunday

    val startTime: Long // this will be relative to midnight
    val endTime: Long // this will be relative to midnight

    val startDate: Long // relative to the same as the main events
    val endDate: Long // relative to the same as the main events

    val timeSlotId: Long // to link with the database ID if needed

    /**
     * Not applied by the conversions here; all slot times are taken as UTC.
     */
    val timeZone: String // the time zone the time slot is located

    var isSelected: Boolean

    /**
     * Both ends return midnight UTC of the day; startTime and endTime millis are added on top by
     * the string functions.
     */
    fun startDateTime(day: LocalDate): ZonedDateTime {
        return day.atStartOfDay(ZoneOffset.UTC.normalized())
    }

    fun endDateTime(day: LocalDate): ZonedDateTime {
        return day.atStartOfDay(ZoneOffset.UTC.normalized())
    }

    companion object {
        /**
         * The timeZone argument is not used; the result is always in UTC.
         */
        fun epochMillisToZonedDateTime(timestamp: Long, timeZone: TimeZone): ZonedDateTime {
            return LocalDateTime.ofInstant(
                Instant.ofEpochMilli(timestamp),
                ZoneOffset.UTC.normalized() // UTC time
            ).atZone(ZoneOffset.UTC.normalized()) // kept in UTC
        }
    }

    /**
     * E.g. startTime 32400000 adds 9 hours to midnight UTC, giving 9:00 AM UTC, then shown in the
     * device zone.
     */
    fun startTimeString(day: LocalDate): String {
        return startDateTime(day).plus(startTime, ChronoUnit.MILLIS)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("h:mm a"))
    }

    /**
     * endTime is added to the start-of-day base as well, so values past 86400000 roll into the
     * next day.
     */
    fun endTimeString(day: LocalDate): String {
        return startDateTime(day).plus(endTime, ChronoUnit.MILLIS)
            .withZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("h:mm a"))
    }
}
