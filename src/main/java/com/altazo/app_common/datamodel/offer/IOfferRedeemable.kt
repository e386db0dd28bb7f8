/*
 * Turns an offer's redeemable window, held as epoch milliseconds, into display text. One method
 * formats it as calendar dates and the other as clock times. Both send the same bounds through the
 * inherited generateDateRangeString helper.
 */
package com.altazo.app_common.datamodel.offer

import java.util.Date
import java.util.Locale

interface IOfferRedeemable: IOfferDateRangeHelper {

    /**
     * Date in epoch milliseconds
     */
    val redeemableStart: Long?

    /**
     * Date in epoch milliseconds
     */
    val redeemableEnd: Long?

    fun generateRedeemableDateRange(timeZoneOverride: String?,
                                     localeOverride: Locale?): String {

        // A null, zero or negative timestamp is passed on as a null Date, so it is never formatted
        // as a date at or before the 1970 epoch.
        val dateRangeStart = redeemableStart?.takeIf{ it > 0L}?.let{ Date(it)}
        val dateRangeEnd = redeemableEnd?.takeIf{ it > 0L}?.let{ Date(it)}
        val startDateFormat = "MMMM dd, yyyy"
        val endDateFormat = "MMMM dd, yyyy"

        // A null result from the helper becomes an empty string, so callers always get a String.
        return this.generateDateRangeString(dateRangeStart,
                dateRangeEnd,
                startDateFormat,
                endDateFormat,
                timeZoneOverride,
                localeOverride,
                false) ?: ""

    }

    fun generateRedeemableTimeRange(timeZoneOverride: String?,
                                     localeOverride: Locale?): String {

        val dateRangeStart = redeemableStart?.takeIf{ it > 0L}?.let{ Date(it)}
        val dateRangeEnd = redeemableEnd?.takeIf{ it > 0L}?.let{ Date(it)}
        // The bounds are the same as for the date range, but shown as 12-hour clock time with an
        // AM/PM marker, and the helper's last argument is true.
        val startDateFormat = "hh:mm aa"
        val endDateFormat = "hh:mm aa"

        return this.generateDateRangeString(dateRangeStart,
                dateRangeEnd,
                startDateFormat,
                endDateFormat,
                timeZoneOverride,
                localeOverride,
                true) ?: ""

    }
}
