/*
 * Exposes the waypoint an object is tied to, which may be null.
 */
package com.altazo.views.ui.waypoints.interfaces

import com.altazo.app_common.datamodel.waypoint.Waypoint

interface IWaypointAssignable {
    val waypoint: Waypoint?
}
