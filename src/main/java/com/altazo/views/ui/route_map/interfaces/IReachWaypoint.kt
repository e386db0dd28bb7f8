/*
 * Contract for progress along waypoints: a count of waypoints reached, an Int distance value, and
 * hooks for a reached waypoint and a location check.
 */
package com.altazo.views.ui.route_map.interfaces

import android.location.Location
import com.altazo.app_common.datamodel.content.Content

interface IReachWaypoint {
    var waypointsReached: Int
    var reachedWaypointDistance: Int

    fun onWaypointReached(contentWaypoint: Content)
    fun checkClosenessToNextWaypoint(userLocation: Location)
}
