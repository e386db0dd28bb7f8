package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class holds parameters for navigation to the
 * "PostDetail" route. Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IPostDetailParameters {
    /**
     * The implementer uses this id to open the post detail screen.
     */
    val postId: Long
}
