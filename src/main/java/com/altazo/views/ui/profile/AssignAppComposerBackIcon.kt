/*
 * Puts a back-navigation icon in an app-bar row, wired to the view model's onBack handler.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.BackNavigationIcon

@Composable
fun RowScope.AssignAppComposerBackIcon(viewModel: BaseProfileViewModel) {
    BackNavigationIcon(viewModel.onBack)
}
