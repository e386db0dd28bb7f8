package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

/**
 * Class containing parameters used when building navigation route for Manage Note destination
 * @param contentAlbumId - Identifier of the note album to manage
 * @param managementMode - Management mode
 */
class NoteManagementNavigationParameters(val contentAlbumId: Long = -1, val managementMode: ContentManagementMode): IDestinationParameters {
    /**
     * Each read builds a fresh ManageNote route. The album id defaults to -1 and the management
     * mode has no default, so callers must supply it.
     */
    override val route: String
        get() = Screen.ManageNote.createRoute(contentAlbumId, managementMode)
}
