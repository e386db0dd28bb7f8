/*
 * Wraps a game level, building one question wrapper per game object with the level id as quizId;
 * reset() clears every question's play state.
 */
package com.altazo.common.compose.datamodel.quiz

import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.GameLevelResponse

data class QuizWrapper(val quiz: GameLevelResponse) {
    var questions: List<QuizQuestionWrapper> =
        quiz.gameObjects.items.map { QuizQuestionWrapper(quiz.gameLevelId!!, it, Altazo.getInstance().gson) }.toList()

    fun reset() {
        questions.asSequence().forEach { it.reset() }
    }
}
