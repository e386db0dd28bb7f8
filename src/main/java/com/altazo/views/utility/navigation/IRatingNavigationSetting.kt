package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Screen.Rating.route". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IRatingNavigationSetting {
    /**
     * The implementer reads the content id and backing type from the parameters.
     */
    val toRating: (IRatingParameters) -> Unit
}
