package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IGuestLogoutParameters
import com.altazo.views.utility.navigation.INavigateToGuestLogout

/**
 * Default implementation for navigation to guest logout.
 * Uses the guest logout screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToGuestLogout(
    navController: NavController,
): INavigateToGuestLogout {

    /**
     * Navigates to the guest logout screen.
     *
     * @param parameters The parameters required for guest logout navigation (unused)
     */
    override val toGuestLogout: (IGuestLogoutParameters) -> Unit = {
        navController.navigateTo(Screen.GuestLogout.createRoute())
    }

}
