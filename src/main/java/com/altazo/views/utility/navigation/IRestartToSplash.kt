package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for restarting navigation at the splash screen.
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IRestartToSplash {
    /**
     * Takes no arguments and restarts navigation at the splash screen.
     */
    @Suppress("PropertyName")
    val restartToSplash: () -> Unit
}
