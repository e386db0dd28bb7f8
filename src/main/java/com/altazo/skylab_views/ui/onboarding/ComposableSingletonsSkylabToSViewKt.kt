/*
 * Holds two row-scoped composable labels for a pair of actions, each reading its text from string
 * resources during composition.
 */
package com.altazo.skylab_views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.altazo.views.R

object ComposableSingletonsSkylabToSViewKt {
  /**
   * Uses the same 20 sp size as lambda2, so the cancel and accept labels match.
   */
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        fontSize = 20.sp)
  }

  val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.accept),
        fontSize = 20.sp)
  }
}
