/*
 * Exposes the current RouteMapMode read-only through this type.
 */
package com.altazo.views.ui.route_map.interfaces

import com.altazo.views.ui.route_map.RouteMapMode

interface IRouteMapModeProvider {
    val routeMapMode: RouteMapMode
}
