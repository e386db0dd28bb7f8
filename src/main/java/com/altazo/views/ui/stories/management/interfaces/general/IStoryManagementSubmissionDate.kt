/*
 * Adds a mutable selected submission Calendar and an update hook to calendar formatting.
 */
package com.altazo.views.ui.stories.management.interfaces.general

import java.util.Calendar

interface IStoryManagementSubmissionDate : ICalendarFormat {

    var submissionDateSelected: Calendar

    fun updateSubmissionDate()

}
