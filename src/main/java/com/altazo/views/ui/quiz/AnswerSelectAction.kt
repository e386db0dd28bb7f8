package com.altazo.views.ui.quiz

import com.altazo.common.compose.datamodel.quiz.AnswerItem

/**
 * Click action that selects the given answer.
 */
internal class AnswerSelectAction(
  private val viewModel: QuizQuestionViewModel,
  private val answer: AnswerItem,
) {
  /**
   * Captures one answer so each answer row can hold its own click handler.
   */
  operator fun invoke() {
    viewModel.selectAnswer(answer)
  }
}
