/*
 * Navigates to the profile interests screen; the lambda takes no input and builds a route with no
 * arguments each time it is called.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToProfileInterests

class DefaultNavigateToProfileInterests(
    navController: NavController
) : INavigateToProfileInterests {
    override val toProfileInterests: () -> Unit = {
        navigateTo(navController, Screen.ProfileInterests.createRoute())
    }
}
