package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route].
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToLiveStreamCreation {
    /**
     * Takes no arguments, so the creation screen opens with no caller-supplied state.
     */
    val toLiveStreamCreation: () -> Unit
}
