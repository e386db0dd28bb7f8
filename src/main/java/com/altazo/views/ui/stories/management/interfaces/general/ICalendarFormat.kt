/*
 * Formats a Calendar as date or 12-hour time text in the default locale, then passes the text to a
 * callback.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

interface ICalendarFormat {

    /**
     * The empty default callback discards the formatted text.
     */
    fun formatCalendarDateToDateStr(date: Calendar, next: (String) -> Unit = {}) {
        next.invoke(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date.time))
    }

    fun formatCalendarDateToTimeStr(date: Calendar, next: (String) -> Unit = {}) {
        next.invoke(SimpleDateFormat("h:mm a", Locale.getDefault()).format(date.time))
    }

}
