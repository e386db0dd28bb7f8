/*
 * Bundles a waypoints view model and a paged waypoint flow, with list-scroll and paging-item
 * behaviour delegated to default implementations.
 */
package com.altazo.views.ui.waypoints

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Each construction, copy() included, makes fresh delegates; equals compares only viewModel and
 * flow. The default flowOf() emits nothing.
 */
data class WaypointsListState(
    val viewModel: IWaypointsListViewModel,
    val flow: Flow<PagingData<Waypoint>> = flowOf()
) : ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<Waypoint> by DefaultLazyPagingItems() {

}
