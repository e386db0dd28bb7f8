/*
 * Carries a trail ID, waypoint IDs, course time and distance strings, and three result keys into
 * Screen.WaypointsList.createRoute on each read.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class WaypointsListNavigationParameters(
    val trailId: Long = -1,
    val waypointsIds: String,
    val courseTime: String,
    val courseDistance: String,
    val resultKeyIds: String = "WAYPOINT_LIST_RESULT_KEY",
    val resultKeyTime: String = "ROUTE_MAP_RESULT_KEY_TIME",
    val resultKeyDistance: String = "ROUTE_MAP_RESULT_DISTANCE",
) : IDestinationParameters {

    /**
     * The time and distance keys default to the same strings as the route map parameters, but the
     * IDs key defaults to "WAYPOINT_LIST_RESULT_KEY" instead.
     */
    override val route: String
        get() = Screen.WaypointsList.createRoute(
            trailId,
            waypointsIds,
            courseTime,
            courseDistance,
            resultKeyIds,
            resultKeyTime,
            resultKeyDistance
        )
}
