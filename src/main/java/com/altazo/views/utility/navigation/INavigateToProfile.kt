package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route] "Profile".
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToProfile {
    /**
     * Takes a raw Long, unlike the detail screens, which take a parameters object.
     */
    @Suppress("PropertyName")
    val toProfile: (Long) -> Unit
}
