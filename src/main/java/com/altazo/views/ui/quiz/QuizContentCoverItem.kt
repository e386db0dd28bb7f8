/*
 * Lazy list item that draws the quiz cover image by handing the view model's content to
 * ShowQuizQuestionCoverImage.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class QuizContentCoverItem(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ShowQuizQuestionCoverImage(viewModel.content)
  }
}
