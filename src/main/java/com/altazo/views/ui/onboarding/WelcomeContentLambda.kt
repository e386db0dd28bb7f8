/*
 * Renders the welcome body by passing the view model to WelcomeViewContentInternal.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable

internal class WelcomeContentLambda(private val model: IWelcomeViewModel) {
  @Composable
  operator fun invoke() {
    WelcomeViewContentInternal(model)
  }
}
