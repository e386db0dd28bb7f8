package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.MarketplaceParameters

/**
 * Opens the marketplace using default marketplace parameters.
 */
private class DisplayItemsMarketplace(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toMarketplace.invoke(MarketplaceParameters())

    }
}

/** The More grid's marketplace item runs this on a tap. */
internal fun marketplaceClick(viewModel: MoreViewModel) = DisplayItemsMarketplace(viewModel)()
