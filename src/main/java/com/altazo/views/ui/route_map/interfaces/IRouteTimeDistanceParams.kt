/*
 * Raw distance and elapsed milliseconds shared with IRouteTimeDistance, whose timer sets and
 * advances courseTimeInMills.
 */
package com.altazo.views.ui.route_map.interfaces

interface IRouteTimeDistanceParams {
    var courseDistance: Double
    var courseTimeInMills: Long
}
