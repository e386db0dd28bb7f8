/*
 * Body of the welcome Scaffold: a full-size Surface that uses the template's background shape and
 * colors and holds the welcome content for the model.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class WelcomeSurfaceContent(
    private val template: WelcomeTemplate,
    private val model: IWelcomeViewModel,
) {
  @Composable
  operator fun invoke(it: PaddingValues) {
    // The Scaffold's padding is applied before fillMaxSize, so the surface fills only the space
    // the Scaffold leaves below the top bar rather than sliding under it.
    Surface(
        modifier = Modifier.padding(it).fillMaxSize(),
        shape = template.viewBackgroundShape,
        color = template.viewBackgroundColor,
        contentColor = template.viewBackgroundContentColor,
        content = { WelcomeContentLambda(model).invoke() })
  }
}
