package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IDistrictManagementParameters
import com.altazo.views.utility.navigation.INavigateToDistrictManagement

/**
 * Default implementation for navigation to district management.
 * Uses the manage district screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToDistrictManagement(
    navController: NavController,
): INavigateToDistrictManagement {
    /**
     * Navigates to the district management screen with the provided parameters.
     *
     * @param parameters The parameters required for district management
     */
    override val toDistrictManagement: (IDistrictManagementParameters) -> Unit = { parameters ->
        navController.navigateTo(
            Screen.ManageDistrict.createRoute(parameters.contentAlbumId, parameters.managementMode)
        )
    }
}
