package com.altazo.skylab_views.ui.onboarding

import com.altazo.sdk.responses.ApplicationShortResponse

/**
 * Data class to hold application information with an optional reference to the original response.
 */
data class ApplicationData(
    val applicationId: Long,
    val applicationName: String,
    val applicationDescription: String,
    val applicationIconUrl: String? = null,
    val applicationResponse: ApplicationShortResponse? = null
)
