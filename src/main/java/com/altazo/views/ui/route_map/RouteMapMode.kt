/*
 * Two modes the route map can be in, exposed through IRouteMapModeProvider.
 */
package com.altazo.views.ui.route_map

enum class RouteMapMode {
    EDIT,
    VIEW
}
