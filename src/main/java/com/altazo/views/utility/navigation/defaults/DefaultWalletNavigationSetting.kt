/*
 * Navigates to the wallet screen, passing the landing page index from the parameters into its
 * route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IWalletNavigationSetting
import com.altazo.views.utility.navigation.IWalletParameters

class DefaultWalletNavigationSetting(navController: NavController): IWalletNavigationSetting {
    /**
     * Only landingPage is read. DefaultWalletParameters defaults it to 0 when the caller sets
     * none.
     */
    override val toWallet: (IWalletParameters) -> Unit = {
        val route = Screen.Wallet.createRoute(landingPage = it.landingPage)
        navigateTo(navController = navController, route = route)
    }
}
