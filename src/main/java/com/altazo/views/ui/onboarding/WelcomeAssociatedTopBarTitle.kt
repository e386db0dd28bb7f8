/*
 * Shows the logo title in the associated accounts top bar, but only when the template's showTitle
 * flag is true.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

internal class WelcomeAssociatedTopBarTitle(private val template: WelcomeTemplate) {
  @Composable
  operator fun invoke() {
    if (template.showTitle) MainTopAppBarLogoTitle()
  }
}
