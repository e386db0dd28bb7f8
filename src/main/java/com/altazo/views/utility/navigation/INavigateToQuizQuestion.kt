package com.altazo.views.utility.navigation

import androidx.annotation.Keep
import com.altazo.app_common.datamodel.content.Content

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "QuizQuestion". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToQuizQuestion {
    /**
     * Opens the quiz from a Content object the caller already holds.
     */
    @Suppress("PropertyName")
    val toQuiz: (Content) -> Unit
    /**
     * Opens the quiz from two ids instead, for when no Content object is at hand.
     */
    @Suppress("PropertyName")
    val toQuizById: (Long, Long) -> Unit
}
