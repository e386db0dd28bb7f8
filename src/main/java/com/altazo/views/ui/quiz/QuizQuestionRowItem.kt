/*
 * Lazy list item laying out a full-width row with timer, question text and points side by side,
 * read from the view model.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class QuizQuestionRowItem(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // Weights 1:3:1 split the row width, so on a 500 px row the timer gets 100, the text 300 and
      // the points 100.
      ShowQuizTimer(modifier = Modifier.weight(1f), quizTimeTaken = viewModel.quizTimeTaken)
      ShowQuestionText(
        modifier = Modifier.weight(3f),
        currentQuestion = viewModel.currentQuestion
      )
      ShowQuizPoints(modifier = Modifier.weight(1f), viewModel = viewModel)
    }
  }
}
