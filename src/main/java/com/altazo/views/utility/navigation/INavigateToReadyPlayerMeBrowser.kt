package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "ReadyPlayerMeBrowser". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToReadyPlayerMeBrowser {
    /**
     * The String is passed to the implementer unchanged; this interface gives it no format.
     */
    val toReadyPlayerMeBrowser: (String) -> Unit
}
