package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "TopicDetail". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToTopicDetail {
    /**
     * The implementer reads contentId from the parameters to reach the topic detail screen.
     */
    val toTopicDetail: (ITopicDetailParameters) -> Unit
}
