/*
 * Navigates to the XiFYEntry screen. The callback's single Boolean argument, named postId, goes
 * straight into Screen.XiFYEntry.createRoute, and the resulting route is then navigated to.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToXiFYEntry

class DefaultNavigateToXiFYEntrySettings(navController: NavController): INavigateToXiFYEntry {
    override val toXiFYEntry: (postId: Boolean) -> Unit = {
        navController.navigateTo(route = Screen.XiFYEntry.createRoute(it))
    }
}
