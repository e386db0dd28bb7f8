/*
 * Renders the full QuizQuestionViewContent for the supplied view model, passing it through
 * unchanged.
 */
package com.altazo.views.ui.quiz

import androidx.compose.runtime.Composable

internal class PreviewQuizQuestionViewContent(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke() {
    QuizQuestionViewContent(
      viewModel = viewModel
    )
  }
}
