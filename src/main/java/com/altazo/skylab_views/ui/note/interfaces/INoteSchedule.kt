/*
 * Holds the schedule state for a note: an on/off flag, start and end calendars, their preformatted
 * date and time strings, and a result key. Default helpers format dates and times in the device's
 * default locale. Other defaults open date or time pickers through the given navigation settings.
 * Implementers take the picked value back through onReceivedDate, which also receives a type
 * string.
 */
package com.altazo.skylab_views.ui.note.interfaces

import com.altazo.views.utility.navigation.DefaultNavigateToDatePickerParameters
import com.altazo.views.utility.navigation.DefaultNavigateToTimePickerParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface INoteSchedule {
    var scheduleOptionEnabled: Boolean
    var formatStartDateSelected: String
    var formatEndDateSelected: String
    var formatStartTimeSelected: String
    var formatEndTimeSelected: String
    var startDateSelected: Calendar
    var endDateSelected: Calendar
    var dateResultKey: String

    /**
     * Implementers decide how receivedType maps the calendar onto the start or end fields and
     * their formatted strings.
     */
    fun onReceivedDate(receivedCalendar: Calendar, receivedType: String)

    /**
     * Builds a new formatter on each call, with an abbreviated month name, a two-digit day and a
     * four-digit year, following Locale.getDefault().
     */
    fun dateToFormattedStr(dateSelected: Date): String = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(dateSelected)
    /**
     * Uses a 12-hour clock with an AM/PM marker and no leading zero on the hour, following
     * Locale.getDefault().
     */
    fun timeToFormattedStr(timeSelected: Date): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(timeSelected)

    /**
     * The empty-string defaults are passed unchanged into the picker parameters, so callers that
     * omit them send blank title and button texts.
     */
    fun toTimePickerDialog(navigationSettings: MasterNavigationSettings, title: String = "", confirmText: String = "", dismissText: String = "") {
        navigationSettings.toTimePickerDialog(
            DefaultNavigateToTimePickerParameters(
                title = title, confirmText = confirmText, dismissText = dismissText
            )
        )
    }

    /**
     * Works like toTimePickerDialog, but builds date-picker parameters from the same three texts.
     */
    fun toDatePickerDialog(navigationSettings: MasterNavigationSettings, title: String = "", confirmText: String = "", dismissText: String = "") {
        navigationSettings.toDatePickerDialog(
        DefaultNavigateToDatePickerParameters(
            title = title,
            confirmText = confirmText,
            dismissText = dismissText
        )
        )
    }
}
