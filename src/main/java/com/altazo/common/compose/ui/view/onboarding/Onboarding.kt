package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Constants used all through onboarding that can be exposed to other library consumers.
 */
public sealed class Onboarding {
  /**
   * Shared sizes, so every onboarding button and screen uses the same corner radius and padding.
   */
  companion object {
    val buttonShape: Shape = RoundedCornerShape(8.dp)
    val contentHorizontalPadding: Dp = 20.dp
    val buttonVerticalPadding: Dp = 5.dp
  }
}
