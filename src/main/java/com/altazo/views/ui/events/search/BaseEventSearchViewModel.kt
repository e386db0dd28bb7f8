/*
 * Abstract view model that runs a debounced, paged search over event offers and feeds the results
 * to a list, a map and a set of filter tabs. load() is the central path: it fetches the
 * application's category and filter ids, wipes the temporary offer tables, builds a new Pager,
 * refreshes the paging items and rebuilds the map mappables. The Pager's OfferRemoteMediator
 * writes offers into the temp database, and its paging source reads them back, filtered by a LIKE
 * pattern when a keyword is typed. Typed search text goes through runSearch, which restarts a
 * one-second timer that calls load when it finishes, while refresh calls load at once. UI-facing
 * values are held in Compose state so composables recompose when they change, and the refresh,
 * time-format, list-state and paging-item interfaces are forwarded to default delegate objects.
 * Filter values are read only when a pager is built, so any change takes effect on the next load.
 */
package com.altazo.views.ui.events.search

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.map
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.TimeZoneOverrideConfig
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.OfferType
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.map.mappables.EventsMappable
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.utility.ISourceRepositories
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ILoggedInUserProvider members are forwarded to the injected provider. ILazyRmItemPager members,
 * including itemPager, are forwarded to a new DefaultLazyRmItemPager owned by this instance, which
 * initPager writes and getEvents and the mappables read.
 */
abstract class BaseEventSearchViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val dbHelper: DatabaseHelper,
    val application: Application
) : ViewModel(),
    IViewModelFormatTime,
    IUsesMasterNavigationSettings,
    IViewModelPeopleSearchModeView,
    ILoggedInUserProvider by loggedInUserProvider,
    ISearchViewModel,
    ILazyListState,
    ILazyPagingItems<ISourceItem>,
    IViewModelScope,
    IViewModelRefreshable,
    IViewModelHasBeenLoadedOnce,
    IViewModelGeneratesClickableAnalytic,
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    IFilterViewModel,
    IMapViewViewModel,
    ISourceRepositories,
    ILazyRmItemPager<OfferEntity> by
    DefaultLazyRmItemPager<OfferEntity>() {
    /**
     * Receives every IViewModelFormatTime call made on this view model. Each view model has its
     * own instance.
     */
    private val formatTimeDelegate: IViewModelFormatTime =
        DefaultFormatTimeViewModel()
    /**
     * Holds the list scroll state, which is forwarded through the ILazyListState members near the
     * end of the class.
     */
    private val lazyListStateDelegate: ILazyListState =
        DefaultLazyListState()
    /**
     * Holds the collected paging items and their load flags, which are forwarded through the
     * ILazyPagingItems members.
     */
    private val lazyPagingItemsDelegate: ILazyPagingItems<ISourceItem> =
        DefaultLazyPagingItems<ISourceItem>()
    /**
     * Holds the refresh flags and the pull-to-refresh composables, so isRefreshing set by load is
     * the value the refresh box reads.
     */
    private val refreshableDelegate: IViewModelRefreshable =
        DefaultRefreshable()

    /**
     * Declared lateinit, so it must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    // PeopleSearchModeView
    private val currentSearchModeViewState =
        mutableStateOf(IViewModelPeopleSearchModeView.PeopleSearchModeView.List)
    /**
     * Backed by Compose state so switching between modes recomposes the screen. It starts in List
     * mode.
     */
    override var currentSearchModeView: IViewModelPeopleSearchModeView.PeopleSearchModeView
        get() = this.currentSearchModeViewState.value
        set(value) {
            this.currentSearchModeViewState.value = value
        }
    // End PeopleSearchModeView

    // Search
    private val hideImeForSearchState = mutableStateOf(false)
    /**
     * Stored in Compose state so a composable observing it can react when it is toggled.
     */
    override var hideImeForSearch: Boolean
        get() = this.hideImeForSearchState.value
        set(value) {
            this.hideImeForSearchState.value = value
        }

    private val searchIsErrorState = mutableStateOf(false)
    override var searchIsError: Boolean
        get() = this.searchIsErrorState.value
        set(value) {
            this.searchIsErrorState.value = value
        }

    private val searchActiveState = mutableStateOf(false)
    override var searchActive: Boolean
        get() = this.searchActiveState.value
        set(value) {
            this.searchActiveState.value = value
        }

    private val searchValueState = mutableStateOf(String())
    /**
     * Starts empty. It is read when the pager's search parameters are built and again by the
     * paging source factory, and a blank value means no keyword filter is applied.
     */
    override var searchValue: String
        get() = this.searchValueState.value
        set(value) {
            this.searchValueState.value = value
        }

    private val searchExpressionState = mutableStateOf<String?>(null)
    override var searchExpression: String?
        get() = this.searchExpressionState.value
        set(value) {
            this.searchExpressionState.value = value
        }

    // Debounces search input: loads one second after the last change
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        // Left empty because only the end of the countdown matters. The one-second interval means
        // at most one tick occurs anyway.
        override fun onTick(l: Long) {}
        // Fires only when the timer ran its full second without being cancelled or restarted.
        override fun onFinish() {
            load()
        }
    }

    /**
     * Cancelling before starting restarts the countdown on every call. For example, calls at 0,
     * 300 and 600 ms produce a single load at about 1600 ms.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    /**
     * Cancelling a timer that is not running has no effect, so this is safe to call at any time.
     */
    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Stops a pending countdown so load is not triggered on a view model whose viewModelScope has
     * already been cancelled.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    // End search
    override fun refresh() {
        load()
    }

    //IViewModelHasBeenLoadedOnce
    private val hasBeenLoadedOnceState = mutableStateOf(false)
    /**
     * Set to true at the end of every load. The viewed analytic is sent only while this is still
     * false, which means once per view model.
     */
    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) {
            hasBeenLoadedOnceState.value = value
        }

    // Filters
    override val section: Section = Section.Events
    private val showFilterState = mutableStateOf(false)
    override var showFilter: Boolean
        get() = this.showFilterState.value
        set(value) {
            this.showFilterState.value = value
        }

    /**
     * Only Location and Interests are offered here, so the Sorts branch of BuildFilterables runs
     * only if a caller passes that tab itself.
     */
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(
            FilterViewTabItem.Location,
            FilterViewTabItem.Interests,
        )

    /**
     * Rebuilt by BuildFilterables. It holds one filterable per requested tab, in the order the
     * tabs were given.
     */
    private val filterablesState =
        mutableStateOf<List<IFilterable>>(emptyList())
    override var filterables: List<IFilterable>
        get() = this.filterablesState.value
        set(value) {
            this.filterablesState.value = value
        }

    /**
     * The initial value is taken from userAppLocation once, when the view model is constructed.
     * Later changes to the user location do not update this field unless it is set again.
     */
    private val filterableLocationState =
        mutableStateOf<AppLocation?>(userAppLocation)
    override var filterableLocation: AppLocation?
        get() = this.filterableLocationState.value
        set(value) {
            this.filterableLocationState.value = value
        }

    /**
     * Passed as searchRange when the pager is built, and copied into the location filter (capped
     * at defaultMaxRange) by BuildFilterables.
     */
    private val filterableRangeState = mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRange: Double
        get() = this.filterableRangeState.doubleValue
        set(value) {
            this.filterableRangeState.doubleValue = value
        }

    /**
     * Copied into the location filter's maximum by BuildFilterables, capped at defaultMaxRange in
     * the same way.
     */
    private val filterableRangeMaxState = mutableDoubleStateOf(IViewModelLocationFilterable.defaultMaxRange)
    override var filterableRangeMax: Double
        get() = this.filterableRangeMaxState.doubleValue
        set(value) {
            this.filterableRangeMaxState.doubleValue = value
        }

    /**
     * Passed to the search as audienceIds and pushed into the interests filter view model, so both
     * use the same selection.
     */
    override var inboundSelectedIds: List<Long> = emptyList()

    /**
     * Runs during composition and replaces filterables on each recomposition. hiltViewModel
     * returns the same filter view models for the same ViewModelStoreOwner, so their state
     * survives rebuilds. Range values are capped with min: a range above defaultMaxRange becomes
     * defaultMaxRange, and a smaller one is kept. The location is copied, and its search loaded,
     * only when the filter has no location yet, so a location chosen inside the filter is not
     * overwritten. Interest ids are pushed on every call. A sort field is copied only when the
     * sorts filter has none.
     */
    @Composable
    public fun BuildFilterables(
        filterTabs: List<FilterViewTabItem>,
    ) {
        filterables = filterTabs.map { tab ->
            when (tab) {
                FilterViewTabItem.Location -> {
                    val locationSearchViewModel = hiltViewModel<LocationSearchViewModel>()
                    locationSearchViewModel.filterableRange =
                        min(
                            (this as? IViewModelLocationFilterable)?.filterableRange
                                ?: IViewModelLocationFilterable.defaultMinRange,
                            IViewModelLocationFilterable.defaultMaxRange
                        )
                    locationSearchViewModel.filterableRangeMax =
                        min(
                            (this as? IViewModelLocationFilterable)?.filterableRangeMax
                                ?: IViewModelLocationFilterable.defaultMinRange,
                            IViewModelLocationFilterable.defaultMaxRange
                        )
                    if (locationSearchViewModel.filterableLocation == null) {
                        locationSearchViewModel.filterableLocation =
                            (this as? IViewModelLocationFilterable)?.filterableLocation
                        locationSearchViewModel.load()
                    }
                    LocationSearchFilterable(locationSearchViewModel)
                }

                FilterViewTabItem.Interests -> {
                    val interestsViewModel = hiltViewModel<InterestsFilterViewModel>()
                    interestsViewModel.inboundSelectedIds = inboundSelectedIds
                    // The tag theme comes from the current LocalThemeTemplate, which is why this
                    // must run inside a composable.
                    interestsViewModel.tagTheme =
                        LocalThemeTemplate.current.profileInterestsTemplate()
                    InterestsFilterable(interestsViewModel)
                }

                FilterViewTabItem.Sorts -> {
                    val sortsFilterViewModel = hiltViewModel<SortsFilterViewModel>()
                    if (sortsFilterViewModel.selectedSortField == null) {
                        sortsFilterViewModel.selectedSortField =
                            (this as? IViewModelSortsFilterable)?.selectedSortField
                    }
                    SortsFilterable(sortsFilterViewModel)
                }
            }
        }
    }

    /**
     * Exposes viewModelScope, so coroutines launched through it are cancelled when the view model
     * is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Filled by load from the application before the pager is built. An empty list is sent to the
     * search as null.
     */
    var appContentCategoryIdList: List<Long> = emptyList()
    /**
     * Merged with specialFilterIds in createItemPager. It is refreshed by every load.
     */
    var appContentFilterIdList: List<Long> = emptyList()

    /**
     * Clears the temp offer tables without waiting for the result. Callers cannot tell when the
     * clear has finished.
     */
    fun wipeEvents() {
        scope.launch {
            clearEvents()
        }
    }

    /**
     * Removes both the cached offers and their remote keys, so the next pager finds no stored rows
     * or keys and starts over from an empty cache.
     */
    suspend fun clearEvents() {
        dbHelper.tempDatabase.offerDao().clearAll()
        dbHelper.tempDatabase.offerDao().clearRemoteKeys()
    }

    /**
     * Replaces itemPager on the delegate. Flows from getEvents and mappables built earlier still
     * refer to the old pager, so load rebuilds the mappables right after this call.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun initPager() {
        itemPager = createItemPager()
    }

    /**
     * Takes a snapshot of the filter values at call time and builds a remote-mediated pager over
     * the temp database. Special and application filter ids are merged, and an empty merge is sent
     * as null. For example, specialFilterIds [5] plus no application filters gives [5], and both
     * empty gives null.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun createItemPager(): Pager<Int, OfferEntity> {
        val filterIds = mutableListOf<Long>()
        filterIds.addAll(specialFilterIds)
        filterIds.addAll(appContentFilterIdList)
        val userId = loggedInUserProvider.loggedInUser.id
        val rangeMax = filterableRange
        val offerTypes = listOf(
            OfferType.EVENT
        )

        // TODO: add startDate and endDate and interestTypes param data
        val searchParams =
            DefaultOfferSearchParameters(
                location = this.filterableLocation?.toLocation(),
                searchRange = rangeMax,
                audienceIds = inboundSelectedIds,
                offerTypes = offerTypes,
                categoryIds = appContentCategoryIdList.ifEmpty { null },
                filterIds = filterIds.ifEmpty { null },
                accountId = userId,
                searchKeyword = searchValue,
            )

        // clearKeysOnLoad is enabled so the mediator does not continue from remote keys left by an
        // earlier search.
        val remoteMediator = OfferRemoteMediator(
            offerRepository,
            dbHelper,
            searchParameters = searchParams,
            clearKeysOnLoad = true,
        )
        // The first load asks for 20 items, and later loads fetch 10 at a time. Placeholders are
        // off, so the item count covers only loaded rows.
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = remoteMediator
        ) {
            // The factory runs each time a new paging source is needed and reads searchValue at
            // that moment, not from the snapshot above. A typed keyword is wrapped for a SQL LIKE
            // substring match, so "jazz" becomes "%jazz%".
            if (searchValue.isBlank())
                dbHelper.tempDatabase.offerDao()
                    .loadPagingSource(remoteMediator.keyValue)
            else {
                dbHelper.tempDatabase.offerDao()
                    .loadPagingSource(
                        remoteMediator.keyValue,
                        "%$searchValue%"
                    )
            }
        }
    }

    /**
     * The order of steps matters here. The id lists are fetched before the pager is built because
     * createItemPager reads them. The tables are cleared before the new pager starts so no stale
     * rows appear. The paging items are refreshed and the mappables rebuilt only after itemPager
     * has been replaced. isRefreshing is set first so the indicator shows during the whole
     * sequence and is cleared last.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun load() {
        this.isRefreshing = true

        viewModelScope.launch {
            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()
            clearEvents()
            initPager()

            refreshLazyPagingItems()

            buildMappablesInternal()

            // Checked before the flag is set below, so the viewed analytic is sent only on the
            // first completed load.
            if (!this@BaseEventSearchViewModel.hasBeenLoadedOnce) {
                this@BaseEventSearchViewModel.generateViewedAnalytics(section)
            }
            this@BaseEventSearchViewModel.hasBeenLoadedOnce = true
            this@BaseEventSearchViewModel.isRefreshing = false
        }
    }

    /**
     * Converts each stored OfferEntity into an Offer wrapped in a ContentSourceItem. It uses
     * whichever itemPager exists when it is called, so it must be called again after load to
     * follow the new pager.
     */
    fun getEvents(): Flow<PagingData<ISourceItem>> {
        return itemPager.flow.map { pagingData ->
            pagingData.map<OfferEntity, ISourceItem> { entity ->
                ContentSourceItem(
                    content = Offer.from(entity) as ISourceableContent
                )
            }
        }
    }

    /**
     * Starts at -1 and is stored in Compose state so map composables observing it recompose when
     * it changes.
     */
    private val maxItemsPerMappableState = mutableIntStateOf(-1)
    override var maxItemsPerMappable: Int
        get() = this.maxItemsPerMappableState.intValue
        set(value) {
            this.maxItemsPerMappableState.intValue = value
        }
    /**
     * Starts true. This class exposes it read-only and has no code that changes it.
     */
    private val mappablesNeedUpdateState = mutableStateOf(true)
    override val mappablesNeedUpdate: Boolean
        get() = mappablesNeedUpdateState.value

    override var mappables: List<IMappable> = mutableStateListOf()
    /**
     * Recomputed on every read by flattening the items of each mappable into a single list.
     */
    override val mappableItems: List<MappableItem>
        get() = mappables.flatMap { it.mappableItems }

    /**
     * The map opens at zoom level 10 unless this value is changed first.
     */
    private val startingZoomLevelState = mutableFloatStateOf(10.0f)
    override var startingZoomLevel: Float
        get() = this.startingZoomLevelState.floatValue
        set(value) {
            this.startingZoomLevelState.floatValue = value
        }

    /**
     * Builds a single EventsMappable over the current itemPager. It uses the application context,
     * which lives as long as the app rather than a single screen. The !! throws if that context is
     * null.
     */
    private fun buildMappablesInternal() {
        val applicationContext = application.applicationContext!!

        mappables = listOf(
            EventsMappable(
                context = applicationContext,
                itemPager = itemPager,
                viewModel = this
            )
        )
    }

    /**
     * Starts empty, and its ids are added to every search's filter ids when the pager is built.
     */
    override val specialFilterIds: List<Long> = mutableStateListOf<Long>()

    /**
     * Records a Usage/Viewed analytic for the given section. load calls it only before the first
     * load completes.
     */
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
            ),
        )
    }

    // IViewModelRefreshable REGION
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Forwards to the delegate but passes the given viewModel along, so the box reads refresh
        // flags from that object.
        refreshableDelegate.DefaultPullRefreshBox(
            modifier = modifier,
            viewModel = viewModel,
            content = content
        )
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // DefaultPullRefreshIndicator is a member extension of BoxScope, so with() supplies the
        // delegate as its dispatch receiver while this BoxScope stays the extension receiver.
        with(refreshableDelegate) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }

    /**
     * Stored on the delegate, which is what the pull-refresh box reads, so the value set in load
     * drives the indicator.
     */
    override var isRefreshing: Boolean
        get() = refreshableDelegate.isRefreshing
        set(value) {
            refreshableDelegate.isRefreshing = value
        }
    override var isRefreshEnabled: Boolean
        get() = refreshableDelegate.isRefreshEnabled
        set(value) {
            refreshableDelegate.isRefreshEnabled = value
        }
    override var refreshIndicatorYOffset: Dp
        get() = refreshableDelegate.refreshIndicatorYOffset
        set(value) {
            refreshableDelegate.refreshIndicatorYOffset = value
        }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        return refreshableDelegate.pullRefreshState(onRefresh)
    }
    // IViewModelRefreshable REGION

    // IFormatTime REGION
    @Composable
    override fun DefaultSyncTimeZoneValuesEffect() {
        formatTimeDelegate.DefaultSyncTimeZoneValuesEffect()
    }

    override fun syncTimeZoneValuesWithGlobalShared() {
        formatTimeDelegate.syncTimeZoneValuesWithGlobalShared()
    }

    /**
     * Setting null stores the device default locale instead of null.
     */
    override var locale: Locale?
        get() = formatTimeDelegate.locale
        set(value) {
            formatTimeDelegate.locale = value ?: Locale.getDefault()
        }
    override var ianaTimeZone: TimeZoneOverrideConfig?
        set(value) {
            formatTimeDelegate.ianaTimeZone = value
        }
        get() = formatTimeDelegate.ianaTimeZone

    /**
     * Each formatTime overload forwards unchanged to the delegate, so formatting follows the
     * delegate's locale and time-zone state.
     */
    override fun formatTime(
        pattern: String,
        timestamp: Long,
    ): String {
        return formatTimeDelegate.formatTime(pattern, timestamp)
    }

    override fun formatTime(
        sdfPattern: String,
        timestamp: Long,
        forceZ: Boolean,
    ): String {
        return formatTimeDelegate.formatTime(sdfPattern, timestamp, forceZ)
    }

    override fun formatTime(
        pattern: String,
        timestamp: Long,
        ianaTimeZone: String?,
        locale: Locale?,
        forceZ: Boolean
    ): String {
        return formatTimeDelegate.formatTime(
            pattern,
            timestamp,
            ianaTimeZone,
            locale,
            forceZ
        )
    }
    // IFormatTime REGION

    //ILazyListState REGION
    override var lazyListState: LazyListState
        get() = lazyListStateDelegate.lazyListState
        set(value) {
            lazyListStateDelegate.lazyListState = value
        }
    /**
     * Tells callers whether the delegate already holds a list state, which they can check before
     * reading lazyListState.
     */
    override fun isLazyListStateInitialized(): Boolean =
        lazyListStateDelegate.isLazyListStateInitialized()

    /**
     * Must run inside composition, because the list state is created by the delegate's composable.
     */
    @Composable
    override fun InitLazyListState() {
        lazyListStateDelegate.InitLazyListState()
    }

    //ILazyListState REGION

    //ILazyPagingItems REGION
    override var lazyPagingItems: LazyPagingItems<ISourceItem>
        get() = lazyPagingItemsDelegate.lazyPagingItems
        set(value) {
            lazyPagingItemsDelegate.lazyPagingItems = value
        }
    /**
     * Reports whether lazyPagingItems has been set on the delegate yet, which callers can check
     * before reading it.
     */
    override val isLazyPagingItemsInitialized: Boolean
        get() = lazyPagingItemsDelegate.isLazyPagingItemsInitialized
    override var refreshPagingItems: Boolean
        get() = lazyPagingItemsDelegate.refreshPagingItems
        set(value) {
            lazyPagingItemsDelegate.refreshPagingItems = value
        }

    override val lazyPagingItemCount: Int
        get() = lazyPagingItemsDelegate.lazyPagingItemCount
    override var isLoadingRefresh: Boolean
        get() = lazyPagingItemsDelegate.isLoadingRefresh
        set(value) {
            lazyPagingItemsDelegate.isLoadingRefresh = value
        }
    override var isLoadingAppend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingAppend
        set(value) {
            lazyPagingItemsDelegate.isLoadingAppend = value
        }
    override var isLoadingPrepend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingPrepend
        set(value) {
            lazyPagingItemsDelegate.isLoadingPrepend = value
        }
    override var isLoadingError: Boolean
        get() = lazyPagingItemsDelegate.isLoadingError
        set(value) {
            lazyPagingItemsDelegate.isLoadingError = value
        }
    override var isLoadingErrorRefresh: Boolean
        get() = lazyPagingItemsDelegate.isLoadingErrorRefresh
        set(value) {
            lazyPagingItemsDelegate.isLoadingErrorRefresh = value
        }
    override var isLoadingErrorAppend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingErrorAppend
        set(value) {
            lazyPagingItemsDelegate.isLoadingErrorAppend = value
        }
    override var isLoadingErrorPrepend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingErrorPrepend
        set(value) {
            lazyPagingItemsDelegate.isLoadingErrorPrepend = value
        }
    override var isNotLoading: Boolean
        get() = lazyPagingItemsDelegate.isNotLoading
        set(value) {
            lazyPagingItemsDelegate.isNotLoading = value
        }
    override var retryCount: Int
        get() = lazyPagingItemsDelegate.retryCount
        set(value) {
            lazyPagingItemsDelegate.retryCount = value
        }
    override var loadAttempted: Boolean
        get() = lazyPagingItemsDelegate.loadAttempted
        set(value) {
            lazyPagingItemsDelegate.loadAttempted = value
        }

    /**
     * hasItems and atEndOfPagination are answered by the delegate from the paging items it holds.
     */
    override fun hasItems(): Boolean {
        return lazyPagingItemsDelegate.hasItems()
    }

    override fun atEndOfPagination(): Boolean {
        return lazyPagingItemsDelegate.atEndOfPagination()
    }

    /**
     * The three change listeners below forward the caller's scope and callback unchanged to the
     * delegate.
     */
    override fun onLazyLoadingRefreshChanged(
        scope: CoroutineScope,
        onChanged: (Boolean) -> Unit
    ) {
        lazyPagingItemsDelegate.onLazyLoadingRefreshChanged(scope, onChanged)
    }

    override fun onLazyLoadingAppendChanged(
        scope: CoroutineScope,
        onChanged: (Boolean) -> Unit
    ) {
        lazyPagingItemsDelegate.onLazyLoadingAppendChanged(scope, onChanged)
    }

    override fun onLazyLoadingPrependChanged(
        scope: CoroutineScope,
        onChanged: (Boolean) -> Unit
    ) {
        lazyPagingItemsDelegate.onLazyLoadingPrependChanged(scope, onChanged)
    }

    override fun defaultLoadStateListener() {
        lazyPagingItemsDelegate.defaultLoadStateListener()
    }

    /**
     * load calls this after replacing the pager, so the delegate can pick up the new paging data.
     */
    override fun refreshLazyPagingItems() {
        lazyPagingItemsDelegate.refreshLazyPagingItems()
    }

    /**
     * Delegate decision on whether the paging items have to be collected again.
     */
    override fun doesLazyPagingNeedRecollected(): Boolean {
        return lazyPagingItemsDelegate.doesLazyPagingNeedRecollected()
    }

    override fun retryOnlyLoadStateListener() {
        lazyPagingItemsDelegate.retryOnlyLoadStateListener()
    }
    //ILazyPagingItems REGION
}
