/*
 * Offers two ways into the world list. Each is a no-argument callback that builds a fixed route
 * and navigates to it on the captured NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToWorldList

class DefaultNavigateToWorldList(navController: NavController): INavigateToWorldList {
    /**
     * Uses the bottom sheet route, a separate route from the one toWorldList uses.
     */
    override val toWorldListBottomSheet: () -> Unit = {
        navController.navigateTo(Screen.WorldListBottomSheet.createRoute())
    }
    override val toWorldList: () -> Unit = {
        navController.navigateTo(Screen.WorldList.createRoute())
    }
}
