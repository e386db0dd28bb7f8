package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Manage Group destination
 * @param contentAlbumId - Identifier of the group album to manage
 * @param managementMode - Management mode
 */
class GroupManagementNavigationParameters(val contentAlbumId: Long = -1, val managementMode: ContentManagementMode): IDestinationParameters {
    /**
     * The album id defaults to -1 while managementMode has no default, so every caller must choose
     * a mode. Each read builds a fresh ManageGroup route.
     */
    override val route: String
        get() = Screen.ManageGroup.createRoute(contentAlbumId, managementMode)
}
