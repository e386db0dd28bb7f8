/*
 * Backs the onboarding screen where a user picks a retailer location from a paged search. On
 * construction it reads optional category and filter ids from the settings store, then calls load.
 * Each load clears the temporary retailer table and builds a new Pager. That pager's remote
 * mediator fetches results through live getters over this view model's search text, range,
 * location and id lists, and propertiesFlow turns the cached entities into RetailerLocation for
 * the UI. Typing goes through runSearch, a one second debounce that ends in load, and the loading
 * flag drops a load started while another is still running.
 */
package com.altazo.views.ui.onboarding.locationselection

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.google.gson.Gson
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Holds the search state as Compose state, so assigning any of these fields recomposes the screen.
 * Paging, list state and loading-dialog behaviour come from the delegated default implementations.
 */
@HiltViewModel
class LocationSelectionViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val accountRepository: AccountRepository,
    private val retailerRepository: RetailerRepository,
    override val gson: Gson,
    val dbHelper: DatabaseHelper,
    application: Application
    )
    : ViewModel(), ILocationSelectionViewModel,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<RetailerLocation> by DefaultLazyPagingItems(),
    ILazyRmItemPager<RetailerLocationEntity> by DefaultLazyRmItemPager(){

    /**
     * Base category that every search starts with; ids from settings are appended after it.
     */
    companion object {
        const val propertyCategoryId = 133452L
    }

    /**
     * Work launched here is cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * The user's current pick; load and loadProperties reset it to null when results change.
     */
    override var selectedLocation: RetailerLocation? by mutableStateOf(null)

    override var selectableLocations: List<RetailerLocation> by mutableStateOf(emptyList())

    /**
     * No-op until the screen assigns its navigation callbacks.
     */
    override var onBack: () -> Unit = {}
    override var onDone: () -> Unit = {}
    private var propertyItems = emptyList<PropertyItem>()

    /**
     * Kept mutable because the mediator's parameter getters read these lists on each request, so
     * ids added in init apply to later page loads.
     */
    internal val searchCategoryIds = mutableListOf(propertyCategoryId)
    internal val searchFilterIds = mutableListOf<Long>()

    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue: String by mutableStateOf("")
    override var searchExpression: String? by mutableStateOf(null)
    override var searchActive: Boolean by mutableStateOf(false)
    override var hideImeForSearch: Boolean by mutableStateOf(false)
    /**
     * Debounce timer: onTick does nothing and onFinish fires once, 1000 ms after start. Restarting
     * on each keystroke means keys at 0, 400 and 900 ms give a single load at about 1900 ms.
     */
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            scope.launch { load() }
        }
    }

    /** restarts the delay, so the search runs once typing pauses */
    override fun runSearch() {
        // Cancel first so a pending countdown does not finish and load with stale text.
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Stops a pending countdown so onFinish cannot launch a load after the view model is cleared.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    override var showFilter: Boolean by mutableStateOf(false)

    /** the selected filterable views */
    override var filterables: List<IFilterable> by mutableStateOf(emptyList())

    /** provide list of selected ids */
    override var inboundSelectedIds = emptyList<Long>()

    init {
        scope.launch {
            // Both settings use -1 to mean unset, and that value is skipped. The first emission of
            // the data store is read once, not observed.
            SettingsProtocImpl.getSettingsDataStore(application).data.first().let() {
                val value = it.appContentCategoryId
                if (value != -1L) searchCategoryIds.add(value)
            }

            SettingsProtocImpl.getSettingsDataStore(application).data.first().let() {
                val value = it.appContentFilterId
                if (value != -1L) searchFilterIds.add(value)
            }

            // Runs only after both ids have been added, so the first pager already searches with
            // them.
            load()
        }
    }

    /**
     * Starts from the user's location, so the first search is centred there when it is set.
     */
    override var filterableLocation: AppLocation? by mutableStateOf(userAppLocation)
    /**
     * Range and its upper bound both start at the account client's maximum.
     */
    override var filterableRange: Double by mutableDoubleStateOf(IAccountClient.MAX_RANGE)
    override var filterableRangeMax: Double by mutableDoubleStateOf(IAccountClient.MAX_RANGE)

    /**
     * Only these two tabs are offered, though BuildFilterables also handles Sorts if it is passed
     * one.
     */
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Location, FilterViewTabItem.Interests)

    /**
     * Composable, so it may run on every recomposition. Each call reassigns filterables with
     * wrappers around Hilt view models scoped to the calling composition.
     */
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        filterables = filterTabs.map { tab ->
            when (tab) {
                FilterViewTabItem.Location -> {
                    // Inside apply, unqualified names refer to the location search view model. The
                    // qualified this reads this view model's own values.
                    val vmLocationSearch = hiltViewModel<LocationSearchViewModel>().apply {
                        val vmLocationFilter = this@LocationSelectionViewModel as? IViewModelLocationFilterable
                        // set filter location view model from other filter location view model
                        filterableRange =
                            min(vmLocationFilter?.filterableRange
                                ?: IViewModelLocationFilterable.defaultMinRange,
                                IViewModelLocationFilterable.defaultMaxRange
                            )

                        filterableRangeMax =
                            min(vmLocationFilter?.filterableRangeMax
                                ?: IViewModelLocationFilterable.defaultMinRange,
                                IViewModelLocationFilterable.defaultMaxRange
                            )

                        // only do this once
                        if (filterableLocation == null) {
                            // Copies the location once, when the search view model has none yet,
                            // and calls that view model's load.
                            filterableLocation = vmLocationFilter?.filterableLocation
                            load()
                        }
                    }

                    LocationSearchFilterable(vmLocationSearch)
                }

                FilterViewTabItem.Interests -> {
                    val vmInterests =
                        hiltViewModel<InterestsFilterViewModel>().apply {
                            // Copies the ids and applies the interests tag theme from the current
                            // composition.
                            inboundSelectedIds = this@LocationSelectionViewModel.inboundSelectedIds
                            tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
                        }

                    InterestsFilterable(vmInterests)
                }
                FilterViewTabItem.Sorts -> {
                    val svkSort = hiltViewModel<SortsFilterViewModel>().apply {
                        // Keeps a sort field the sorts view model already has. Otherwise it copies
                        // this view model's field, which is null when the cast fails.
                        if (selectedSortField == null) {
                            val viewModelFilterable =
                                this@LocationSelectionViewModel as? IViewModelSortsFilterable
                            selectedSortField = viewModelFilterable?.selectedSortField
                        }
                    }

                    SortsFilterable(svkSort)
                }
            }
        }
    }


    /**
     * rebuilds the search pager unless a load is already running
     */
    override suspend fun load() {
        // Guard against overlapping loads. A second call while initPager is suspended returns
        // without rebuilding.
        if (showLoadingDialog) return
        showLoadingDialog = true

        initPager()

        showLoadingDialog = false
    }

    /**
     * retrieve retailer properties
     */
    suspend fun loadProperties() {

        // Searches by distance with the current text, range, ids and location. The result replaces
        // selectableLocations.
        selectableLocations = retailerRepository.fetchRetailerLocations(
            accountId = loggedInUserProvider.getLoggedInUser().id,
            searchKeyword = searchValue,
            searchRange = filterableRange,
            categoryIds = searchCategoryIds,
            filterIds = searchFilterIds,
            sortField = RetailerSortFilter.DISTANCE,
            hasOffers = false,
            limit = propertyItems.size,
            location = filterableLocation?.toLocation(),
        ).run {
            ArrayList<RetailerLocation>().apply {
                addAll(this@run)
                addAll(this@run)
            }.toList()
        }

        // filter from search - if selected is removed while searching
        if (!selectableLocations.contains(selectedLocation))
            // A null selection is never in the list, so this just leaves it null.
            selectedLocation = null
    }

    /** clears cached retailers and rebuilds the search pager */
    private suspend fun initPager() {
        // Results are about to change, so any earlier pick is dropped.
        selectedLocation = null

        // clear db of pager type items
        dbHelper.tempDatabase.retailerDao().clearAll()

        // Replaces the pager, so flows taken from the old one stop getting new results.
        itemPager = createItemPagerRetailer()

        // rebind search result paging values
        refreshLazyPagingItems()
    }

    /** pager for retailer search results, cached in the temp database */
    private fun createItemPagerRetailer() : Pager<Int, RetailerLocationEntity> {

        // The mediator gets getters, not copies: each request reads the current account, range,
        // ids, text and location.
        val mediator = RetailerRemoteMediator(
            repository = retailerRepository,
            dbHelper = dbHelper,
            searchParameters = object : IRetailerSearchParameters {
                override val accountId: Long
                    get() = loggedInUserProvider.getLoggedInUser().id
                override val searchRange: Double
                    get() = filterableRange
                override val categoryIds: List<Long>
                    get() = searchCategoryIds
                override val filterIds: List<Long>
                    get() = searchFilterIds
                override val ad_type: CreativeType
                    get() = TODO("Not yet implemented")
                override val name: String
                    get() = "Generic Search"
                override val searchKeyword: String
                    get() = searchValue
                override val tags: List<String>
                    get() = emptyList()
                override val location: Location?
                    get() = filterableLocation?.toLocation()
                // Results are sorted by distance and measured in miles, with no offers filter.
                override val sortField: RetailerSortFilter
                    get() = RetailerSortFilter.DISTANCE
                override val ads_mission_id: Long
                    get() = TODO("Not yet implemented")
                override val ads_frequency: Int
                    get() = TODO("Not yet implemented")
                override val audienceIds: List<Long>
                    get() = emptyList()
                override val distanceUnit: DistanceUnit
                    get() = DistanceUnit.MILES
                override val hasOffers: Boolean
                    get() = false
                override val rowName: String?
                    get() = null
                override val searchExpression: String?
                    get() = null
                override val viewType: String?
                    get() = null
            }
        )

        // load initial, then reload infinity
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 40
            ),
            remoteMediator = mediator,
            pagingSourceFactory = {
                if (searchValue.isBlank())
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(mediator.keyValue)
                else
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(
                            mediator.keyValue,
                            "%${searchValue}%")
            }
        )
    }

    /**
     * Each read builds a new flow from the current itemPager and maps every cached entity to a
     * RetailerLocation. After a load replaces the pager, collectors must read this property again.
     */
    override val propertiesFlow: Flow<PagingData<RetailerLocation>>
        get() = itemPager.flow.map { pagingData ->
            pagingData.map {  item ->
                RetailerLocation.from(item)
            }
        }

}
