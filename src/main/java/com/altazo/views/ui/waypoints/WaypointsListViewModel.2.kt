package com.altazo.views.ui.waypoints

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Placeholder view model backed by a fixed list of sample waypoints.
val PlaceHolderWaypointsListViewModel: IWaypointsListViewModel = object : IWaypointsListViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyItemPager<ContentSourceKey, ISourceItem> by DefaultLazyItemPager(),
    ILazyPagingItems<Waypoint> by DefaultLazyPagingItems(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    override var trailId: Long = -1
    // These flags start true so this object reports itself as already loaded, with its pager set
    // up.
    override var hasBeenLoadedOnce: Boolean = true
    override var itemPagerInitialized: Boolean = true
    override var showBackButton: Boolean = true


    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var itemPager: Pager<ContentSourceKey, ISourceItem>
    // Always reports the back press as handled, whether or not it came from the system.
    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        return true
    }

    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")

    override fun performOnFirstLoad(perform: () -> Unit) {
        super<IWaypointsListViewModel>.performOnFirstLoad(perform)
    }

    // A new mapped flow is built on every read of this getter. Items whose content is not a
    // Content pass null to toWaypoint.
    override val waypoints: Flow<PagingData<Waypoint>>
        get() = itemPager.flow.map {
            it.map { item ->
                Waypoint.toWaypoint(item.content as? Content)
            }
        }.also { it.cachedIn(scope) }

    override fun toWaypointDetail(waypointId: Long) {
    }

    override var courseTimeInMills: Long = 0
    override var courseDistance: Double = 0.0

    override fun toRouteMap() {
    }

    // The state holds one fixed page whose refresh, prepend and append states are all NotLoading,
    // so nothing is fetched and no load is shown in progress.
    private val _state = MutableStateFlow(
        WaypointsListState(
            this,
            waypoints = flowOf(
                PagingData.from(
                    List(10){
                        // All ten entries are the same waypoint with the same id, so any list
                        // keyed by id sees duplicates.
                        Waypoint(
                            id = 7188013,
                            title = "Seward Park",
                            description = """A shot 3mi low impact paved trail in along Lake Washington in south Seattle. Stellar views of Mountain Rainier, and the Eastside, along with bird watching and nature. Bring a camera!""",
                            imageUrl = "https://cdn.placeholder.example/media/2024/04/04/30294441-thumb148.png"
                        )
                    },
                    sourceLoadStates = LoadStates(
                        refresh = LoadState.NotLoading(false),
                        prepend = LoadState.NotLoading(false),
                        append = LoadState.NotLoading(false)
                    )
                )
            )
        ).apply {
            // Runs once, on the state object itself, while it is being built and before _state
            // holds it.
            refreshLazyPagingItems()
        }
    )

    override val state: StateFlow<WaypointsListState>
        get() = _state
}
