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
    override lateinit var navigationSettings: MasterNavigationSettings
    override var itemPagerInitialized by mutableStateOf(false)
    /**
     * The state holds a reference back to this view model.
     */
    private val _state = MutableStateFlow(
        TrailsListState(this)
    )
    override val state: StateFlow<TrailsListState>
        get() = _state
    override val scope: CoroutineScope
        get() = viewModelScope

    override var itemPager by mutableStateOf(
        createItemPager()
    )

    init {
        viewModelScope.launch {
            loadTrails()
        }
    }

    private fun loadTrails() {
        setHasBeenLoadedOnce(true)
        // A refresh requested while one is in flight is dropped rather than queued, but the screen
        // is still marked as loaded once.
        if (isRefreshing()) {
            return
        }
        viewModelScope.launch {
            // The refreshing flag is cleared only after the pager is rebuilt and the paging items
            // are refreshed, so the guard above covers the whole sequence.
            setRefreshing(true)
            initPager()
            refreshLazyPagingItems()
            setRefreshing(false)
        }
    }

    private fun initPager() {
        // Replacing the pager yields a new flow on trails, so collectors restart from the initial
        // key with the current user and last known location.
        itemPager = createItemPager()
    }

    private fun createItemPager(): Pager<ContentSourceKey, ISourceItem> {
        // The first load asks for 10 items, then each later page adds 5, so the second page ends
        // at item 15.
        return Pager(
            config = PagingConfig(pageSize = 5, initialLoadSize = 10),
            initialKey = ContentSourceKey(
                userId = loggedInUserProvider.loggedInUser.id,
                contentType = listOf(Constants.LIST_CONTENT_TYPE_COURSE),
                states = listOf("ALL"),
                lat = AppCommonApplication.lastLocation?.latitude,
                long = AppCommonApplication.lastLocation?.longitude,
                matchAllTerms = true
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

    override val trails: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    override fun refresh() {
        loadTrails()
    }

    override fun toTrailManagement(trailId: Long) {
        navigationSettings.toDestination(
            TrailManagementNavigationParameters(
                trailId = trailId,
                mode = if (trailId == -1L) ContentManagementMode.CREATE else ContentManagementMode.EDIT
            )
        )
    }

    override fun performShareAction(content: Content, context: Context) {
        viewModelScope.launch {
            val intentText = content.performShare(contentRepository!!)
            // An empty share text counts as failure: an alert is shown and no share intent or
            // activity record is created.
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
            // The activity is recorded in a separate coroutine after the share sheet is started,
            // so it does not delay the share.
            viewModelScope.launch {
                activityRepository!!.createActivity(ActivityType.Shared, content)
            }
        }
    }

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
