package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "LocationSelection". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToLocationSelection {
    /**
     * The parameters object is handed over whole, so new fields need no change to this signature.
     */
    val toLocationSelection: (ILocationSelectionParameters) -> Unit
}
