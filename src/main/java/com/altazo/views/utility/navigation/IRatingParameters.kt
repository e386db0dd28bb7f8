package com.altazo.views.utility.navigation

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "Rating" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
interface IRatingParameters {
    /**
     * The backing type goes with contentId; the same id may refer to different items under
     * different types.
     */
    val contentBackingType: String
    val contentId: Long
}
