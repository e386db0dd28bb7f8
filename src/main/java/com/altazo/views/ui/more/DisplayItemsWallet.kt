package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.DefaultWalletParameters

/**
 * Opens the wallet using default wallet parameters.
 */
private class DisplayItemsWallet(private val viewModel: MoreViewModel): () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toWallet.invoke(DefaultWalletParameters())

    }
}

/** The More grid's wallet item runs this on a tap. */
internal fun walletClick(viewModel: MoreViewModel) = DisplayItemsWallet(viewModel)()
