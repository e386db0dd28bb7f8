package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "TimePickerDialog" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToTimePickerParameters {
    val confirmText: String
    val dismissText: String
    /**
     * The picked time is returned under resultKey, so the caller must read back the same key.
     */
    val resultKey: String
    val title: String
    val titleCentered: Boolean
}
