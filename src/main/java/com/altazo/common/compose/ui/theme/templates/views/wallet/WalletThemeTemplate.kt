/*
 * Describes the wallet view's settings: a title, a flag for showing the credit balance and a flag
 * for enabling credit purchases. The companion's generate turns its arguments into an anonymous
 * implementation whose values are fixed when it is created.
 */
package com.altazo.common.compose.ui.theme.templates.views.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.R

interface WalletThemeTemplate {
    val title: String
    val showCreditBalance: Boolean

    val enabledBuyCredits: Boolean

    companion object {
        /**
         * It is composable because the title default reads a string resource. Both flags default
         * to true.
         */
        @Composable
        fun generate(
            title: String = stringResource(R.string.wallet),
            showCreditBalance: Boolean = true,
            // Members that the app's template factories give.
            enabledBuyCredits: Boolean = true,
        ): WalletThemeTemplate {
            return object : WalletThemeTemplate {
                override val enabledBuyCredits: Boolean = enabledBuyCredits
                override val title = title
                override val showCreditBalance = showCreditBalance
            }
        }
    }
}
