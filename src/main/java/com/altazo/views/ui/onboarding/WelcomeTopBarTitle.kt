/*
 * Shows the logo title in the default welcome top bar only when the template's showTitle flag is
 * true, and shows nothing otherwise.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.ui.main.MainTopAppBarLogoTitle

internal class WelcomeTopBarTitle(private val template: WelcomeTemplate) {
  @Composable
  operator fun invoke() {
    if (template.showTitle) MainTopAppBarLogoTitle()
  }
}
