/*
 * Opens the upgrade-your-account screen through the given NavController. The constructor parameter
 * is captured by the callback rather than stored as a property.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToUpgradeYourAccount
import com.altazo.views.utility.navigation.IUpgradeYourAccountParamters

class DefaultNavigateToUpgradeYourAccount(navController: NavController): INavigateToUpgradeYourAccount {
    /**
     * createRoute takes no arguments here, so every call goes to the same route, whatever the
     * parameters hold.
     */
    override val toUpdateYourAccount: (param: IUpgradeYourAccountParamters) -> Unit = {
        navController.navigateTo(Screen.UpgradeYourAccount.createRoute())
    }
}
