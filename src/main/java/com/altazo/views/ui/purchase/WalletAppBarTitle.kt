/*
 * Draws the wallet top app bar title using the theme template's title text and the current
 * Material theme's titleMedium style.
 */
package com.altazo.views.ui.purchase

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.theme.templates.views.wallet.WalletThemeTemplate

class WalletAppBarTitle (
    private val viewTheme: WalletThemeTemplate
) {
    @Composable
    operator fun invoke(
    ) {
        TopAppBarTitleText3(
            title = viewTheme.title,
            titleTextStyle = MaterialTheme.typography.titleMedium
        )
    }
}
