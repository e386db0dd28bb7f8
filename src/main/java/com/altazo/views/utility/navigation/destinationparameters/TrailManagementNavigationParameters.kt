/*
 * Feeds a content album ID, management mode and result key into Screen.ManageTrail.createRoute,
 * rebuilding the route on each read.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class TrailManagementNavigationParameters(
    val contentAlbumId: Long = -1,
    val managementMode: ContentManagementMode,
    val resultKey: String = "TRAIL_MANAGE_RESULT_KEY"
) : IDestinationParameters {

    /**
     * Unless given, contentAlbumId is -1 and resultKey is "TRAIL_MANAGE_RESULT_KEY"; only
     * managementMode must be supplied.
     */
    override val route: String
        get() = Screen.ManageTrail.createRoute(contentAlbumId, managementMode, resultKey)
}
