/*
 * Builds the who-are-you onboarding screen from its template, switching off the toggle, skip
 * button and first listener.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.onboarding.whoareyou.WhoAreYouTemplate

object CreateThemeTemplateWhoAreYou {
    @Composable
    operator fun invoke() = WhoAreYouTemplate.generate(
        showToggle = false,
        useSkipButton = false,
        useFirstListener = false,
    )
}
