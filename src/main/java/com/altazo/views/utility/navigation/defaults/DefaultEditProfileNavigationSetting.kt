/*
 * Implements edit-profile navigation as a lambda with no arguments that pushes the EditProfile
 * route on the NavController given to the constructor.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToEditProfile

class DefaultEditProfileNavigationSetting(
    navController: NavController,
) : INavigateToEditProfile {
    /**
     * The destination never varies, so the lambda takes no input.
     */
    override val toEditProfile = {
        navController.navigateTo(Screen.EditProfile.route)
    }
}
