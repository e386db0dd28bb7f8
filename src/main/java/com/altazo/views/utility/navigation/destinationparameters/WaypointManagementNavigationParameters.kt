/*
 * Packs trail and album IDs, management mode, result key and coordinates into
 * Screen.ManageWaypoint.createRoute, converting the coordinates to strings first.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class WaypointManagementNavigationParameters(
    val trailId: Long = -1,
    val contentAlbumId: Long = -1,
    val managementMode: ContentManagementMode,
    val resultKey: String = "RESULT_KEY",
    val latitude: Double = Double.MIN_VALUE,
    val longitude: Double = Double.MIN_VALUE,
) : IDestinationParameters {

    /**
     * If no coordinates are given, both default to Double.MIN_VALUE, the smallest positive Double,
     * so each reaches the route as "4.9E-324" rather than "0.0".
     */
    override val route: String
        get() = Screen.ManageWaypoint.createRoute(
            trailId,
            contentAlbumId,
            managementMode,
            resultKey,
            latitude.toString(),
            longitude.toString()
        )
}
