package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route].
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToLiveStream {
    /**
     * Called with the parameters for the live stream screen; the implementer decides how they
     * become a route.
     */
    val toLiveStream: (ILiveStreamParameters) -> Unit
}
