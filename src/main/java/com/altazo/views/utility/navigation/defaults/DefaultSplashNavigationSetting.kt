/*
 * Restarts the app flow at the splash screen. If multi-graph navigation states are supplied, it
 * switches to the "app_start" graph. If not, it navigates the single NavController to the splash
 * route with options that clear it.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.MultiNavigationStates
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IRestartToSplash

class DefaultSplashNavigationSetting(
    navigationStates: MultiNavigationStates?,
    navController: NavController
): IRestartToSplash {
    override val restartToSplash: () -> Unit = {
        if (navigationStates != null) {
            navigationStates.changeGraphs("app_start")
        } else {
            navigateTo(
                navController = navController,
                route = Screen.Splash.route,
                navOptions = {
                    launchSingleTop = true
                    popUpTo(Screen.Splash.route) {
                        // If a splash entry is on the back stack, inclusive pops it and everything
                        // above it before the new splash is pushed. With launchSingleTop this
                        // avoids stacking duplicate splash screens.
                        inclusive = true
                    }
                }

            )

        }
    }
}
