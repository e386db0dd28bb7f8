/*
 * Lazy list item that shows a question cover image by passing the whole view model to
 * ShowQuestionCoverImage.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class QuizQuestionCoverItem(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    ShowQuestionCoverImage(viewModel)
  }
}
