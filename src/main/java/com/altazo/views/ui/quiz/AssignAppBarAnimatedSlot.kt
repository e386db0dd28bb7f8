/*
 * Supplies an app bar slot holding an animated back navigation icon.
 */
package com.altazo.views.ui.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.appbar.BackNavigationIcon

internal class AssignAppBarAnimatedSlot(private val viewModel: QuizQuestionViewModel) {
  @Composable
  operator fun invoke(scope: RowScope) {
    // Hidden only while the state is Playing; every other state animates it into view.
    AnimatedVisibility(visible = viewModel.state != QuizQuestionViewModel.State.Playing, content = {
      BackNavigationIcon(viewModel.navigationSettings.onBack)
    })
  }
}
