package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IInfluencerManagementParameters
import com.altazo.views.utility.navigation.INavigateToInfluencerManagement

/**
 * Default implementation for navigation to influencer management.
 * Uses the manage influencer screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToInfluencerManagement(
    navController: NavController,
): INavigateToInfluencerManagement {
    /**
     * Navigates to the influencer management screen with the provided parameters.
     *
     * @param parameters The parameters required for influencer management
     */
    override val toInfluencerManagement: (IInfluencerManagementParameters) -> Unit = { parameters ->
        navController.navigateTo(
            Screen.ManageInfluencer.createRoute(parameters.contentAlbumId, parameters.managementMode)
        )
    }
}
