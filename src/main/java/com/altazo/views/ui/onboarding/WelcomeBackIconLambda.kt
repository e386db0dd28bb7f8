/*
 * Back icon for the associated accounts list: pressing it sets showAssociatedAccountsList to
 * false, which swaps the top bar back to its default layout.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.BackNavigationIcon

internal class WelcomeBackIconLambda(private val model: IWelcomeViewModel) {
  @Composable
  operator fun invoke() {
    BackNavigationIcon(onBack = { model.phoneEntryViewModel.showAssociatedAccountsList = false })
  }
}
