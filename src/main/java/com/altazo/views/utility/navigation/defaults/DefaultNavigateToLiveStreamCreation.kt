/*
 * Starts navigation to the live stream creation settings screen; the route takes no arguments, so
 * every call of toLiveStreamCreation builds the same route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToLiveStreamCreation

class DefaultNavigateToLiveStreamCreation(
    navController: NavController
) : INavigateToLiveStreamCreation {
    override val toLiveStreamCreation: () -> Unit = {
        navigateTo(navController, Screen.LiveStreamCreationSettings.createRoute())
    }
}
