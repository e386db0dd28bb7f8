/*
 * Navigates to the rating screen. Its route is built from the content id and the content backing
 * type in the given parameters.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IRatingNavigationSetting
import com.altazo.views.utility.navigation.IRatingParameters

class DefaultRatingNavigationSetting(navController: NavController): IRatingNavigationSetting {
    /**
     * The controller is not stored as a property; this lambda captures the constructor argument.
     * Both parameter values are passed to createRoute unchanged.
     */
    override val toRating: (IRatingParameters) -> Unit = { parameters ->
        val route = Screen.Rating.createRoute(parameters.contentId, parameters.contentBackingType)
        navigateTo(navController, route)
    }
}
