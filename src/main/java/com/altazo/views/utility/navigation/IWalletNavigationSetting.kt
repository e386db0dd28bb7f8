package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "Wallet". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface IWalletNavigationSetting {
    /**
     * The landing page is chosen through IWalletParameters.
     */
    @Suppress("PropertyName")
    val toWallet: (IWalletParameters) -> Unit
}
