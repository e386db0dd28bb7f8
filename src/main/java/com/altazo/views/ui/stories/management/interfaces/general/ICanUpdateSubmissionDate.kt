/*
 * Contract for toggling a submission date and setting its date and time strings.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface ICanUpdateSubmissionDate {
    fun updateSubmissionDateEnabled(enabled: Boolean)
    fun updateSubmissionDateValue(value: String)
    fun updateSubmissionDateTime(time: String)
}
