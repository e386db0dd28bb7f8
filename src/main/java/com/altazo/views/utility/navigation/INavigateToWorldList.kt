package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route] "WorldList" or
 * [route] "WorldListBottomSheet". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToWorldList {
    /**
     * Opens the world list as a full screen.
     */
    @Suppress("PropertyName")
    val toWorldList: () -> Unit

    /**
     * Opens the same world list as a bottom sheet instead of a full screen.
     */
    @Suppress("PropertyName")
    val toWorldListBottomSheet: () -> Unit
}
