package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * different "profile/my-lists" routes. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IProfileMyListsParameters {
    /**
     * Shared by the likes and favorites list targets in INavigateToProfileMyListsWithParams.
     */
    val userId: Long
}
