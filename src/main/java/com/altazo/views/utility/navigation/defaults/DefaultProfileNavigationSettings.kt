/*
 * Navigates to a user's profile. The callback takes the user id as a Long and puts it directly
 * into Screen.Profile's route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToProfile

class DefaultProfileNavigationSettings(navController: NavController): INavigateToProfile {
    override val toProfile: (userId: Long) -> Unit = {
        navController.navigateTo(Screen.Profile.createRoute(it))
    }
}
