/*
 * Contract for toggling a release date and setting its date and time strings.
 */
package com.altazo.views.ui.stories.management.interfaces.general

interface ICanUpdateReleaseDate {
    fun updateReleaseDateEnabled(enabled: Boolean)
    fun updateReleaseDateValue(value: String)
    fun updateReleaseDateTime(time: String)
}
