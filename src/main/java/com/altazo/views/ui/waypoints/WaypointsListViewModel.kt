/*
 * Shows a paged list of waypoints for one trail, drawn from the logged-in account's own waypoint
 * content and limited to ids passed in through the saved state handle. The constructor parses
 * those ids into waypointIdsList, which seeds a ContentSourceKey; a Pager turns that key into
 * pages of content items, and the waypoints flow maps each item to a Waypoint. Opening the route
 * map sends the ids, course time and distance out, and the on...Received methods take edited
 * values back, with a new ids list also rebuilding the pager. Back navigation publishes the same
 * three values as results under fixed keys.
 */
package com.altazo.views.ui.waypoints

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.sdk.Altazo
import com.altazo.views.ui.route_map.RouteMapMode
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.destinationparameters.RouteMapNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.WaypointDetailNavigationParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.cachedIn
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import kotlinx.coroutines.flow.flowOf

class WaypointsListViewModel @Inject constructor(
    application: Application,
    val loggedInUserProvider: ILoggedInUserProvider,
    val contentRepository: ContentRepository? = null,
    val gson: Gson = Altazo.getInstance().gson,
    savedStateHandle: SavedStateHandle
) :
    BaseWaypointsListViewModel(DefaultShowLoadingViewModel(), application = application) {

    /**
     * Built with this during construction, before the pager and key fields below are initialized.
     */
    private val _state = MutableStateFlow(WaypointsListState(this))
    override val state: StateFlow<WaypointsListState>
        get() = _state
    override val scope: CoroutineScope
        get() = viewModelScope

    override lateinit var navigationSettings: MasterNavigationSettings

    override var showBackButton: Boolean = true

    /**
     * Stays -1 when the saved state has no TRAIL_ID.
     */
    override var trailId: Long by mutableLongStateOf(-1L)
    val waypointIdsList = mutableStateListOf<Long>()
    /**
     * The three keys are set in init and name the results published by onBackClicked.
     */
    var waypointsIdsResultKey: String by mutableStateOf("")
    var courseTimeResultKey: String by mutableStateOf("")
    var courseDistanceResultKey: String by mutableStateOf("")
    override var courseTimeInMills: Long by mutableLongStateOf(0L)
    override var courseDistance: Double by mutableDoubleStateOf(0.0)

    override var itemPagerInitialized: Boolean by mutableStateOf(false)
    /**
     * Property initializers run before init, so this first pager is built while waypointIdsList is
     * still empty; the loadWaypoints call in init replaces it once the ids are parsed.
     */
    override var itemPager by mutableStateOf(createItemPager())

    init {
        waypointsIdsResultKey = "WAYPOINT_LIST_RESULT_KEY"
        courseDistanceResultKey = "ROUTE_MAP_RESULT_DISTANCE"
        courseTimeResultKey = "ROUTE_MAP_RESULT_KEY_TIME"

        // A missing entry falls back to -1, the same value trailId holds by default.
        trailId = savedStateHandle["TRAIL_ID"] ?: -1
        savedStateHandle.get<String>("WAYPOINTS_IDS")?.let {
            val strValue = it
            // Unparseable ids are kept as Long.MIN_VALUE placeholders
            val idsList = strValue.split(",").map {
                it.toLongOrNull() ?: Long.MIN_VALUE
            }
            // For example "12,x,7" adds 12, Long.MIN_VALUE and 7, in that order.
            waypointIdsList.addAll(idsList)
        }
        viewModelScope.launch {
            loadWaypoints()
        }
    }

    /**
     * Marks the first load as done even when a refresh is already running and this call is
     * skipped.
     */
    private fun loadWaypoints() {
        hasBeenLoadedOnce = true
        // The isRefreshing guard drops overlapping calls, so ids received during a refresh do not
        // start a second pager rebuild.
        if (isRefreshing.not()) {
            viewModelScope.launch {
                isRefreshing = true
                // The pager is replaced before the paging items are refreshed, so the refresh
                // reads from the pager built with the current ids.
                initPager()
                refreshLazyPagingItems()
                isRefreshing = false
            }
        }
    }

    private fun initPager() {
        itemPager = createItemPager()
    }

    private fun createItemPager(): Pager<ContentSourceKey, ISourceItem> {
        val pagingConfig = PagingConfig(
            pageSize = 5,
            initialLoadSize = 10,
        )
        // Latitude and longitude are null when no last location is known.
        val query = ContentSourceKey(
            accountId = loggedInUserProvider.loggedInUser.id,
            albumTypes = listOf(Constants.LIST_CONTENT_TYPE_WAYPOINT),
            filters = listOf("MINE"),
            latitude = AppCommonApplication.lastLocation?.latitude,
            longitude = AppCommonApplication.lastLocation?.longitude,
            albumIds = waypointIdsList
        )
        val pager = Pager(
            config = pagingConfig,
            initialKey = query
        ) {
            // Pager calls this factory whenever it needs a new paging source, such as on each
            // refresh.
            ContentSource(contentRepository!!)
        }.also {
            // Set on every creation, including the first one made during construction.
            itemPagerInitialized = true
        }
        return pager
    }

    /**
     * Each read maps whatever itemPager holds at that moment, so after a rebuild a new read
     * follows the new pager; items whose content is not a Content reach toWaypoint as null.
     */
    override val waypoints: Flow<PagingData<Waypoint>> get() {
        val itemsFlow = itemPager.flow
        return itemsFlow.map { items ->
            items.map {
                Waypoint.toWaypoint(it.content as? Content)
            }
        }
    }

    override fun refresh() {
        loadWaypoints()
    }

    /**
     * Results are stored before onBack runs so they are in place when the previous screen resumes;
     * returning true reports the back event as handled. With ids 3 and 5, 90000 ms and 1.5 the
     * stored values are "3,5", "90000" and "1.5".
     */
    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        setResult(waypointsIdsResultKey, waypointIdsList.joinToString(","))
        setResult(courseTimeResultKey, courseTimeInMills.toString())
        setResult(courseDistanceResultKey, courseDistance.toString())
        navigationSettings.onBack.invoke()
        return true
    }

    /**
     * The detail destination receives the current trailId together with the chosen waypoint id.
     */
    override fun toWaypointDetail(waypointId: Long) {
        navigationSettings.toDestination.invoke(
            WaypointDetailNavigationParameters(
                trailId,
                waypointId
            )
        )
    }

    /**
     * Sends the same comma-joined ids and string forms of time and distance that onBackClicked
     * publishes, and opens the map in edit mode.
     */
    override fun toRouteMap() {
        navigationSettings.toDestination.invoke(
            RouteMapNavigationParameters(
                waypointsIDs = waypointIdsList.joinToString(","),
                courseTime = courseTimeInMills.toString(),
                courseDistance = courseDistance.toString(),
                courseMapMode = RouteMapMode.EDIT
            )
        )
    }

    /**
     * A blank string leaves the list and pager as they are. Otherwise the list is replaced and
     * Long.MIN_VALUE placeholders are dropped, so "4,-9223372036854775808,8" keeps 4 and 8, and
     * the waypoints are reloaded with the new ids.
     */
    fun onWaypointsListReceived(strIdsList: String) {
        if (strIdsList.isNotBlank()) {
            val idsList = strIdsList.split(",").map { it.toLong() }
            waypointIdsList.clear()
            waypointIdsList.addAll(idsList.filter {
                it != Long.MIN_VALUE
            })
            loadWaypoints()
        }
    }

    /**
     * A blank value keeps the previous time; a value that does not parse as a Long sets it to 0.
     */
    fun onCourseTimeReceived(time: String) {
        if (time.isNotBlank()) {
            this.courseTimeInMills = time.toLongOrNull() ?: 0
        }
    }

    /**
     * A blank value keeps the previous distance; a value that does not parse as a Double sets it
     * to 0.0.
     */
    fun onCourseDistanceReceived(distance: String) {
        if (distance.isNotBlank()) {
            this.courseDistance = distance.toDoubleOrNull() ?: 0.0
        }
    }
}

// Placeholder view model backed by a fixed list of sample waypoints.
val PlaceHolderWaypointsListViewModel: IWaypointsListViewModel = object : IWaypointsListViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyItemPager<ContentSourceKey, ISourceItem> by DefaultLazyItemPager(),
    ILazyPagingItems<Waypoint> by DefaultLazyPagingItems(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel() {

    // Fixed values; nothing in this object changes them.
    override var trailId: Long = -1
    override var hasBeenLoadedOnce: Boolean = true
    override var itemPagerInitialized: Boolean = true
    override var showBackButton: Boolean = true


    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var itemPager: Pager<ContentSourceKey, ISourceItem>
    // Does not navigate; it only reports the back event as handled.
    override fun onBackClicked(isSystemBack: Boolean): Boolean {
        return true
    }

    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")

    // Overriding and naming super<IWaypointsListViewModel> settles which inherited implementation
    // this object uses.
    override fun performOnFirstLoad(perform: () -> Unit) {
        super<IWaypointsListViewModel>.performOnFirstLoad(perform)
    }

    override val waypoints: Flow<PagingData<Waypoint>>
        get() = itemPager.flow.map {
            it.map { item ->
                Waypoint.toWaypoint(item.content as? Content)
            }
        }.also { it.cachedIn(scope) }

    override fun toWaypointDetail(waypointId: Long) {
    }

    // Time and distance stay at zero because toRouteMap does nothing here and no results come
    // back.
    override var courseTimeInMills: Long = 0
    override var courseDistance: Double = 0.0

    override fun toRouteMap() {
    }

    // The state carries its own flow of ten identical sample waypoints, so it does not read from
    // itemPager.
    private val _state = MutableStateFlow(
        WaypointsListState(
            this,
            flow = flowOf(
                PagingData.from(
                    List(10){
                        // List(10) builds ten separate Waypoint objects that share the same id and
                        // text.
                        Waypoint(
                            id = 7188013,
                            waypointTitle = "Seward Park",
                            waypointDescription = """A shot 3mi low impact paved trail in along Lake Washington in south Seattle. Stellar views of Mountain Rainier, and the Eastside, along with bird watching and nature. Bring a camera!""",
                            waypointImageUrl = "https://cdn.placeholder.example/media/2024/04/04/30294441-thumb148.png"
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
            refreshLazyPagingItems()
        }
    )

    override val state: StateFlow<WaypointsListState>
        get() = _state
}
