/*
 * Builds the wallet theme template from an optional AppConfig, using a fallback whenever the
 * config or one of its fields is null.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.common.compose.ui.theme.templates.views.wallet.WalletThemeTemplate

internal class WalletThemeTemplateFactory(
    private val appConfig: AppConfig?
) : @Composable () -> WalletThemeTemplate {
    @Composable
    override fun invoke(): WalletThemeTemplate {
        // With a null appConfig, the title is the localized wallet string and buying credits stays
        // enabled.
        return WalletThemeTemplate.generate(
            title = appConfig?.walletTitle
                ?: stringResource(R.string.wallet),
            enabledBuyCredits = appConfig?.enableBuyCreditsWallet ?:  true
        )
    }
}
