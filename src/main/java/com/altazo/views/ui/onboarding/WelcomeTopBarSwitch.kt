/*
 * Picks one of two MainTopAppBar layouts from the flag it receives. In the default layout, back
 * calls onBack with false, the title comes from WelcomeTopBarTitle and there are no actions.
 * WelcomeCrossfadeContent calls it once for each state it shows.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.ui.main.MainTopAppBar

// While the associated accounts list is shown, back closes the list and a done button signs in.
internal class WelcomeTopBarSwitch(
    private val model: IWelcomeViewModel,
    private val template: WelcomeTemplate,
    private val context: Context,
    private val onBack: (Boolean) -> Unit,
) {
  @Composable
  operator fun invoke(showAssociatedAccountsList: Boolean) {
    // The flag comes from Crossfade's state and is not read from the model here, so a layout that
    // is fading out keeps its own branch until the fade ends.
    if (showAssociatedAccountsList)
        MainTopAppBar(
            Modifier,
            null,
            navigationIcon = { WelcomeBackIconLambda(model).invoke() },
            title = { WelcomeAssociatedTopBarTitle(template).invoke() },
            actions = { Row { WelcomeDoneButton(template, model, context).invoke(this) } })
    else
        MainTopAppBar(
            Modifier,
            null,
            navigationIcon = { WelcomeBackLambda(onBack).invoke() },
            title = { WelcomeTopBarTitle(template).invoke() },
            actions = {})
  }
}
