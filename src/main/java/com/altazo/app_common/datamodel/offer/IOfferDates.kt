/*
 * Turns an offer's epoch-millisecond start and end into display strings and a day-based duration.
 * Each formatter maps a missing or non-positive timestamp to null and hands Dates to the inherited
 * range helpers with fixed patterns. Time zone and locale come from the view model's settings;
 * time strings pass its displayTimeZoneLabel as forceZ, or true when no zone is set.
 */
package com.altazo.app_common.datamodel.offer

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.util.Date
import java.util.Locale
import java.util.TimeZone

interface IOfferDates : IOfferDateRangeHelper {
    val startDate: Long?
    val endDate: Long?

    fun getDateString(date: Long?, viewModelTimeFormat: IViewModelFormatTime): String? {
        // A missing, zero or negative timestamp becomes null, which makes the range helper return
        // null instead of formatting the epoch.
        val startDate = if(date != null && date > 0L) {
            Date(date)
        } else {
            null
        }
        val stringDate = this.generateDateRangeString(startDate, null,
            "MMM dd, yyyy", "MMM dd", viewModelTimeFormat.ianaTimeZone?.timeZone,
            viewModelTimeFormat.locale, false)
        return stringDate
    }

    fun getTimeString(date: Long?, viewModelTimeFormat: IViewModelFormatTime): String? {
        val startDate = if(date != null && date > 0L) {
            Date(date)
        } else {
            null
        }
        // With no end, the helper formats only the start with "h:mm a", e.g. "3:30 PM", so the
        // "h:mm" pattern is never used here.
        val stringTime = this.generateTimeRangeString(startDate, null,
            "h:mm a", "h:mm", viewModelTimeFormat.ianaTimeZone?.timeZone,
            viewModelTimeFormat.locale, viewModelTimeFormat.ianaTimeZone?.displayTimeZoneLabel ?: true)
        return stringTime
    }

    fun getDateTimeString(date: Long?, viewModelTimeFormat: IViewModelFormatTime): String? {
        val startDate = if(date != null && date > 0L) {
            Date(date)
        } else {
            null
        }
        val stringDateTime = this.generateDateRangeString(startDate, null,
            "MMM dd, yyyy h:mm a", "MMM dd h:mm", viewModelTimeFormat.ianaTimeZone?.timeZone,
            viewModelTimeFormat.locale, viewModelTimeFormat.ianaTimeZone?.displayTimeZoneLabel ?: true)
        return stringDateTime
    }

    val duration: Period
        get() {
            // Dates are taken in the device's default zone, not the view model's, so whole days
            // count: Mar 1 to Mar 3 gives P2D, and a missing end gives Period.ZERO.
            val startDate = startDate?.let {
                LocalDateTime.ofInstant(Instant.ofEpochMilli(it), TimeZone.getDefault().toZoneId()).toLocalDate()
            }

            val endDate = endDate?.let {
                LocalDateTime.ofInstant(Instant.ofEpochMilli(it), TimeZone.getDefault().toZoneId()).toLocalDate()
            }

            return if (endDate != null && startDate != null) Period.between(startDate, endDate) else Period.ZERO
        }

    fun generateOfferDateRange(viewModelTimeFormat: IViewModelFormatTime): String? {
        // The !! is needed because an interface property cannot be smart-cast after its null
        // check.
        val startDate = if(startDate != null && startDate!! > 0L) {
            Date(startDate!!)
        } else {
            null
        }
        val endDate = if(endDate != null && endDate!! > 0L) {
            Date(endDate!!)
        } else {
            null
        }
        // Same-year ranges drop the start year, e.g. "Mar 01 - Mar 03, 2024"; if both dates format
        // alike, only "Mar 01, 2024" is returned.
        return generateDateRangeString(startDate, endDate, "MMM dd, yyyy",
            "MMM dd", viewModelTimeFormat.ianaTimeZone?.timeZone, viewModelTimeFormat.locale, false)
    }

    fun generateOfferTimeRange(viewModelTimeFormat: IViewModelFormatTime): String? {
        val startDate = if(startDate != null && startDate!! > 0L) {
            Date(startDate!!)
        } else {
            null
        }
        val endDate = if(endDate != null && endDate!! > 0L) {
            Date(endDate!!)
        } else {
            null
        }
        // Times on the same side of noon drop the start's am/pm: 9:00 to 11:30 gives "9 - 11:30
        // AM", while 11:30 to 13:00 gives "11:30 AM - 1:00 PM".
        return generateTimeRangeString(startDate, endDate, "h:mm a",
            "h:mm", viewModelTimeFormat.ianaTimeZone?.timeZone, viewModelTimeFormat.locale, viewModelTimeFormat.ianaTimeZone?.displayTimeZoneLabel ?: true)
    }

    fun generateOfferDateTimeRange(viewModelTimeFormat: IViewModelFormatTime): String? {
        val startDate = getDateString(startDate, viewModelTimeFormat)
        if (startDate == null) {
            return null
        } else {
            // The local startDate now holds text, so this.startDate reaches the raw timestamp;
            // this.endDate below does the same.
            val startTime = getTimeString(this.startDate, viewModelTimeFormat)
            val endDate = getDateString(endDate, viewModelTimeFormat)
            if (endDate == null) {
                // Without an end the result reads like "Mar 01, 2024 - 3:30 PM".
                return String.format("%s - %s", startDate, startTime)
            }
            val endTime = getTimeString(this.endDate, viewModelTimeFormat)
            return String.format("%s %s - %s %s", startDate, startTime, endDate, endTime)

        }
    }
}
