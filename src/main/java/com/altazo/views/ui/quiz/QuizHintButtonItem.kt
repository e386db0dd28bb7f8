/*
 * Lazy list item that shows the hint button, passing the whole view model to ShowHintButton.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class QuizHintButtonItem(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ShowHintButton(viewModel)
  }
}
