/*
 * Base for route map view models: an AndroidX ViewModel whose set/get results and refresh
 * behaviour come by Kotlin delegation to default implementations, leaving subclasses to provide
 * the rest of IRouteMapViewModel.
 */
package com.altazo.views.ui.route_map

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.sdk.Altazo
import com.altazo.views.ui.map.mappables.WaypointMappable

public abstract class BaseRouteMapViewModel :
    ViewModel(), IRouteMapViewModel,
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    IViewModelRefreshable by DefaultRefreshable() {

    /**
     * Starts as the SDK singleton's Gson, but as a var it can be replaced.
     */
    public var gson: Gson = Altazo.getInstance().gson

    /**
     * lateinit: reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var waypointsMappable: WaypointMappable
}
