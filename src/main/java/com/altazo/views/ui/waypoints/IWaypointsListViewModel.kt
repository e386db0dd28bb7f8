/*
 * Defines the contract for a paged waypoint-list view model by merging load-once, item paging,
 * loading dialog, refresh, coroutine scope, result, back-button and route time/distance
 * interfaces. It adds a screen-state stream, a paged stream of waypoints, a mutable trail id,
 * navigation settings and two navigation calls: one to the route map and one to a waypoint detail
 * chosen by id.
 */
package com.altazo.views.ui.waypoints

import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBackButton
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.route_map.interfaces.IRouteTimeDistanceParams
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.paging.PagingData

interface IWaypointsListViewModel :
    IViewModelHasBeenLoadedOnce, ILazyItemPager<ContentSourceKey, ISourceItem>,
    IViewModelShowLoadingDialog, IViewModelRefreshable, IViewModelScope,
    IViewModelSetGetResults, IViewModelShowBackButton, IRouteTimeDistanceParams,
    ILazyPagingItems<Waypoint> {
    /**
     * A StateFlow always holds a current value, so a new collector receives the latest state
     * immediately.
     */
    val state: StateFlow<WaypointsListState>

    fun toRouteMap()

    var navigationSettings: MasterNavigationSettings
    fun toWaypointDetail(waypointId: Long)

    /**
     * A cold Flow of PagingData, so each collection starts its own paging stream.
     */
    val waypoints: Flow<PagingData<Waypoint>>

    var trailId: Long
}
