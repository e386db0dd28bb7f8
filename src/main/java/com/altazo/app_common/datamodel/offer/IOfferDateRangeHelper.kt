package com.altazo.app_common.datamodel.offer

import com.altazo.common.utility.IFormatTime
import java.util.Date
import java.util.Locale

interface IOfferDateRangeHelper: IFormatTime {
    /**
     * Creates a formatted date range string based on start and end dates.
     *
     * Formatting rules:
     * - If no start date is provided, the function returns null
     * - If no end date is provided, only the start date is formatted with [simpleDateFormat]
     * - If both dates are in the same year, the start date uses [alternativeDateFormat], otherwise [simpleDateFormat]
     * - The end date always uses [simpleDateFormat]
     * - If both formatted dates are identical, it is shown only once
     *
     * @param start The start date of the range
     * @param end The end date of the range
     * @param simpleDateFormat The pattern that's used by default for date formatting (e.g., "MMM dd, yyyy")
     * @param alternativeDateFormat The pattern used for the start date when both dates share a year (e.g., "MMM dd")
     * @return A formatted date range string or null if the required data is insufficient
     */
    fun generateDateRangeString(
        start: Date?,
        end: Date?,
        simpleDateFormat: String,
        alternativeDateFormat: String,
        timeZoneOverride: String?,
        localeOverride: Locale?,
        forceZ: Boolean
    ): String? {
        // A missing start returns null even when an end date exists, so a range is never shown
        // from its end alone.
        if(start == null && end == null) {
            return null
        } else if(start == null) {
            return null
        } else if(end == null) {
            return formatTime(simpleDateFormat, start.time, timeZoneOverride, localeOverride, forceZ)
        } else {
            // Both branches of the start date pass false for forceZ, so only the end date can
            // carry the zone label.
            val startDisplay = if(start.year == end.year) {
                formatTime(alternativeDateFormat, start.time, timeZoneOverride, localeOverride, false)
            } else {
                formatTime(simpleDateFormat, start.time, timeZoneOverride, localeOverride, false)
            }
            val endDisplay = formatTime(simpleDateFormat, end.time, timeZoneOverride, localeOverride, forceZ)
            // Example: a single-day range formats both ends as "Mar 05, 2024", and only one copy
            // is returned instead of "Mar 05, 2024 - Mar 05, 2024".
            if(formatTime(simpleDateFormat, start.time, timeZoneOverride, localeOverride, forceZ) == endDisplay) {
                return endDisplay
            } else {
                return String.format(startDisplay + " - " + endDisplay)
            }

        }
    }

    /**
     * Creates a formatted time range string based on start and end times.
     *
     * Formatting rules:
     * - If no start date is provided, the function returns null
     * - If no end date is provided, only the start time is formatted with [simpleDateFormat]
     * - If both times are before 12PM or both are at/after 12PM, the start time omits am/pm:
     *   it uses "h" when its minutes are zero, otherwise [alternativeDateFormat]
     * - If the range crosses 12PM, the start time uses [simpleDateFormat]
     * - The end time always uses [simpleDateFormat]
     * - If both formatted times are identical, it is shown only once
     *
     * @param start The start time of the range
     * @param end The end time of the range
     * @param simpleDateFormat The pattern that's used by default for time formatting (e.g., "h:mm a")
     * @param alternativeDateFormat The pattern used when suppressing am/pm information (e.g., "h:mm")
     * @return A formatted time range string or null if the required data is insufficient
     */

    fun generateTimeRangeString(
        start: Date?,
        end: Date?,
        simpleDateFormat: String,
        alternativeDateFormat: String,
        timeZoneOverride: String?,
        localeOverride: Locale?,
        forceZ: Boolean
    ): String? {
        if(start == null && end == null) {
            return null
        } else if(start == null) {
            return null
        } else if(end == null) {
            return formatTime(simpleDateFormat, start.time, timeZoneOverride, localeOverride, forceZ)
        } else {
            // Hours come from the default zone, not timeZoneOverride. Example: 9:00 to 11:30 gives
            // "9 - 11:30 AM"; 11:30 to 1:00 crosses noon and gives "11:30 AM - 1:00 PM".
            val ampmIsTheSame = (start.hours < 12 && end.hours < 12) || (start.hours >= 12 && end.hours >= 12)
            val minutesAreZero = start.minutes == 0
            val startDisplay =
                if (ampmIsTheSame) {
                    //If the am/pm is the same, it's not necessary to show it twice
                    if (minutesAreZero)
                        // A whole hour drops its minutes as well as am/pm, so the start prints as
                        // "9" rather than "9:00".
                        formatTime("h", start.time, timeZoneOverride, localeOverride, false)
                    else
                        formatTime(alternativeDateFormat, start.time, timeZoneOverride, localeOverride, false)
                } else {
                    formatTime(simpleDateFormat, start.time, timeZoneOverride, localeOverride, false)
                }
            // Only the end time receives forceZ, so any zone label appears once at the end of the
            // range.
            val endDisplay = formatTime(simpleDateFormat, end.time, timeZoneOverride, localeOverride, forceZ)

            if(formatTime(simpleDateFormat, start.time, timeZoneOverride, localeOverride, forceZ) == endDisplay) {
                return endDisplay
            } else {
                return String.format(startDisplay + " - " + endDisplay)
            }
        }
    }
}
