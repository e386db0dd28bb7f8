/*
 * Drives a trails list screen by building a Paging 3 pager over ContentSource, keyed to the
 * logged-in user's course albums and last known location, and exposing its flow as trails.
 * Construction starts loadTrails, which replaces the pager and then refreshes the lazy paging
 * items, with isRefreshing guarding against overlapping reloads. The same view model routes edit
 * or create, share and start actions through navigationSettings and the repositories. A second
 * object implements the same interface with ten fixed sample items wrapped in flowOf and actions
 * that do nothing.
 */
package com.altazo.views.ui.trails

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.ContentSourceKey
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.utility.share.CreateShareIntent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.sdk.Altazo
import com.altazo.views.R
import com.altazo.views.ui.route_map.RouteMapMode
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.destinationparameters.RouteMapNavigationParameters
import com.altazo.views.utility.navigation.destinationparameters.TrailManagementNavigationParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.cachedIn
import com.altazo.app_common.paging.content.ContentSourceItem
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

/**
 * TrailsListViewModel is responsible for managing the state and logic for the TrailsList screen.
 *
 */
class TrailsListViewModel @Inject constructor(
    application: Application,
    val loggedInUserProvider: ILoggedInUserProvider,
    val contentRepository: ContentRepository? = null,
    val activityRepository: ActivityRepository? = null,
    val gson: Gson = Altazo.getInstance().gson,
) : BaseTrailsListViewModel(
    DefaultShowLoadingViewModel(),
    application
) {
    /**
     * Must be assigned before toTrailManagement or performStartAction runs, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    override var itemPagerInitialized by mutableStateOf(false)
    /**
     * The state is constructed with this view model as its reference, so it is created while the
     * properties declared below are still uninitialized.
     */
    private val _state = MutableStateFlow(
        TrailsListState(this)
    )
    override val state: StateFlow<TrailsListState>
        get() = _state
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Held in Compose state so that replacing the pager in initPager is observed by readers;
     * evaluating createItemPager here also sets itemPagerInitialized to true.
     */
    override var itemPager by mutableStateOf(
        createItemPager()
    )

    /**
     * loadTrails launches its own coroutine, so the real loading work runs in that nested job
     * rather than in this one.
     */
    init {
        viewModelScope.launch {
            loadTrails()
        }
    }

    /**
     * hasBeenLoadedOnce is set before the guard, so even a call skipped because a refresh is
     * running still marks the list as loaded.
     */
    private fun loadTrails() {
        hasBeenLoadedOnce = true
        if (isRefreshing) {
            return
        }
        viewModelScope.launch {
            isRefreshing = true
            // The pager is replaced first and the lazy items are refreshed only afterwards, and
            // isRefreshing is cleared once both steps have finished.
            initPager()
            refreshLazyPagingItems()
            isRefreshing = false
        }
    }

    private fun initPager() {
        itemPager = createItemPager()
    }

    /**
     * Pages hold 5 items and the first load asks for 10, so the initial screen shows two pages'
     * worth. Latitude and longitude are null when no last location exists. The factory builds a
     * fresh ContentSource on every invalidation and requires contentRepository to be non-null,
     * because the !! throws NullPointerException otherwise.
     */
    private fun createItemPager(): Pager<ContentSourceKey, ISourceItem> {
        return Pager(
            config = PagingConfig(pageSize = 5, initialLoadSize = 10),
            initialKey = ContentSourceKey(
                accountId = loggedInUserProvider.loggedInUser.id,
                albumTypes = listOf(Constants.LIST_CONTENT_TYPE_COURSE),
                filters = listOf("ALL"),
                latitude = AppCommonApplication.lastLocation?.latitude,
                longitude = AppCommonApplication.lastLocation?.longitude
            ),
            pagingSourceFactory = {
                ContentSource(
                    contentRepository!!
                )
            }
        ).also {
            itemPagerInitialized = true
        }
    }

    /**
     * Reads itemPager on each access, so a collector that subscribed before a refresh keeps the
     * flow of the earlier pager.
     */
    override val trails: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    override fun refresh() {
        loadTrails()
    }

    /**
     * An id of -1 selects create mode and any other id selects edit. For example, -1L gives
     * CREATE, while 42L gives EDIT for album 42.
     */
    override fun toTrailManagement(trailId: Long) {
        navigationSettings.toDestination(
            TrailManagementNavigationParameters(
                contentAlbumId = trailId,
                managementMode = if (trailId == -1L) ContentManagementMode.CREATE else ContentManagementMode.EDIT
            )
        )
    }

    /**
     * An empty share text shows an alert that names the content title and stops there. Otherwise
     * the share intent is started and the Shared activity is recorded in a separate coroutine.
     * Both repositories must be non-null at this point.
     */
    override fun performShareAction(content: Content, context: Context) {
        viewModelScope.launch {
            val intentText = content.performShare(contentRepository!!)
            if (intentText.isEmpty()) {
                Utility.showBasicAlertDialog(
                    context,
                    context.getString(R.string.unexpected_error_occurred),
                    context.getString(R.string.failed_to_share_thing_format, content.title)
                )
                return@launch
            }
            val intent = CreateShareIntent(intentText)
            context.startActivity(intent)
            viewModelScope.launch {
                activityRepository!!.createActivity(ActivityType.Shared, content)
            }
        }
    }

    /**
     * Gson converts the content into a Trail. Waypoints are joined with commas, so a list of a, b
     * and c becomes "a,b,c", and time and distance are passed as strings with the route map opened
     * in VIEW mode.
     */
    override fun performStartAction(content: Content) {
        val trail = Trail.toTrail(content, gson)
        navigationSettings.toDestination(
            RouteMapNavigationParameters(
                trail.id,
                trail.waypoints.joinToString(","),
                trail.trailTitle,
                trail.trailTime.toString(),
                trail.trailDistance.toString(),
                RouteMapMode.VIEW
            )
        )
    }
}

/**
 * Placeholder view model filled with sample trail items.
 */
val placeHolderTrailsListViewModel: ITrailsListViewModel =
    object :
        ITrailsListViewModel, IViewModelRefreshable by DefaultRefreshable(), IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(), ILazyItemPager<ContentSourceKey, ISourceItem> by DefaultLazyItemPager(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems(), IViewModelSetGetResults by DefaultSetGetResultsViewModel() {
        // Declared lateinit, so trails throws if it is read before this pager is assigned.
        override lateinit var itemPager: Pager<ContentSourceKey, ISourceItem>

        override lateinit var navigationSettings: MasterNavigationSettings

        override val scope: CoroutineScope
            get() = TODO("Not yet implemented")

        override fun performStartAction(content: Content) {
        }

        override fun performShareAction(content: Content, context: Context) {
        }

        override fun toTrailManagement(trailId: Long) {
        }

        // Reads the pager's flow and passes it to cachedIn with scope, then returns the uncached
        // flow.
        override val trails: Flow<PagingData<ISourceItem>>
            get() {
                val flow = itemPager.flow
                flow.cachedIn(scope)
                return flow
            }

        // Rather than using any pager, the sample state supplies one PagingData through flowOf.
        // All three load states are NotLoading with endOfPaginationReached false, so the list
        // looks loaded but not finished.
        private val _state: MutableStateFlow<TrailsListState> =
            MutableStateFlow(
                TrailsListState(
                    viewModel = this,
                    flow = flowOf(
                        PagingData.from(
                            data = List(10) {
                                // Each of the ten entries is built separately, but every one
                                // carries the same id, title, images and description.
                                ContentSourceItem(
                                    content =
                                    Content().apply {
                                        id = 7188013L
                                        defaultCoverImage =
                                            "https://cdn.media-host.example/media/2024/04/04/30294441-thumb148.png"
                                        coverImage =
                                            "https://cdn.media-host.example/media/2024/04/04/30294441-thumb148.png"
                                        title = "Seward Park"
                                        description =
                                            "A shot 3mi low impact paved trail in along Lake Washington in south Seattle. Stellar views of Mountain Rainier, and the Eastside, along with bird watching and nature. Bring a camera!"

                                    },
                                )
                            } as List<ISourceItem>,
                            sourceLoadStates =
                            LoadStates(
                                append = LoadState.NotLoading(endOfPaginationReached = false),
                                prepend = LoadState.NotLoading(endOfPaginationReached = false),
                                refresh = LoadState.NotLoading(endOfPaginationReached = false),
                            ),
                        )
                    ),
                )
            ).apply {
                // Runs as soon as the state is created, so the sample items are refreshed into the
                // lazy list without waiting for any call.
                value.refreshLazyPagingItems()
            }

        override val state: StateFlow<TrailsListState>
            get() = _state

        // Reports true from the start so that a screen gated on a first load treats the sample
        // list as already loaded.
        override var hasBeenLoadedOnce: Boolean = true

        // Also true from the start, matching the real view model after its pager has been built.
        override var itemPagerInitialized: Boolean = true
    }
