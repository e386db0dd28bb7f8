/*
 * Drives a people search screen: Compose state holds the search box, filter and map settings, and
 * list state, paging items, refresh and pager holding are delegated to default implementations.
 * runSearch restarts a one-second timer, and its finish calls loadUsers. loadUsers clears the user
 * tables, builds a new Pager whose RemoteMediator is given the current location, range, keyword
 * and selected ids, exposes its cached flow as users, then rebuilds the map's mappables around
 * that pager. BuildFilterables runs in composition and seeds one filter view model per tab from
 * this model's values. navigationSettings must be assigned and userRepository must be non-null
 * before navigation or loading.
 */
package com.altazo.views.ui.user.search

import android.app.Application
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.map.mappables.PeopleMappable
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Base class which implements the necessary interfaces to support people search through
 * user services.
 */
abstract class BasePeopleSearchViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val userRepository: UserRepository? = null,
    val dbHelper: DatabaseHelper,
    application: Application? = null
):
    ViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelPeopleSearchModeView,
    ILoggedInUserProvider by loggedInUserProvider,
    ISearchViewModel,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<UserEntity> by DefaultLazyPagingItems(),
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    IFilterViewModel,
    IMapViewViewModel,
    ILazyRmItemPager<UserEntity> by DefaultLazyRmItemPager()
{
    /**
     * Must be assigned before navigateToProfile runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Held as Compose state, so switching between list and map recomposes the screen; it starts in
     * List mode.
     */
    override var currentSearchModeView: IViewModelPeopleSearchModeView.PeopleSearchModeView by mutableStateOf(IViewModelPeopleSearchModeView.PeopleSearchModeView.List)
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchActive: Boolean by mutableStateOf(false)
    /**
     * Read only when a pager is built, as the mediator's keyword, so edits reach the results only
     * after the next loadUsers.
     */
    override var searchValue: String by mutableStateOf("")
    override var searchExpression: String? by mutableStateOf(null)

    // Delays reloading users until input has paused for a second.
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        // The tick interval equals the total time, so only onFinish does any work.
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() { loadUsers() }
    }

    /*
    Filter settings for finding users.
     */
    override var showFilter: Boolean by mutableStateOf(false)
    override var filterables: List<IFilterable> by mutableStateOf(listOf())
    /**
     * Seeded once, at construction, from the delegated provider's userAppLocation.
     */
    override var filterableLocation: AppLocation? by mutableStateOf(
        userAppLocation
    )
    /**
     * Passed as the mediator's distance; it starts at the same maximum as filterableRangeMax.
     */
    override var filterableRange: Double by mutableDoubleStateOf(IAccountClient.MAX_RANGE)
    override var filterableRangeMax: Double by mutableDoubleStateOf(IAccountClient.MAX_RANGE)
    override val specialFilterIds: List<Long> = mutableStateListOf()
    /**
     * A plain list, not Compose state; it is copied into the interests filter and sent as the
     * mediator's audienceIds.
     */
    override var inboundSelectedIds: List<Long> = listOf()

    /**
     * Open so a subclass can change the tabs, for example adding Sorts; by default only Location
     * and Interests are built.
     */
    open override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(
            FilterViewTabItem.Location, FilterViewTabItem.Interests
        )

    /**
     * Must be called from composition, because hiltViewModel, LaunchedEffect and
     * LocalThemeTemplate need it; it replaces filterables with one filterable per tab, in tab
     * order.
     */
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        filterables = filterTabs.map { tabItem ->
            when (tabItem) {
                FilterViewTabItem.Location -> {
                    val model = hiltViewModel<LocationSearchViewModel>()
                    // This class implements the interface, so the cast yields this model and the
                    // elvis defaults are not reached.
                    val inn = this as? IViewModelLocationFilterable
                    // Clamps the range to defaultMaxRange, so a range above that maximum reaches
                    // the filter as defaultMaxRange.
                    model.filterableRange = min(
                        inn?.filterableRange ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange
                    )
                    model.filterableRangeMax = min(
                        inn?.filterableRangeMax ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange
                    )
                    // Seeds and loads only when the filter has no location yet, so a location
                    // already set there survives recomposition; LaunchedEffect keyed on the model
                    // runs load once for that model.
                    if(model.filterableLocation == null) {
                        model.filterableLocation = inn?.filterableLocation
                        LaunchedEffect(model) { model.load() }
                    }
                    LocationSearchFilterable(model)
                }
                FilterViewTabItem.Interests -> {
                    val model = hiltViewModel<InterestsFilterViewModel>()
                    // Copied at each composition, so the filter starts from this model's current
                    // selection.
                    model.inboundSelectedIds = inboundSelectedIds
                    model.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
                    InterestsFilterable(model)
                }
                FilterViewTabItem.Sorts -> {
                    // The cast succeeds only for a subclass that implements
                    // IViewModelSortsFilterable; otherwise selectedSortField stays null.
                    val inn = this as? IViewModelSortsFilterable
                    val model = hiltViewModel<SortsFilterViewModel>()
                    if (model.selectedSortField == null) {
                        model.selectedSortField = inn?.selectedSortField
                    }
                    SortsFilterable(model)
                }
            }
        }
    }

    /*
    User paging items.
     */
    fun wipeUsers() {
        // Empties the tables without building a new pager, unlike loadUsers.
        scope.launch {
            clearUsers()
        }
    }

    fun loadUsers() {
        // Set before the coroutine starts, so the indicator shows at once; it is cleared only
        // after the pager and mappables are replaced.
        isRefreshing = true
        viewModelScope.launch {
            // Clearing before initPager lets the new pager's paging source start from an empty
            // table, which its mediator then fills.
            clearUsers()
            initPager()
            // The list collects the new pager's flow, which loads the first page; refreshing the items
            // it still held (the old pager's) filled the cleared table with the previous query's rows.
            // Mappables are rebuilt after the pager is replaced because PeopleMappable holds the
            // pager it was given; building them earlier would leave the map reading the old pager.
            buildMappablesInternal()
            isRefreshing = false
        }
    }

    suspend fun clearUsers() {
        // Rows live in the temp database while remote keys live in the app database, so both must
        // be cleared to restart paging.
        dbHelper.tempDatabase.userDao().clearAll()
        dbHelper.appDatabase.userDao().clearRemoteKeys()
    }

    private fun createItemPager(): Pager<Int, UserEntity> {
        // The first load asks for 20 rows and later loads for 10; with placeholders off, the list
        // holds only loaded rows.
        var pagingConfig = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            initialLoadSize = 20
        )

        // A factory is required because Pager asks for a fresh PagingSource after each
        // invalidation; every source reads the temp table that the mediator writes.
        var pagingSourceFactory = { dbHelper.tempDatabase.userDao().loadPagingSource() }

        // The mediator gets the filter values as they are now, so a later change to location,
        // range, keyword or ids needs a new pager; userRepository!! throws if none was given.
        return Pager(
            config = pagingConfig,
            remoteMediator = UserRemoteMediator(
                userRepository = userRepository!!,
                dbHelper = dbHelper,
                accountId = loggedInUser.id,
                location = filterableLocation?.toLocation(),
                distance = filterableRange,
                searchParameters = GenericSearchParameters(
                    accountId = loggedInUser.id,
                    viewType = "people"
                ),
                keyword = searchValue,
                audienceIds = inboundSelectedIds
            ),
            pagingSourceFactory = pagingSourceFactory
        )
    }

    private fun initPager() {
        itemPager = createItemPager()
        // cachedIn keeps loaded pages for the lifetime of viewModelScope, so recollecting after
        // recomposition does not reload from the start.
        users = itemPager.flow.cachedIn(scope)
    }

    fun navigateToProfile(user: UserEntity) {
        // Runs on the main thread under GlobalScope, so the navigation call is not cancelled when
        // this view model is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            navigationSettings.toProfile(user.userId)
        }
    }

    /*
    Refreshing the view when the search or location filter are changed.
     */
    override fun runSearch() {
        // Cancelling before starting restarts the countdown, so keystrokes at 0 ms and 600 ms give
        // a single reload at about 1600 ms.
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    override fun onCleared() {
        // Cancelling here stops a pending timer from calling loadUsers once viewModelScope has
        // been cancelled.
        searchDelay.cancel()
        super.onCleared()
    }

    override fun refresh() {
        // Rebuilds the whole pager instead of refreshing the old one, so current filter values are
        // sent again.
        loadUsers()
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    // Made once for each pager, as Compose state: a new flow at each read made the list collect anew at
    // each composition, and the list collects a new pager's flow when it comes.
    var users: Flow<PagingData<UserEntity>> by mutableStateOf(emptyFlow())
        private set

    /*
    Map settings for the view.
     */
    override var maxItemsPerMappable: Int by mutableIntStateOf(-1)
    /**
     * Rebuilt at each read by joining every mappable's items in list order.
     */
    override val mappableItems: List<MappableItem>
        get() = mappables.let { list ->
            buildList { for(map in list) { addAll(map.mappableItems) } }
        }
    override val mappablesNeedUpdate: Boolean by mutableStateOf(true)
    override var mappables: List<IMappable> = mutableStateListOf()
    override var startingZoomLevel: Float by mutableFloatStateOf(10f)

    private fun buildMappablesInternal() {
        // Replaces the whole list with one PeopleMappable over the current itemPager, so it must
        // run after initPager.
        mappables = listOf(
            PeopleMappable(
                itemPager,
                this,
                50
            )
        )
    }
}
