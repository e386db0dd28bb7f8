/*
 * Opens a quiz question screen from a Content item or from explicit pack and game level ids, with
 * the same fixed third route argument on both paths.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToQuizQuestion

class DefaultNavigateToQuizQuestion(
    navController: NavController
) : INavigateToQuizQuestion {
    /**
     * A missing packResponse or levelResponse becomes -1L, so no pack and game level 7 give
     * createRoute(-1, 7, ...).
     */
    override val toQuiz: (Content) -> Unit = {
        navigateTo(
            navController, Screen.QuizQuestion.createRoute(
                it.packResponse?.packId ?: -1L,
                it.levelResponse?.gameLevelId ?: -1L, ""
            )
        )
    }

    override val toQuizById: (Long, Long) -> Unit = { packId, gameLevelId ->
        navigateTo(
            navController, Screen.QuizQuestion.createRoute(
                packId, gameLevelId, ""
            )
        )
    }
}
