/*
 * Provides the account settings navigation hook by routing the given NavController to the fixed
 * account settings route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToAccountSettings

class DefaultAccountSettingsNavigationSetting(navController: NavController) : INavigateToAccountSettings {
    /**
     * Built once per instance, so each call reuses the same NavController captured at
     * construction.
     */
    override val toAccountSettings: () -> Unit = {
        navController.navigateTo(route = Screen.AccountSettings.route)
    }

}
