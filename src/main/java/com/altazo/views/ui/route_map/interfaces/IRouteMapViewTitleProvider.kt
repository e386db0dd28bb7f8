/*
 * Holds the route map title as a mutable String that implementers may update.
 */
package com.altazo.views.ui.route_map.interfaces

interface IRouteMapViewTitleProvider {
    var viewTitle: String
}
