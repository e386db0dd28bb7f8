/*
 * Builds the welcome screen as a Scaffold whose top bar is WelcomeCrossfadeContent and whose body
 * is WelcomeSurfaceContent, with both given the same model and template.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class WelcomeOnboardingBackground(
    private val model: IWelcomeViewModel,
    private val context: Context,
    private val onBack: (Boolean) -> Unit,
) {
  @Composable
  operator fun BoxScope.invoke() {
    // The template is read from LocalThemeTemplate on each composition, so the bar and body colors
    // follow the theme provided higher in the tree.
    val template = LocalThemeTemplate.current.welcomeTemplate()

    Scaffold(
        topBar = WelcomeCrossfadeContent(model, template, context, onBack)::invoke,
        containerColor = template.appBarContainerColor,
        contentColor = template.appBarContentColor,
        content = WelcomeSurfaceContent(template, model)::invoke)
  }
}
