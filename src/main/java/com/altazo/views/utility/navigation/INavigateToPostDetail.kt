package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "PostDetail". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToPostDetail {
    /**
     * The implementer reads postId from the parameters to reach the post detail screen.
     */
    val toPostDetail: (IPostDetailParameters) -> Unit
}
