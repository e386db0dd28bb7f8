/*
 * Lazy list item that shows the quiz start button by passing the whole view model to
 * ShowQuizQuestionStartButton.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class QuizStartButtonItem(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ShowQuizQuestionStartButton(viewModel)
  }
}
