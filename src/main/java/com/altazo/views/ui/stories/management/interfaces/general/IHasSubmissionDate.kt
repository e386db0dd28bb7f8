/*
 * Read-only submission date flag, with its date and time kept as strings.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface IHasSubmissionDate {
    val submissionDateEnabled: Boolean
    val submissionDateValue: String
    val submissionDateTime: String
}
