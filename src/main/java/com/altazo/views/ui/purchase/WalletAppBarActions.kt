/*
 * Shows a top app bar action that, while the view model's showAddCreditsButton is true, displays a
 * tickets button whose click opens the ticket list through the view model's navigation settings.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.views.R

class WalletAppBarActions(
    private val viewModel: BaseWalletViewModel
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        // Visibility follows showAddCreditsButton, so switching it between true and false animates
        // the button in or out.
        AnimatedVisibility(
            visible = viewModel.showAddCreditsButton
        ) {
            TopAppBarTextButton3(
                text = stringResource(R.string.plus_tickets),
                onClick = {
                    viewModel.navigationSettings.toTicketList()
                }
            )
        }
    }
}
