/*
 * Builds the waypoint detail route from a trail ID and a content album ID, each -1 when omitted.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class WaypointDetailNavigationParameters(
    val trailId: Long = -1,
    val contentAlbumId: Long = -1,
) : IDestinationParameters {

    override val route: String
        get() = Screen.WaypointDetail.createRoute(trailId, contentAlbumId)
}
