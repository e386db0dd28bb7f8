/*
 * Bundles the arguments for the route map screen and turns them into a route string through
 * Screen.RouteMap.createRoute, recomputed on every read of route. Waypoint IDs, course time and
 * distance arrive as ready-made strings, and the three result keys fall back to fixed names unless
 * the caller overrides them.
 */
package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.route_map.RouteMapMode

class RouteMapNavigationParameters(
    val trailId: Long = -1,
    val waypointsIDs: String,
    val courseTitle: String = "",
    val courseTime: String,
    val courseDistance: String,
    val courseMapMode: RouteMapMode,
    val resultKeyIds: String = "ROUTE_MAP_RESULT_KEY_IDS",
    val resultKeyTime: String = "ROUTE_MAP_RESULT_KEY_TIME",
    val resultKeyDistance: String = "ROUTE_MAP_RESULT_DISTANCE"
) : IDestinationParameters {

    /**
     * The map mode is passed as its name string rather than as the mode object, and the arguments
     * go in the order createRoute declares.
     */
    override val route: String
        get() = Screen.RouteMap.createRoute(
            trailId,
            waypointsIDs,
            courseTitle,
            courseTime,
            courseDistance,
            courseMapMode.name,
            resultKeyIds,
            resultKeyTime,
            resultKeyDistance
        )
}
