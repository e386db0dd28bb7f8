package com.altazo.views.ui.more

import com.altazo.views.utility.navigation.defaults.UpgradeYourAccountParams

/**
 * Opens the upgrade-your-account screen using default parameters.
 */
private class DisplayItemsUpdateAccount(private val viewModel: MoreViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toUpdateYourAccount.invoke(UpgradeYourAccountParams())

    }
}

/** The More grid's upgrade-account item runs this on a tap. */
internal fun upgradeAccountClick(viewModel: MoreViewModel) = DisplayItemsUpdateAccount(viewModel)()
