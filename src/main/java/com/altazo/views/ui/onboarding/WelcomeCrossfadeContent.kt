/*
 * Hosts the welcome top bar and fades between its two layouts whenever
 * model.phoneEntryViewModel.showAssociatedAccountsList changes; WelcomeTopBarSwitch builds each
 * layout.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class WelcomeCrossfadeContent(
    private val model: IWelcomeViewModel,
    private val template: WelcomeTemplate,
    private val context: Context,
    private val onBack: (Boolean) -> Unit,
) {
  @Composable
  operator fun invoke() {
    // Content gets the state each layout stands for, so during a fade the outgoing layout keeps
    // its own branch.
    Crossfade(
        targetState = model.phoneEntryViewModel.showAssociatedAccountsList,
        label = "Top Bar",
        content = { WelcomeTopBarSwitch(model, template, context, onBack).invoke(it) })
  }
}
