package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route].
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToLiveStreamsList {
    /**
     * The single Long is passed straight to the implementer; this interface gives it no name.
     */
    val toLiveStreamsList: (Long) -> Unit
}
