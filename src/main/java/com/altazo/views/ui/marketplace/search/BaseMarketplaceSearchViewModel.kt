/*
 * Abstract view model behind a marketplace search screen that shows offers and retailer locations
 * as tabs of paged rows and as map markers. load() drives everything in a fixed order: it reads
 * app-wide category and filter ids, wipes the temp offer and retailer tables, builds tabs and rows
 * from app config, creates the two top-level pagers, then wraps them as mappables. Every row and
 * pager pairs a remote mediator, which fetches from a repository into the temp database, with a
 * paging source that reads that table by the mediator's key. Search text, location, range and
 * filter ids are read as the mediators and paging sources are built or used, and load() rebuilds
 * them all. Pull-to-refresh state is delegated to one DefaultRefreshable.
 */
package com.altazo.views.ui.marketplace.search

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.MarketplaceSectionOrder
import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.retailer.IRetailerSearchParameters
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.DistanceUnit
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.RetailerSortFilter
import com.altazo.sdk.enums.SpecialOfferType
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
import com.altazo.views.ui.map.mappables.ProductsMappable
import com.altazo.views.ui.map.mappables.RetailerMappable
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestFilterable
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Subclasses can change the data it shows by overriding getSectionOrder, createItemPager,
 * createItemPagerRetailer, buildOfferMediator and buildRetailerMediator. It also acts as an
 * ILoggedInUserProvider by forwarding to the injected loggedInUserProvider.
 */
abstract class BaseMarketplaceSearchViewModel(

    val loggedInUserProvider: ILoggedInUserProvider,

    val stringResourceProvider: IStringResourceProvider,

    val offerRepository: OfferRepository,

    override val contentRepository: ContentRepository?,

    override val chatRepository: ChatRepository?,

    override val activityRepository: ActivityRepository?,

    override val adRepository: AdRepository?,

    val retailerRepository: RetailerRepository,

    override val applicationRepository: ApplicationRepository,

    override val rankingRepository: RankingRepository?,

    val dbHelper: DatabaseHelper,

    override val application: Application,

    savedStateHandle: SavedStateHandle

) : ViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelPeopleSearchModeView,
    ILoggedInUserProvider,
    ISearchViewModel,
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable,
    IViewModelResumable,
    IViewModelLocationFilterable,
    IViewModelInterestFilterable,
    IFilterViewModel,
    IMapViewViewModel,
    IMarketplaceTabProvider,
    IDisplayContent,
    IDisplayVerticalListOfContentLists
{

    // MASTER NAVIGATION SETTINGS
    var initialLandingPageIndex: Int = 0
    // lateinit, so reading it before something assigns it throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings : MasterNavigationSettings
    // Both mappables are assigned only by buildMappablesInternal inside load()'s coroutine, so
    // reading them before the first load gets that far throws.
    lateinit var productsMappable: ProductsMappable
    lateinit var retailerMappable: RetailerMappable

    // REFRESHABLE
    private val refreshable = DefaultRefreshable()

    // RE-HYDRATION PARAMETERS

    override var version by mutableStateOf(
        IMarketplaceTabProvider.Version.V1
    )

    // Read once from the saved-state key "search_expression" and null when absent. It is a plain
    // var, not Compose state, and both offer and retailer mediators pass it on.
    override var searchExpression: String? = savedStateHandle["search_expression"]

    // Used only by v2 to pick the landing tab. Null or blank means the config's defaultLanding
    // flag decides.
    var landingTabType: String? by mutableStateOf(savedStateHandle["landing_tab_type"])

    // PEOPLE SEARCH MODE VIEW

    override var currentSearchModeView by mutableStateOf(IViewModelPeopleSearchModeView.PeopleSearchModeView.List)

    var showSearchModeButton by mutableStateOf(true)

    override var listVisibilityChanged by mutableStateOf(false)

    override var brandBackgroundImageAssetUrl by mutableStateOf("")

    override var charityBackgroundImageAssetUrl by mutableStateOf("")

    override val optionalCoverImages: List<String> = emptyList()

    override val optionalActivityCoverImages: List<String> = emptyList()

    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()

    // TABS
    override var section by mutableStateOf(Section.Marketplace)

    override var hideImeForSearch by mutableStateOf(false)

    // SEARCH

    override var searchIsError by mutableStateOf(false)

    override var searchActive by mutableStateOf(false)

    override var searchValue by mutableStateOf("")

    // Debounce for typed searches: a single one-second interval whose onFinish runs a full load().
    // Because runSearch cancels before restarting, keystrokes at 0 s and 0.6 s give one load at
    // about 1.6 s.
    private val searchDelay = object: CountDownTimer(1000, 1000){
        override fun onFinish() {
            load()
        }

        // Left empty because only the end of the countdown matters.
        override fun onTick(millisUntilFinished: Long) { }
    }

    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    // Cancels only a pending countdown. A load() that has already started keeps running.
    override fun stopSearch() {
        searchDelay.cancel()
    }

    // RESUMABLE

    override var isResuming : Boolean by mutableStateOf(false)

    // A refresh is a full load(), which also clears the temp tables and rebuilds every tab, row
    // and pager.
    override fun refresh(){
        load()
    }

    // Resuming reloads everything, the same as a manual refresh.
    override fun resume(){
        refresh()
    }


    override var showFilter by mutableStateOf(false)

    // Only Location and Interests tabs are offered here. The Sorts branch in BuildFilterables runs
    // only when a caller passes it explicitly.
    override val enabledFilterTabs: List<FilterViewTabItem> get() = listOf(
        FilterViewTabItem.Location,
        FilterViewTabItem.Interests,
    )

    // Set during composition by BuildFilterables. It is Compose state, so replacing it recomposes
    // the filter UI.
    override var filterables: List<IFilterable> by mutableStateOf(emptyList())

    // Creates a filterable, backed by its own view model, for each requested filter tab
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        // Runs on every composition of the caller. hiltViewModel returns the same instance for the
        // current ViewModelStoreOwner, so child view models and their selections persist while the
        // list itself is rebuilt.
        filterables = filterTabs.map { item ->
            when (item) {
                FilterViewTabItem.Location -> {
                    val viewModel: LocationSearchViewModel = hiltViewModel()
                    // The cast always succeeds because this class implements
                    // IViewModelLocationFilterable. The child therefore gets this view model's
                    // filterableRange capped at defaultMaxRange.
                    viewModel.filterableRange = min(
                        (this as? IViewModelLocationFilterable)?.filterableRange
                            ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange
                    )
                    // The same cap applies to the maximum. The child gets min(filterableRangeMax,
                    // defaultMaxRange).
                    viewModel.filterableRangeMax = min(
                        (this as? IViewModelLocationFilterable)?.filterableRangeMax
                            ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange
                    )
                    // The location is seeded and loaded only while the child has none, so a
                    // location the user picked in the filter is not overwritten on recomposition.
                    if (viewModel.filterableLocation == null) {
                        viewModel.filterableLocation = (this as? IViewModelLocationFilterable)?.filterableLocation
                        viewModel.load()
                    }
                    LocationSearchFilterable(viewModel)
                }
                FilterViewTabItem.Interests -> {
                    val viewModel: InterestsFilterViewModel = hiltViewModel()
                    // Unlike location, the selected interest ids are pushed to the child on every
                    // composition. The tag theme comes from the composition-local theme template.
                    viewModel.inboundSelectedIds = inboundSelectedIds
                    viewModel.tagTheme = LocalThemeTemplate.current.profileInterestsTemplate()
                    InterestsFilterable(viewModel)
                }
                FilterViewTabItem.Sorts -> {
                    val viewModel: SortsFilterViewModel = hiltViewModel()
                    // This class does not list IViewModelSortsFilterable among its interfaces, so
                    // the cast yields null unless a subclass implements it. Seeding happens only
                    // while the child has no sort field.
                    if (viewModel.selectedSortField == null) {
                        viewModel.selectedSortField = (this as? IViewModelSortsFilterable)?.selectedSortField
                    }
                    SortsFilterable(viewModel)
                }
            }
        }
    }

    // Starts at the user's app location. Wherever it is null when a mediator is built,
    // userAppLocation is used instead.
    override var filterableLocation: AppLocation? by mutableStateOf(
        userAppLocation
    )

    // Sent as searchRange by every mediator and used as the starting value for the location
    // filter's range.
    override var filterableRange: Double by mutableDoubleStateOf(
        IViewModelLocationFilterable.defaultMaxRange
    )

    override var filterableRangeMax: Double by mutableDoubleStateOf(
        IViewModelLocationFilterable.defaultMaxRange
    )

    // Appended before appContentFilterIdList in the top-level offer and retailer pagers only.
    // Category rows use their own filters instead.
    override var specialFilterIds: List<Long> = mutableStateListOf()

    // Audience ids for the top-level offer and retailer searches. Category rows send
    // category.audiences instead.
    override var inboundSelectedIds: List<Long> = emptyList()

    override var showTabs: Boolean by mutableStateOf(true)

    // Filled only on the V1 path, from the app config's marketplace section.
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(
        HardcodedCategoryAdResponse()
    )

    override var marketplaceSectionOrder by mutableStateOf(MarketplaceSectionOrder())

    // Holds a single None placeholder until updateViewInfoFromAppConfig replaces it on load.
    override var contentTabs: List<MarketplaceTabType> by mutableStateOf(listOf(MarketplaceTabType.None))

    // Backed by viewModelScope, so coroutines launched in it, including those of rows that receive
    // it, are cancelled when the view model is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // Set after the first completed load. It also gates the one-time Viewed analytic.
    override var hasBeenLoadedOnce by mutableStateOf(false)

    // PAGING ITEMS

    val lazyItemPagerOffer: ILazyRmItemPager<OfferEntity> = DefaultLazyRmItemPager()

    val lazyItemPagerRetailer: ILazyRmItemPager<RetailerLocationEntity> = DefaultLazyRmItemPager()

    override var maxItemsPerMappable: Int by mutableIntStateOf(-1)

    override val mappablesNeedUpdate: Boolean by mutableStateOf(true)

    // Replaced as a whole list by buildMappablesInternal, with products first and retailers
    // second.
    override var mappables: List<IMappable> = mutableStateListOf()

    // Recomputed on every read by concatenating each mappable's items in list order. Three product
    // items and two retailer items give five, products first.
    override val mappableItems: List<MappableItem>
        get() = mappables.fold(mutableListOf<MappableItem>()) { list, next -> list.addAll(next.mappableItems); list }

    override var startingZoomLevel: Float by mutableFloatStateOf(10f)

    // Refreshed at the start of every load from AppCommonApplication. Every mediator sends it,
    // appended to its own ids.
    var appContentCategoryIdList: List<Long> = emptyList()

    var appContentFilterIdList: List<Long> = emptyList()

    // PRODUCTS

    val productsLazyListState: ILazyListState = DefaultLazyListState()

    // V1 row list for the Products tab. v1 clears and rebuilds it.
    var productsContentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    // RETAILERS
    val retailerLazyListState: ILazyListState = DefaultLazyListState()

    // V1 row list for the Retailers tab, built in step with productsContentList.
    var retailersContentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    // PUBLIC FUNCTIONS

    open fun createItemPager(): Pager<Int, OfferEntity> {
         // Search parameters are captured from current state when the pager is built, so later
         // edits apply only after the next load. Combined filter ids or empty category ids become
         // null; for example specialFilterIds [3] with no app filters sends [3], and both empty
         // sends null.
         val mediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultOfferSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                searchKeyword = searchValue,
                location = filterableLocation?.toLocation() ?: userAppLocation.toLocation(),
                filterIds = (specialFilterIds + appContentFilterIdList).ifEmpty { null },
                categoryIds = appContentCategoryIdList.ifEmpty { null },
                searchRange = filterableRange,
                audienceIds = inboundSelectedIds,
                specialOfferTypes = listOf(SpecialOfferType.ALL),
                offerTypes = listOf(OfferType.PRODUCT, OfferType.MEDIA, OfferType.VOUCHER),
            ),
        )

        // The first load asks for 100 items, then pages of 10. The paging source reads the temp
        // offer table by mediator.keyValue, so it shows exactly what this mediator wrote under
        // that key.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = { dbHelper.tempDatabase.offerDao().loadPagingSource(mediator.keyValue) },
            remoteMediator = mediator,
        )
    }

    // filterIdsList is captured once here. The getters below read searchValue, location, range and
    // searchExpression live each time the mediator reads them.
    open fun createItemPagerRetailer(): Pager<Int, RetailerLocationEntity> {
        val filterIdsList = specialFilterIds + appContentFilterIdList

        val mediator = RetailerRemoteMediator(
            repository = retailerRepository,
            dbHelper = dbHelper,
            searchParameters = object : IRetailerSearchParameters {
                        override val accountId: Long
                            get() = loggedInUserProvider.loggedInUser.id
                        override val categoryIds: List<Long>
                            get() = appContentCategoryIdList.ifEmpty {
                                emptyList()
                            }
                        override val filterIds: List<Long>
                            get() = filterIdsList
                        override val ad_type: CreativeType
                            get() = TODO("Not yet implemented")

                        override val name: String
                            get() = "Generic Search"

                        override val searchKeyword: String
                            get() = searchValue

                        override val searchExpression: String?
                            get() = this@BaseMarketplaceSearchViewModel.searchExpression

                        override val tags: List<String>
                            get() = emptyList()

                        override val audienceIds: List<Long>
                            get() = inboundSelectedIds

                        override val location: Location
                            get() = filterableLocation?.toLocation() ?: userAppLocation.toLocation()

                        override val searchRange: Double
                            get() = filterableRange

                        // The top-level retailer search is always sorted by distance and measured
                        // in miles.
                        override val sortField: RetailerSortFilter
                            get() = RetailerSortFilter.DISTANCE

                        override val ads_mission_id: Long
                            get() = TODO("Not yet implemented")
                        override val ads_frequency: Int
                            get() = TODO("Not yet implemented")

                        override val distanceUnit: DistanceUnit
                            get() = DistanceUnit.MILES

                        override val hasOffers: Boolean
                            get() = false

                        override val rowName: String?
                            get() = null

                        override val viewType: String?
                            get() = null

                    },
        )

        // Same paging setup as the offer pager: 100 items first, then pages of 10, read back by
        // the mediator's key.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = { dbHelper.tempDatabase.retailerDao().loadPagingSource(mediator.keyValue) },
            remoteMediator = mediator,
        )
    }

    // isRefreshing is set before launching so the indicator shows at once. App ids are fetched
    // before any mediator is built because the mediators append them. Temp tables are cleared
    // before the new pagers exist so no stale rows from an earlier search are displayed.
    fun load(){
        isRefreshing = true
        viewModelScope.launch {
            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()
            clearItems()
            updateViewInfoFromAppConfig()
            initPager()
            buildMappablesInternal()

            // The Viewed analytic is sent only on the first load that reaches this point. Later
            // refreshes and searches send nothing.
            if(!hasBeenLoadedOnce) generateViewedAnalytics(section)
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    // Records one Usage/Viewed analytic for the given section through AppCommonApplication.
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
            )
        )
    }

    // FLOWS/ DATA
    fun getEvents(): Flow<PagingData<ISourceItem>> {
        // Reads the pager current at call time. After a later load replaces it, collectors of an
        // earlier flow stay on the old pager. Each OfferEntity becomes an Offer wrapped as a
        // ContentSourceItem.
        return lazyItemPagerOffer.itemPager.flow
            .map {
                it.map { event ->
                    ContentSourceItem(content = Offer.from(event))
                }
            }
    }

    // FUNCTIONS
    open suspend fun getSectionOrder(): MarketplaceSectionOrder {
        // Override point for the section layout. The default reads it from the app config on each
        // load.
        return applicationRepository.getAppConfigResponse().marketplaceSectionOrder
    }

    suspend fun updateViewInfoFromAppConfig(){
        // The config's active flag picks the layout. Active builds configurable tabs (V2);
        // otherwise the fixed Products and Retailers tabs (V1).
        marketplaceSectionOrder = getSectionOrder()

        version = if(marketplaceSectionOrder.active)
            IMarketplaceTabProvider.Version.V2 else IMarketplaceTabProvider.Version.V1

        when(version){
            IMarketplaceTabProvider.Version.V2 -> {
                v2(marketplaceSectionOrder)
            }
            IMarketplaceTabProvider.Version.V1 -> {
                v1()
            }
        }
    }
    // Builds the fixed two-tab layout. Each active config category gets one offer row and one
    // retailer row, with ad rows inserted at a configured frequency.
    private suspend fun v1(){
        var newTabTypes : List<MarketplaceTabType> = emptyList()

        // newTabTypes starts empty, so this always yields Products then Retailers. The None filter
        // removes nothing here.
        newTabTypes = if(newTabTypes.isNotEmpty()) newTabTypes.toMutableList().toList() else
            listOf(
                MarketplaceTabType.Products,
                MarketplaceTabType.Retailers
            ).filter { it != MarketplaceTabType.None }

        if (newTabTypes.isEmpty()) { showTabs = false }

        contentTabs = newTabTypes.toMutableList()

        // Each tab gets its title from a string resource, and its row index is reset to -1 before
        // its paging items are refreshed.
        contentTabs.forEach { item ->
            item.tabTitle = application.getString(item.title)
            item.rowContent.index = -1
            item.rowContent.refreshLazyPagingItems()
        }

        // Cleared first so repeated loads rebuild the rows instead of appending duplicates.
        productsContentList.clear()
        retailersContentList.clear()

        hardcodedCategoryAds = applicationRepository.getAppConfigResponse().marketplace

        val overall = hardcodedCategoryAds.overall

        // With freq 3, ads go before the categories at idx 3 and 6. freq 0 or below inserts none.
        val freq = overall.ads_frequency

        var count = 0

        // Already limited to active categories and sorted by order, so the active check inside the
        // loop always passes.
        val hardcodedCategories = hardcodedCategoryAds.categories.filter { it.active }.sortedBy { it.order }

        hardcodedCategories.forEachIndexed { idx, item ->
            if(item.active) {

                // count advances once per list. The first insertion gives products index 0 and
                // retailers 1, the next gives 2 and 3.
                if (idx > 0 && freq > 0 && idx % freq == 0){
                    createAdContent(productsContentList, item, count++, overall)
                    createAdContent(retailersContentList, item, count++, overall)
                }

                createContentList(
                    contentList = productsContentList,
                    item = item,
                    offerTypes = listOf(OfferType.PRODUCT, OfferType.MEDIA, OfferType.VOUCHER),
                    categoryIds = item.categories
                )

                createRetailerContentList(
                    contentList = retailersContentList,
                    item = item,
                    offerTypes = listOf(OfferType.PRODUCT, OfferType.MEDIA, OfferType.VOUCHER)
                )
            }
        }
        // Rows are refreshed only after every row has been added.
        productsContentList.forEach { it.refreshLazyPagingItems() }
        retailersContentList.forEach { it.refreshLazyPagingItems() }
    }

    // Builds configurable tabs from the section order. A non-blank landingTabType matches only by
    // type, so with an unknown type landingTab is null and indexOf returns -1, which falls back to
    // page 0 even if some tab sets defaultLanding.
    private suspend fun v2(_marketplaceSectionOrder: MarketplaceSectionOrder) {

        // Choose active tabs, stable sort by (order, title)
        val _tabSectionOrders = _marketplaceSectionOrder.items
            .filter { it.active }
            .sortedWith(compareBy<TabSectionOrder> { it.order }.thenBy { it.title })

        // Figure out which tab is the landing tab:
        // If landingTabType provided, match by type; else use defaultLanding
        val landingTab = _tabSectionOrders.firstOrNull { tab ->
            if (!landingTabType.isNullOrBlank()) tab.type == landingTabType else tab.defaultLanding
        }

        // Compute initial page index (fallback to 0)
        initialLandingPageIndex = _tabSectionOrders.indexOf(landingTab).takeIf { it >= 0 } ?: 0

        // Build MarketplaceTabType list (no special landing-first reordering)
        val tabTypes = _tabSectionOrders.map { section ->
            val type = MarketplaceTabType(-1, section.type).apply {
                // Each tab is created with index -1 and the section's type string, and its title
                // comes straight from config.
                tabTitle = section.title
            }

            // Inactive categories are dropped, and the rest are ordered by their order field
            // before rows are built.
            val filteredCategories = section.categories
                .filter { it.active }
                .sortedBy { it.order }

            filteredCategories.forEachIndexed { idx, cat ->
                when (section.type) {
                    // Retailer-location sections get both a list row and a map mappable per
                    // category. Each mappable has its own pager.
                    Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION -> {
                        createRetailerContentListV2(type.rowContents, cat)
                        createRetailerMappables(type.rowMappables, cat)
                    }
                    // Offer sections request all three offer types per category row.
                    Constants.LIST_CONTENT_TYPE_OFFER -> {
                        createContentListV2(
                            contentList = type.rowContents,
                            item = cat,
                            offerTypes = listOf(OfferType.PRODUCT, OfferType.MEDIA, OfferType.VOUCHER),
                            categoryIds = cat.categories
                        )
                    }
                    else -> {
                        // Other section types are parsed as a single OfferType. An unrecognized
                        // type gives an empty list, so createContentListV2 adds no rows and the
                        // tab is empty.
                        val offerTypeList = listOfNotNull(OfferType.valueOfOrNull(section.type))

                        createContentListV2(
                            contentList = type.rowContents,
                            item = cat,
                            offerTypes = offerTypeList,
                            categoryIds = cat.categories
                        )
                    }
                }
            }

            type
        }

        // The whole tab list is assigned once, after every tab is built.
        contentTabs = tabTypes
    }


    // Wipes all temp offer and retailer rows and their remote keys. Every row shares these two
    // tables, told apart by mediator key, so each load starts every mediator from scratch.
    suspend fun clearItems() {
        dbHelper.tempDatabase.offerDao().clearAll()
        dbHelper.tempDatabase.offerDao().clearRemoteKeys()
        dbHelper.tempDatabase.retailerDao().clearAll()
        dbHelper.tempDatabase.retailerDao().clearRemoteKeys()
    }

    // Replaces both top-level pagers with ones built from the current search and filter state.
    private fun initPager() {
        lazyItemPagerOffer.itemPager = createItemPager()
        lazyItemPagerRetailer.itemPager = createItemPagerRetailer()
    }

    private fun buildMappablesInternal(){
        // Wraps the two top-level pagers for the map. The retailer mappable also receives
        // maxItemsPerMappable.
        productsMappable = ProductsMappable(application.applicationContext!!,lazyItemPagerOffer,this)
        retailerMappable = RetailerMappable(application.applicationContext!!,lazyItemPagerRetailer,this, maxItemsPerMappable)

        mappables = listOf(productsMappable,retailerMappable)
    }

    private fun createAdContent(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        contentIndex: Int,
        overallAdResponse: HardcodedAdResponse
    ) {
        // The !! throws NullPointerException when activityRepository is null. Only V1 ad insertion
        // reaches this.
        ContentDetailRowContent.createAdContent(
            contentList = contentList,
            item = item,
            contentIndex = contentIndex,
            overallAdResponse = overallAdResponse,
            activityRepository = activityRepository!!,
        )
    }

    // An empty offerTypes list adds no row; this also avoids first() throwing. Unlike the V1
    // version, its paging source ignores searchValue.
    protected fun createContentListV2(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        offerTypes: List<OfferType>,
        categoryIds: List<Long> = emptyList()
    ){
        if(offerTypes.isNotEmpty()) {
            contentList.add(
                ContentDetailRowContent(
                    scope = scope,
                    offerMediator = {
                        buildOfferMediator(
                            category = item,
                            offerTypes = offerTypes,
                        )
                    },
                    offerPagingSourceFactory = { mediator, keyValue ->
                        dbHelper.tempDatabase.offerDao()
                            .loadPagingSource(keyValue)
                    },
                    accountId = loggedInUserProvider.loggedInUser.id,
                    hardcodedCategoryResponse = item,
                    dataType = offerTypes.first().toString(),
                )
            )
        }
    }


    // V1 offer row. searchValue is read each time the paging source factory runs, so the current
    // search text applies. Non-blank text is passed as "%text%" alongside the key. Callers always
    // pass a non-empty offerTypes, which first() requires.
    private fun createContentList(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        offerTypes: List<OfferType>,
        categoryIds: List<Long> = emptyList()
    ) {
        contentList.add(
            ContentDetailRowContent(
                offerMediator = {
                    buildOfferMediator(
                        category = item,
                        offerTypes = offerTypes,
                    )
                },
                offerPagingSourceFactory = { mediator, keyValue ->
                    if (searchValue.isBlank()) {
                        dbHelper.tempDatabase.offerDao()
                            .loadPagingSource(keyValue)
                    } else {
                        dbHelper.tempDatabase.offerDao()
                            .loadPagingSource(
                                keyValue,
                                "%$searchValue%"
                            )
                    }
                },
                accountId = loggedInUserProvider.loggedInUser.id,
                hardcodedCategoryResponse = item,
                dataType = offerTypes.first().toString(),
            )
        )
    }

    // Builds the mediator for one category row. Non-empty albumTypes replace offerTypes;
    // unparseable entries and NULL are dropped, and an empty list results if none remain. Unlike
    // the top-level pager, audiences come from the category and specialFilterIds is not sent.
    open fun buildOfferMediator(
        category: HardcodedCategoryResponse,
        offerTypes: List<OfferType>
    ): OfferRemoteMediator {
        var _offerTypes : List<OfferType> = offerTypes
        if(category.albumTypes.isNotEmpty()){
            _offerTypes = category.albumTypes.mapNotNull {
                OfferType.valueOfOrNull(it)
            }.filter {
                it != OfferType.NULL
            }
        }

        val categoryIdsList : MutableList<Long> = category.categories.filterNotNull() as MutableList<Long>

        // Category ids come first, then app-wide ids. Category [5, 7] with app ids [1] sends [5,
        // 7, 1], and an empty result is sent as null.
        categoryIdsList.addAll(appContentCategoryIdList)

        // Filter ids arrive as strings, and non-numeric ones are dropped. "12" and "x" become
        // [12], followed by the app-wide filters.
        val filterIdsList = category.filters.mapNotNull { it.toLongOrNull() }.toMutableList()

        filterIdsList.addAll(appContentFilterIdList)

        // Null ad_type falls back to LEADERBOARD and null sortField to the mediator's default
        // name. viewType is this view model's section.
        val mediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultOfferSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                searchKeyword = searchValue,
                location = filterableLocation?.toLocation() ?: userAppLocation.toLocation(),
                filterIds = filterIdsList.ifEmpty { null },
                categoryIds = categoryIdsList.ifEmpty { null },
                searchRange = filterableRange,
                offerTypes = _offerTypes,
                audienceIds = category.audiences,
                searchExpression = searchExpression,
                ad_type = category.ad_type ?: CreativeType.LEADERBOARD,
                sortField = category.sortField ?: OfferRemoteMediator.OfferDefaultSortField.name,
                rowName = category.title,
                viewType = section.toString(),
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                specialOfferTypes = listOf(SpecialOfferType.ALL),
            ),
        )

        return mediator
    }

    // V1 retailer row, built for the same category as its sibling offer row. Its paging source
    // reads the temp retailer table by key and does not filter by text.
    protected fun createRetailerContentList(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        offerTypes: List<OfferType>
    ) {
        contentList.add(
            ContentDetailRowContent(
                hardcodedCategoryResponse = item,
                scope = scope,
                retailerMediator = {
                    buildRetailerMediator(
                        category = item
                    )
                },
                retailerPagingSourceFactory = { _, keyValue ->
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(keyValue)
                },
                dataType = Constants.LIST_CONTENT_TYPE_RETAILER,
                accountId = loggedInUserProvider.loggedInUser.id
            )
        )
    }
    // V2 retailer row with the same mediator and paging source as the V1 row.
    protected fun createRetailerContentListV2(
        contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
    ) {
        contentList.add(
            ContentDetailRowContent(
                hardcodedCategoryResponse = item,
                scope = scope,
                retailerMediator = {
                    buildRetailerMediator(
                        category = item
                    )
                },
                retailerPagingSourceFactory = { _, keyValue ->
                    dbHelper.tempDatabase.retailerDao()
                        .loadPagingSource(keyValue)
                },
                dataType = Constants.LIST_CONTENT_TYPE_RETAILER,
                accountId = loggedInUserProvider.loggedInUser.id
            )
        )
    }
    // The id lists are built once per call, combining category values with app-wide values as in
    // buildOfferMediator. The getters read search text, location, range and searchExpression live
    // on each access.
    open fun buildRetailerMediator(category: HardcodedCategoryResponse): RetailerRemoteMediator {

        val categoryIdsList : MutableList<Long> = category.categories.filterNotNull() as MutableList<Long>

        categoryIdsList.addAll(appContentCategoryIdList)

        val filterIdsList = category.filters.mapNotNull { it.toLongOrNull() }.toMutableList()

        filterIdsList.addAll(appContentFilterIdList)

        val mediator = RetailerRemoteMediator(
            repository = retailerRepository,
            dbHelper = dbHelper,
            searchParameters = object : IRetailerSearchParameters {
                override val accountId: Long
                    get() = loggedInUserProvider.loggedInUser.id

                override val categoryIds: List<Long>
                    get() = categoryIdsList

                override val filterIds: List<Long>
                    get() = filterIdsList

                override val ad_type: CreativeType
                    get() = category.ad_type ?: CreativeType.LEADERBOARD

                override val name: String
                    get() = category.title ?: ""

                override val searchKeyword: String
                    get() = searchValue

                override val searchExpression: String?
                    get() = this@BaseMarketplaceSearchViewModel.searchExpression

                override val tags: List<String>
                    get() = category.tags

                override val audienceIds: List<Long>
                    get() = category.audiences

                override val location: Location
                    get() = filterableLocation?.toLocation() ?: userAppLocation.toLocation()

                override val searchRange: Double
                    get() = filterableRange

                // An unparseable or missing sortField falls back to the mediator's default sort.
                override val sortField: RetailerSortFilter
                    get() = RetailerSortFilter.valueOfOrNull(category.sortField) ?: RetailerRemoteMediator.RetailerDefaultSortField

                override val ads_mission_id: Long
                    get() = category.ads_mission_id

                override val ads_frequency: Int
                    get() = category.ads_frequency

                override val distanceUnit: DistanceUnit
                    get() = DistanceUnit.MILES

                override val hasOffers: Boolean
                    get() = false

                override val rowName: String?
                    get() = category.title

                override val viewType: String?
                    get() = section.toString()

            },
        )

        return mediator
    }

    // Each category gets its own pager and mappable, so every retailer-location row shows up
    // separately on the map, titled by the category title or "" when it has none.
    protected fun createRetailerMappables(
        mappableList: MutableList<IMappable>,
        item: HardcodedCategoryResponse
    ) {
        val lazyItemPagerRetailer: ILazyRmItemPager<RetailerLocationEntity> = DefaultLazyRmItemPager()


        lazyItemPagerRetailer.itemPager = (
            createItemPagerRetailer(
                category = item
            )
        )

        mappableList.add(
            RetailerMappable(
                application.applicationContext!!,
                lazyItemPagerRetailer,
                this,
                maxItemsPerMappable,
                item.title ?: ""
            )
        )
    }

    // Category-scoped counterpart of createItemPagerRetailer, with the same paging config.
    private fun createItemPagerRetailer(category: HardcodedCategoryResponse): Pager<Int, RetailerLocationEntity> {
        val mediator = buildRetailerMediator(category)

        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 100),
            pagingSourceFactory = { dbHelper.tempDatabase.retailerDao().loadPagingSource(mediator.keyValue) },
            remoteMediator = mediator,
        )
    }

    override val showRowHeaders: Boolean
        get() = true

    // Returns the index v2 computed, or 0 when v2 has not run.
    override fun initialLandingPage(): Int  = initialLandingPageIndex

    // Pull-refresh UI is delegated to the shared refreshable so its state matches isRefreshing.
    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState =
        refreshable.pullRefreshState(onRefresh)

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) =
        refreshable.DefaultPullRefreshBox(modifier, viewModel, content)

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        containerBackgroundColor: Color,
        contentColor: Color,
        allReddit: Boolean
    ) {
        // with(refreshable) is needed to call refreshable's member extension on this BoxScope
        // receiver.
        with(refreshable) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                containerBackgroundColor,
                contentColor,
                allReddit
            )
        }
    }

    override fun getLoggedInUser(): User =
        loggedInUserProvider.loggedInUser

    override var refreshIndicatorYOffset: Dp
        get() = refreshable.refreshIndicatorYOffset
        set(value) { refreshable.refreshIndicatorYOffset = value }

    // Forwarded to refreshable, so load()'s writes drive the pull-refresh indicator directly.
    override var isRefreshing: Boolean
        get() = refreshable.isRefreshing
        set(value) { refreshable.isRefreshing = value }

    override var isRefreshEnabled: Boolean
        get() = refreshable.isRefreshEnabled
        set(value) { refreshable.isRefreshEnabled = value }

}
