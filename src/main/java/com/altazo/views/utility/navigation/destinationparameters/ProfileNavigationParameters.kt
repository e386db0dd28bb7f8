package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Profile destination
 * @param profileId - Identifier of the profile to show
 */
class ProfileNavigationParameters(
    val profileId: Long
) : IDestinationParameters {
    /**
     * The profile id is the only route input, and the route is rebuilt from it on every read.
     */
    override val route: String
        get() = Screen.Profile.createRoute(profileId)
}
