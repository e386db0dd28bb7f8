/*
 * Gathers the route map's separate contracts into one view-model type, so a screen can depend on a
 * single interface for app bar data, map mode, route status actions, waypoint and trail data, and
 * timer and distance display. Apart from one property, it declares nothing of its own. The only
 * shared behaviour it carries is the timer logic inherited from IRouteTimeDistance's default
 * methods.
 */
package com.altazo.views.ui.route_map

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.map.mappables.WaypointMappable
import com.altazo.views.ui.route_map.interfaces.IRouteActivity
import com.altazo.views.ui.route_map.interfaces.IRouteMapAction
import com.altazo.views.ui.route_map.interfaces.IRouteMapAppBarProvider
import com.altazo.views.ui.route_map.interfaces.IRouteMapModeProvider
import com.altazo.views.ui.route_map.interfaces.IRouteTimeDistance
import com.altazo.views.ui.route_map.interfaces.IRouteTrackLocation

interface IRouteMapViewModel :
    IRouteMapAppBarProvider,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IMapViewViewModel,
    IViewModelRefreshable,
    IViewModelLocationFilterable,
    IRouteTrackLocation,
    IRouteMapAction,
    IRouteTimeDistance,
    IViewModelSetGetResults,
    IRouteActivity,
    IRouteMapModeProvider {
    /**
     * The only member added beyond the inherited contracts, and it is read-only.
     */
    val waypointsMappable: WaypointMappable
}
