package com.altazo.app_common.datamodel.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Time zone override configuration model.
 * Defines the override time zone and whether its label should be displayed.
 */
data class TimeZoneOverrideConfig(
    val timeZone: String,
    val active: Boolean,
    @SerializedName("displayTimezoneLabel")
    val displayTimeZoneLabel: Boolean = true
) {
    /**
     * Check if time zone override is enabled and valid.
     */
    fun isEnabled(): Boolean {
        // An active flag alone is not enough; a blank or whitespace-only time zone string also
        // leaves the override disabled.
        return active && timeZone.isNotBlank()
    }
}
