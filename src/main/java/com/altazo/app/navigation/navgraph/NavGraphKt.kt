/*
 * Pushes the current account id to the batch analytics manager and then sends the root navigation
 * controller to the "app_start" route; a private helper checks whether a back stack entry is
 * resumed.
 */
package com.altazo.app.navigation.navgraph

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.navigation.MultiNavigationStates
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen

/**
 * Strictly navigation function to navigate to the main app.
 */
fun navigateToMain(
    navigationStates: MultiNavigationStates,
    navController: NavHostController,
    landingViewName: String = Screen.Main.VIEW_TAB_HOME
) {
    // The account id is updated before the navigation call, so the analytics manager already holds
    // it when "app_start" is requested.
    AppCommonApplication.batchAnalyticsManager.updateAccountId(AccountHelp.accountId())

    navigateTo(navigationStates.rootNavigation.getNavController, "app_start")
}

/**
 * Only RESUMED returns true; an entry that is STARTED or CREATED gives false.
 */
private fun NavBackStackEntry.lifecycleIsResumed() =
    this.lifecycle.currentState == Lifecycle.State.RESUMED
