/*
 * Back icon for the default welcome top bar, which calls onBack with false when pressed.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.altazo.common.compose.ui.appbar.BackNavigationIcon

internal class WelcomeBackLambda(private val onBack: (Boolean) -> Unit) {
  @Composable
  operator fun invoke() {
    // Keying remember on onBack keeps the same click lambda across recompositions until a new
    // onBack arrives.
    val onBackClick = remember(onBack) { { onBack(false) } }
    BackNavigationIcon(onBack = onBackClick)
  }
}
