package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IGroupManagementParameters
import com.altazo.views.utility.navigation.INavigateToGroupManagement

/**
 * Default implementation for navigation to group management.
 * Uses the manage, create and edit group screens for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToGroupManagement(
    navController: NavController,
): INavigateToGroupManagement {

    /**
     * Navigates to the group management screen with the provided parameters.
     *
     * @param parameters The parameters required for group management
     */
    override val toGroupManagement: (IGroupManagementParameters) -> Unit = { parameters ->
        navController.navigateTo(
            Screen.ManageGroup.createRoute(parameters.contentAlbumId, parameters.managementMode)
        )
    }

    /**
     * Uses the same parameter type and the same two fields as toGroupManagement; only the target
     * screen differs, so callers choose create, edit or manage by which member they invoke.
     */
    override val toCreateGroup: (IGroupManagementParameters) -> Unit = { parameters ->
        navController.navigateTo(
            Screen.CreateGroup.createRoute(parameters.contentAlbumId, parameters.managementMode)
        )
    }

    /**
     * Edit reuses contentAlbumId and managementMode as well; any group being edited must be
     * identifiable from those two values alone.
     */
    override val toEditGroup: (IGroupManagementParameters) -> Unit = { parameters ->
        navController.navigateTo(
            Screen.EditGroup.createRoute(parameters.contentAlbumId, parameters.managementMode)
        )
    }

}
