package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route] "Interests".
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToProfileInterests {
    /**
     * Takes no arguments, so the interests screen gets no caller-supplied state.
     */
    @Suppress("PropertyName")
    val toProfileInterests: () -> Unit
}
