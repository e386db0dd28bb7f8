package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "TimePickerDialog". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToTimePickerDialog {
    /**
     * Labels and the result key arrive together in one INavigateToTimePickerParameters object.
     */
    val toTimePickerDialog: (INavigateToTimePickerParameters) -> Unit
}
