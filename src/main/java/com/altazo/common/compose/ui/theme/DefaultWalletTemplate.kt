/*
 * Supplies the wallet template through a composable lambda that calls
 * WalletThemeTemplate.generate() on each invocation.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.wallet.WalletThemeTemplate

internal val defaultWalletTemplate: @Composable () -> WalletThemeTemplate = {
    WalletThemeTemplate.generate()
}
