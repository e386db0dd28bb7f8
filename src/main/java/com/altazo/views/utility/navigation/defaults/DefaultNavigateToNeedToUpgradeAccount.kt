/*
 * Sends the user to the need-to-upgrade-account screen by passing a route with no arguments to
 * navigateTo with the captured NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToNeedToUpgradeAccount
import com.altazo.views.utility.navigation.INeedToUpgradeAccountParameters

class DefaultNavigateToNeedToUpgradeAccount(
    navController: NavController
) : INavigateToNeedToUpgradeAccount {
    /**
     * Whatever parameters arrive are discarded, so each call navigates identically.
     */
    override val toNeedToUpgradeAccount: (INeedToUpgradeAccountParameters) -> Unit = { _ ->
        navigateTo(navController, Screen.NeedToUpgradeAccount.createRoute())
    }
}
