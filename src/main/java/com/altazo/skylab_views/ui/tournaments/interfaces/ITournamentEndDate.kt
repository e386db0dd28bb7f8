/*
 * Holds a tournament end date as a Calendar and formats it into separately stored date and time
 * strings for display.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Tournament Edit View With Audience
 */
interface ITournamentEndDate {
    var endDateSelected: Calendar
    var dateSelectedEnd: String
    var timeSelectedEnd: String

    /**
     * dateSelectedEnd is not recomputed on its own, so call this after changing endDateSelected.
     * The pattern gives an abbreviated month, a two-digit day and a four-digit year in the default
     * locale.
     */
    fun formatEndDateToDateStr() {
        val locale = Locale.getDefault()
        val dateFormatWrapper = SimpleDateFormat("MMM dd, yyyy", locale)

        dateSelectedEnd = dateFormatWrapper.format(endDateSelected.time)
    }

    fun formatEndDateToTimeStr() {
        val locale = Locale.getDefault()
        // The 12-hour pattern shows 15:07 as "3:07 PM" in an English locale. Creating a new
        // formatter on each call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val dateFormatWrapper = SimpleDateFormat("h:mm a", locale)

        timeSelectedEnd = dateFormatWrapper.format(endDateSelected.time)
    }


}
