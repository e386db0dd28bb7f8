/*
 * Lazy list item that draws the quiz title by handing the view model's content to
 * ShowQuizQuestionTitle.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class QuizContentTitleItem(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ShowQuizQuestionTitle(viewModel.content)
  }
}
