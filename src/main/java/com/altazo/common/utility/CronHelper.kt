/*
 * Builds a five-field cron string in the order minute, hour, day of month, month, day of week. A
 * field stays "*" unless its value is given; with its every flag set, the value becomes a step,
 * and a positive offset turns that step into an explicit list of values through getOffset. The
 * single offset is shared by minute, hour, day and month, while day of week always uses the plain
 * step.
 */
package com.altazo.common.utility

object CronHelper {
    fun generateExpression(
        everyMin: Boolean = false,
        minute: Int? = null,
        everyHour: Boolean = false,
        hour: Int? = null,
        everyDay: Boolean = false,
        day: Int? = null,
        everyMonth: Boolean = false,
        month: Int? = null,
        everyDOW: Boolean = false,
        dayOfWeek: Int? = null,
        offset: Int = 0,
    ): String {
        // With only minute = 0 and hour = 9, the result is "0 9 * * *".
        var minuteExpr = "*"
        var hourExpr = "*"
        var dayOfMonthExpr = "*"
        var monthExpr = "*"
        var dayOfWeekExpr = "*"

        if (minute != null) {
            minuteExpr =
                if (everyMin) {
                    if (offset > 0) {
                        getOffset(offset, minute, 59)
                    } else {
                        "*/$minute"
                    }
                } else {
                    "$minute"
                }
        }

        if (hour != null) {
            hourExpr =
                if (everyHour) {
                    if (offset > 0) {
                        getOffset(offset, hour, 23)
                    } else {
                        "*/$hour"
                    }
                } else {
                    "$hour"
                }
        }

        if (day != null) {
            dayOfMonthExpr =
                if (everyDay) {
                    if (offset > 0) {
                        getOffset(offset, day, 31)
                    } else {
                        "*/$day"
                    }
                } else {
                    "$day"
                }
        }

        if (month != null) {
            monthExpr =
                if (everyMonth) {
                    if (offset > 0) {
                        getOffset(offset, month, 12)
                    } else {
                        "*/$month"
                    }
                } else {
                    "$month"
                }
        }

        if (dayOfWeek != null) {
            dayOfWeekExpr =
                if (everyDOW) {
                    "*/$dayOfWeek"
                } else {
                    "$dayOfWeek"
                }
        }

        return "$minuteExpr $hourExpr $dayOfMonthExpr $monthExpr $dayOfWeekExpr"
    }

    // Lists every value from offset up to the maximum, stepping by timeType
    private fun getOffset(
        offset: Int,
        timeType: Int,
        start: Int,
    ): String {
        val range = mutableListOf<Int>()
        // An offset above the maximum adds nothing, so the plain step form is returned instead.
        var current = offset
        // The maximum is inclusive: offset 3 and step 10 on hours (max 23) gives 3, 13, 23.
        while (current <= start) {
            range.add(current)
            current += timeType
        }
        if (range.isEmpty()) return "*/$timeType"
        return range.joinToString(",") { it.toString() }
    }
}
