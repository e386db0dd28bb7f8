/*
 * Route lifecycle contract: a mutable status plus start, end and add-waypoint actions.
 */
package com.altazo.views.ui.route_map.interfaces

interface IRouteMapAction {
    var routeStatus: RouteStatus
    fun startRouteAction()
    fun endRouteAction()
    fun addWaypointAction()

    enum class RouteStatus {
        NOT_STARTED, STARTED, FINISHED
    }
}
