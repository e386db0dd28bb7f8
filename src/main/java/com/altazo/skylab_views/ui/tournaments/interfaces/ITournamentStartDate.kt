/*
 * Holds a tournament start date as a Calendar and formats it into separately stored date and time
 * strings. ITournamentManagementEditableImage reads its milliseconds as the tournament start time.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Tournament Edit View With Audience
 */
interface ITournamentStartDate {
    var startDateSelected: Calendar
    var dateSelected: String
    var timeSelected: String

    /**
     * dateSelected is not recomputed on its own, so call this after changing startDateSelected.
     * The default locale is read again on each call.
     */
    fun formatStartDateToDateStr() {
        val locale = Locale.getDefault()
        val dateFormatWrapper = SimpleDateFormat("MMM dd, yyyy", locale)

        dateSelected = dateFormatWrapper.format(startDateSelected.time)
    }

    fun formatStartDateToTimeStr() {
        val locale = Locale.getDefault()
        // Uses a 12-hour clock with an AM/PM marker, so 09:30 shows as "9:30 AM" in an English
        // locale.
        val dateFormatWrapper = SimpleDateFormat("h:mm a", locale)

        timeSelected = dateFormatWrapper.format(startDateSelected.time)
    }


}
