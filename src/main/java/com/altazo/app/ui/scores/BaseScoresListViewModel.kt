/*
 * Drives a scores screen by turning each active browse-score category from the app config into one
 * row list and one calendar list, and keeps both in step with search text, location filter,
 * selected day and shown month. Control enters through resume, refresh or the one-second search
 * debounce. Each of these ends in load, which resets the calendar selection and then runs
 * updateSearch. updateSearch rebuilds contentList and calendarItemLists from scratch, and
 * loadScoreItems then starts one coroutine per calendar list with a search snapshot for the shown
 * month. Row lists query the selected day in the device zone, while calendar lists query the whole
 * shown month in UTC, and two flags, isRefreshing and updatingSearch, drop overlapping runs
 * instead of queueing them.
 */
package com.altazo.app.ui.scores

import android.app.Application
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.AlbumRemoteMediator
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.content.IAlbumSearchParameters
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.ContentDao
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.AlbumApiMap
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel
import com.altazo.views.ui.interests.IInboundSelectedInterests
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import io.github.taltevio.composecalendar.CalendarState
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import com.altazo.app_common.network.ContentClient
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.SearchIndexMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The user provider and dbHelper are used directly: the first supplies every accountId sent to the
 * server, and the second opens, at construction, the database that every pager and clearScores
 * share.
 */
abstract class BaseScoresListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    override val applicationRepository: ApplicationRepository,
    override val contentRepository: ContentRepository,
    override val chatRepository: ChatRepository? = null,
    override val activityRepository: ActivityRepository? = null,
    override val adRepository: AdRepository? = null,
    override val rankingRepository: RankingRepository? = null,
    val dbHelper: DatabaseHelper,
    override val application: Application
): ViewModel(),
    IScoresListViewModel,
    IUsesMasterNavigationSettings,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    ILazyRmItemPager<ISourceItem> by DefaultLazyRmItemPager(),
    IViewModelResumable,
    IDisplayContent,
    IDisplayVerticalListOfContentLists,
    IViewModelLocationFilterable,
    IInboundSelectedInterests,
    IViewModelScope {

    /**
     * Every coroutine launched here runs in viewModelScope, so it is cancelled when the ViewModel
     * is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override var isResuming: Boolean by mutableStateOf(false)

    /**
     * Resuming and refreshing both end in a full load, so returning to the screen re-reads the app
     * config and rebuilds every list.
     */
    override fun resume() {
        refresh()
    }

    override fun refresh() {
        load()
    }

    // region calendar view

    override var calendarState: CalendarState<DynamicSelectionState>? = null
    /**
     * calendarState and monthState are plain fields, not Compose state; while calendarState is
     * null, the month calculations and onMonthChanged fall back to YearMonth.now().
     */
    override var monthState: MonthState? = null

    // endregion

    // region MasterNavigationSettings

    override lateinit var navigationSettings: MasterNavigationSettings

    // endregion

    // region ScreenSearch

    private var updatingSearch = false

    override var hideImeForSearch: Boolean by mutableStateOf(false)

    override var searchIsError: Boolean by mutableStateOf(false)

    override var searchActive: Boolean by mutableStateOf(false)

    override var searchValue: String by mutableStateOf("")

    override var searchExpression: String? by mutableStateOf(null)

    /**
     * Debounce for search input: each runSearch cancels and restarts this one-second countdown, so
     * load runs once, one second after the last call; three keystrokes 400 ms apart give a single
     * load about a second after the third.
     */
    private val searchDelay = object : CountDownTimer(1000, 1000)
    {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            load()
        }
    }

    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Cancels a pending countdown so its onFinish cannot call load once the ViewModel is cleared.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    // endregion

    // region filters area

    override var showFilter: Boolean by mutableStateOf(false)

    /**
     * BuildFilterables replaces this list as a whole and never edits it in place.
     */
    override var filterables: List<IFilterable> by mutableStateOf(listOf())

    /**
     * Composable that turns the requested tabs into filterables, one per tab and in tab order.
     * Each is backed by a hiltViewModel from the current store owner, so state set on it outlives
     * a recomposition. The function runs on every recomposition and assigns a fresh list each
     * time.
     */
    @Composable
    fun BuildFilterables(filterTabs : List<FilterViewTabItem>) {
        val fs = mutableListOf<IFilterable>()
        for (ft in filterTabs) {
            val filterable: IFilterable = when (ft) {
                FilterViewTabItem.Location -> {
                    val lsModel: LocationSearchViewModel = hiltViewModel()

                    // Ranges are copied from this ViewModel but capped at defaultMaxRange; if
                    // filterableRange is above that maximum, the maximum is used. The cast always
                    // succeeds here because this class implements IViewModelLocationFilterable.
                    lsModel.filterableRange = minOf(
                        (this as? IViewModelLocationFilterable)?.filterableRange ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange)
                    lsModel.filterableRangeMax = minOf(
                        (this as? IViewModelLocationFilterable)?.filterableRangeMax ?: IViewModelLocationFilterable.defaultMinRange,
                        IViewModelLocationFilterable.defaultMaxRange)
                    // The location is seeded, and the search model loaded, only while that model
                    // has none, so a location picked in the filter is not overwritten on the next
                    // recomposition.
                    if (lsModel.filterableLocation == null) {
                        lsModel.filterableLocation = (this as? IViewModelLocationFilterable)?.filterableLocation
                        lsModel.load()
                    }

                    LocationSearchFilterable(lsModel)
                }
                FilterViewTabItem.Interests -> {
                    val ifiModel: InterestsFilterViewModel = hiltViewModel()

                    // Unlike location and sorts, interest ids and the tag theme are overwritten on
                    // every composition, so the filter always mirrors inboundSelectedIds.
                    ifiModel.inboundSelectedIds = inboundSelectedIds
                    ifiModel.tagTheme = localThemeTemplate.current
                        .profileInterestsTemplate()

                    InterestsFilterable(ifiModel)
                }
                FilterViewTabItem.Sorts -> {
                    val sortsModel: SortsFilterViewModel = hiltViewModel()

                    // This class does not itself implement IViewModelSortsFilterable, so the seed
                    // is null unless a subclass does; an existing selection is never replaced.
                    if (sortsModel.selectedSortField == null)
                        sortsModel.selectedSortField = (this as? IViewModelSortsFilterable)?.selectedSortField

                    SortsFilterable(sortsModel)
                }
            }

            fs.add(filterable)
        }

        filterables = fs
    }

    // endregion

    // region Scores list area

    override var listVisibilityChanged: Boolean by mutableStateOf(false)

    /**
     * Set after the first completed load; it gates the viewed analytic so that one is recorded per
     * ViewModel instance, not one per refresh.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    /**
     * One row per active category in sorted order, cleared and rebuilt by updateSearch.
     */
    override var contentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    /**
     * Re-read from AppCommonApplication at the start of every load.
     */
    var appContentCategoryIdList: List<Long> = listOf()

    var appContentFilterIdList: List<Long> = listOf()

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")

    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    /**
     * Only the location tab by default; subclasses can override this to offer interests or sorts.
     */
    override val enabledFilterTabs: List<FilterViewTabItem> get() {
        return listOf(
            FilterViewTabItem.Location,
        )
    }

    override val optionalCoverImages: List<String> get() {
        return listOf()
    }

    override val optionalActivityCoverImages: List<String> get() {
        return listOf()
    }

    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()

    /**
     * The section names the viewed analytic and prefixes every remote key, so a subclass that
     * changes it pages under separate keys.
     */
    override var section: Section by mutableStateOf(Section.Scores)

    /**
     * The active categories sorted by order; updateSearch builds both lists from this value.
     */
    var viewSearchInfo: List<HardcodedCategoryResponse> = listOf()

    /**
     * One database and DAO serve every pager and clearScores, so clearing removes the stored rows
     * of all lists at once.
     */
    val db: AppDatabase = dbHelper.tempDatabase

    val dao: ContentDao = db.contentDao()

    /**
     * Wipes the stored content, the remote keys and the calendar selection; contentList and
     * calendarItemLists themselves stay in place.
     */
    suspend fun clearScores()
    {
        dao.clearAll()
        dao.clearRemoteKeys()
        selectedDate = null
        selectedCalendarItem = null
        selectedTimeSlot = null
        shownTimeSlots.clear()
    }

    /**
     * Entry point for every reload. isRefreshing is checked and set inside the launched coroutine,
     * so a second load started while the first is suspended in updateSearch returns at once and is
     * dropped, not queued.
     */
    fun load() {
        scope.launch {
            // if already loading, don't load again
            if (isRefreshing)
                return@launch

            isRefreshing = true

            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()
            appContentFilterIdList = AppCommonApplication.getApplicationFilters()
            // The reset comes before the search so the new lists query today's day window and the
            // current month until the user picks otherwise; with calendarState null, both month
            // bounds use YearMonth.now().
            calendarState = null
            selectedCalendarItem = null
            selectedTimeSlot = null
            shownTimeSlots.clear()
            selectedDate = null

            updateSearch()

            // The flags change only after updateSearch returns, so isRefreshing stays true for the
            // whole rebuild.
            if (!hasBeenLoadedOnce)
                generateViewedAnalytics(section)
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    // endregion

    override var selectedDate: LocalDate? by mutableStateOf(null)

    // track scores calendar item lists by title and search params
    override var calendarItemLists: MutableList<ICalendarItemList> = mutableStateListOf()

    override var selectedCalendarItem: ICalendarItem? by mutableStateOf(null)

    override var selectedTimeSlot: ITimeSlot? by mutableStateOf(null)

    override var shownTimeSlots: MutableList<ITimeSlot> = mutableStateListOf()

    override var isLoadingCalendar by mutableStateOf(false)

    /**
     * Seeded from userAppLocation at construction; a null location sends null latitude and
     * longitude, while filterableRange is still sent with every query.
     */
    override var filterableLocation: AppLocation? by mutableStateOf(userAppLocation)

    /**
     * Range and maximum both start at 50000.0; BuildFilterables caps what it passes to the
     * location filter at defaultMaxRange.
     */
    override var filterableRange: Double by mutableDoubleStateOf(50000.0)

    override var filterableRangeMax: Double by mutableDoubleStateOf(50000.0)

    // build search parameters from a scores calendar item list
    private fun buildSearchParameters(
        itemList: ScoresCalendarItemList,
    ): IAlbumSearchParameters = object : IAlbumSearchParameters {
        // The initializers in this object run once, when buildSearchParameters is called, so the
        // snapshot keeps the search text, location, range and month window of that moment even if
        // they change while the load runs. Only categories and album types differ between lists.
        override val accountId: Long = loggedInUserProvider.getLoggedInUser().id
        override val categoryIds: List<Long> = itemList.item.categories
        override val categoryFilterIds: List<Long> = listOf()
        override val audienceIds: List<Long> = listOf()
        override val excludeAlbumIds: List<Long> = listOf()
        override val excludeAudienceIds: List<Long> = listOf()
        override val filters: List<String> = listOf()
        override val searchKeyword: String? = searchValue
        // Album types go out as one comma-joined string, so the types A and B become A,B.
        override val contentTypes: String = itemList.item.albumTypes.joinToString(",")
        override val sortField: String? = "ALBUM_START_DATE"
        override val descending: Boolean = false
        override val albumIds: List<Long> = listOf()
        override val createdContent: ISourceableContent? = null
        override val location: Location? = filterableLocation?.toLocation()
        override val range: Double? = filterableRange
        override val dateCreated: Long? = null
        override val updatedSince: Long? = null
        override val updatedBefore: Long? = null
        override val createdSince: Long? = null
        override val createdBefore: Long? = null
        // Together with endedBefore, this asks for albums that start after the second before the
        // month's first UTC midnight.
        override val startedSince: Long? = calculateStartedSince()
        override val startedBefore: Long? = null
        // the month window's end bounds the end date, as the rows' day window does
        override val endedSince: Long? = null
        override val endedBefore: Long? = calculateEndedSince()
        // the rest of the album search: no badge goals, ads, tags or row keys for score lists
        override val searchMode: SearchIndexMode = SearchIndexMode.RDS
        override val achievementId: Long = -1L
        override val connectionAccountId: Long = -1L
        override val descendingGoal: Boolean = true
        override val inProgressOnly: Boolean = false
        override val inProgressIncludesCompleted: Boolean = false
        override val filterUnpublished: Boolean = true
        override val name: String = "Generic Search"
        override val ad_type: CreativeType = CreativeType.CUSTOM1
        override val ads_mission_id: Long = -1L
        override val ads_frequency: Int = Int.MIN_VALUE
        override val searchExpression: String? = null
        override val tags: List<String> = listOf()
        override val rowName: String? = null
        override val viewType: String? = null
    }

    /**
     * Adds one calendar list per category. Its key combines the section name, category title and
     * search text, so new search text gives every list a new key.
     */
    private fun buildCalendarItemListInternal(
        calendarLists: MutableList<ICalendarItemList>,
        item: HardcodedCategoryResponse,
    ) {
        val remoteKeyId = AlbumRemoteMediator.generateRemoteKeyValue(
            section.name,
            item.title,
            searchValue,
        )

        // Create a pager for the ScoresCalendarItemList
        val calPager = DefaultLazyRmItemPager<ContentEntity>()
        // The pager gets no remote mediator, so it pages only the rows already stored under
        // remoteKeyId, 50 at a time and without placeholders.
        calPager.itemPager = Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
                initialLoadSize = 50,
            ),
            initialKey = null,
        ) {
            // Paging calls this factory whenever it needs a new PagingSource, such as after the
            // old one is invalidated.
            dao.loadPagingSource(remoteKeyId)
        }

        // Store the ScoresCalendarItemList with the pager
        calendarLists.add(
            ScoresCalendarItemList(
                item = item,
                itemPager = calPager,
                key = remoteKeyId
            )
        )
    }

    /**
     * Rebuilds the lists without the reset of selection and calendar state that load performs, so
     * a chosen day and month survive it.
     */
    override fun refreshSearch() {

        scope.launch {
            updateSearch()
        }
    }

    // load and present the remote result set on refresh
    private suspend fun updateSearch() {
        // Guard against overlapping rebuilds: a call that arrives mid-run returns at once instead
        // of waiting for the run to finish.
        if (updatingSearch) return

        updatingSearch = true

        // contentList and calendarItemLists are cleared here, so each run holds one entry per
        // active category.
        contentList.clear()
        calendarItemLists.clear()

        // updateSearch suspends here, and any load or refreshSearch that arrives meanwhile finds
        // the flags set and returns.
        val appConfig: AppConfig = applicationRepository.getAppConfigResponse()

        // internally filter the scores list
        val arl = mutableListOf<HardcodedCategoryResponse>()

        // Inactive categories are dropped. sortedBy is stable, so categories with equal order keep
        // their config order.
        for(cat in appConfig.browseScores.categories) {
            if (cat.active)
                arl.add(cat)
        }

        viewSearchInfo = arl
            .sortedBy { it.order }

        // generate the content and calendar item lists
        for (item in viewSearchInfo) {
            // Each row captures searchValue, the location and the day window at creation, so later
            // changes take effect only after another updateSearch.
            createContentList(
                _contentList = contentList,
                item = item,
            )

            buildCalendarItemListInternal(
                calendarLists = calendarItemLists,
                item = item,
            )
        }

        // reload the paging items
        for(mi in contentList)
            // Every row reloads its paging items once all rows exist.
            mi.refreshLazyPagingItems()

        // flag to reload the calendar data
        isLoadingCalendar = true
        // loadScoreItems launches its loads and returns without waiting, so updatingSearch clears
        // before the calendar data arrives.
        loadScoreItems()

        updatingSearch = false
    }

    /**
     * A row queries the selected day window in the device zone, sorted by album start date in
     * ascending order.
     */
    private fun createContentList(
        _contentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
    )
    {
        _contentList.add(
            ContentDetailRowContent(
                scope = scope,
                accountId = loggedInUserProvider.getLoggedInUser().id,
                hardcodedCategory = item,
                categoryIds = item.categories,
                albumTypes = item.albumTypes.joinToString(","),

                searchKeyword = searchValue,

                startedSince = calculateDayStartedSince(),
                endedBefore = calculateDayEndedSince(),
                sortField = "ALBUM_START_DATE",
                descending = false,
                latitude = filterableLocation?.latitude,
                longitude = filterableLocation?.longitude,
                searchRange = filterableRange,

                content = { ContentSource(contentRepository) }
            )
        )
    }

    /**
     * Upper bound, in milliseconds, of the month window: one second past the UTC midnight after
     * the shown month's last day. For a 30-day month whose first UTC midnight is epoch second S,
     * the result is (S + 30 × 86400 + 1) × 1000.
     */
    internal fun calculateEndedSince(): Long {
        return ((calendarState?.monthState?.currentMonth ?: YearMonth.now())
            .atEndOfMonth()
            .plusDays(1)
            .atStartOfDay(ZoneOffset.UTC.normalized())
            .plusSeconds(1)
            .toEpochSecond()
        * 1000)
    }

    /**
     * Lower bound: one second before the shown month's first UTC midnight, so an album that starts
     * exactly at midnight is included. With the same S, the result is (S − 1) × 1000.
     */
    internal fun calculateStartedSince(): Long {
        return ((calendarState?.monthState?.currentMonth ?: YearMonth.now())
            .atDay(1)
            .atStartOfDay(ZoneOffset.UTC.normalized())
            .minusSeconds(1)
            .toEpochSecond()
        * 1000)
    }

    /**
     * The same bounds for a single day, but in the device's default zone and falling back to
     * today. For a local midnight at epoch second D, this gives (D − 1) × 1000 and
     * calculateDayEndedSince gives (D + 86401) × 1000 on a day without a clock change.
     */
    private fun calculateDayStartedSince(): Long {
        return ((selectedDate ?: LocalDate.now())
            .atStartOfDay(ZoneOffset.systemDefault().normalized())
            .minusSeconds(1)
            .toEpochSecond()
        * 1000)
    }

    private fun calculateDayEndedSince(): Long {
        return ((selectedDate ?: LocalDate.now())
            .plusDays(1)
            .atStartOfDay(ZoneOffset.systemDefault().normalized())
            .plusSeconds(1)
            .toEpochSecond()
        * 1000)
    }

    /**
     * Fetches a whole result set five items at a time. start grows by each page's size, and the
     * loop ends only on an empty page, so 12 results take four requests returning 5, 5, 2 and 0
     * items.
     */
    internal suspend fun getAllItems(searchParameters: IAlbumSearchParameters): List<ContentEntity> {

        val resultList = mutableListOf<ContentEntity>()
        var start = 0
        while (true) {
            val thisResult = getItems(
                key = searchParameters,
                start = start,
                limit = 5,
            )
            start += thisResult.count()
            val last = thisResult
            resultList.addAll(last)

            if (last.count() == 0)
                break
        }
        return resultList
    }

    /**
     * Maps the parameters one to one onto fetchContentList. A sort field that is null, or that
     * AlbumApiMap.valueOfOrNull maps to null, falls back to ContentClient.contentDefaultSortField.
     * searchMode, tags and the goal and ad fields are not sent.
     */
    private suspend fun getItems(key: IAlbumSearchParameters, start: Int, limit: Int): List<ContentEntity> {
        val albums = contentRepository
            .fetchContentList(
                accountId = key.accountId,
                start = start,
                limit = limit,
                contentType = key.contentTypes,
                filters = key.filters,
                albumIds = key.albumIds,
                audienceIds = key.audienceIds,
                categoryIds = key.categoryIds,
                excludeAlbumIds = key.excludeAlbumIds,
                excludeAudienceIds = key.excludeAudienceIds,
                categoryFilterIds = key.categoryFilterIds,
                keyword = key.searchKeyword ?: "",
                latitude = key.location?.latitude,
                longitude = key.location?.longitude,
                range = key.range,
                sortField = key.sortField?.let { AlbumApiMap.valueOfOrNull(it) }
                    ?: ContentClient.contentDefaultSortField,
                descending = key.descending,
                createdContent = key.createdContent,
                dateCreated = key.dateCreated,
                updatedSince = key.updatedSince,
                updatedBefore = key.updatedBefore,
                createdSince = key.createdSince,
                createdBefore = key.createdBefore,
                startedSince = key.startedSince,
                startedBefore = key.startedBefore,
                endedSince = key.endedSince,
                endedBefore = key.endedBefore,
            )

        // Each album becomes a ContentEntity, in the order the server returned.
        return albums.map { ContentEntity.fromContent(it) }
    }

    // region generate Analytics

    fun generateViewedAnalytics(section: Section) {
        // Called from load only on the first completed load of this instance.
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
            ),
        )
    }

    // endregion

    override var inboundSelectedIds: List<Long> = listOf()

    // the month whose games the calendar lists last asked for
    private var loadedMonth: YearMonth? = null

    // the shown month's games (the calendar calls this again each time it is drawn anew)
    override fun onMonthChanged() {
        // Reloads only when the shown month differs from the last loaded one, so redrawing the
        // same month starts no requests; a null calendarState counts as the current month.
        if ((calendarState?.monthState?.currentMonth ?: YearMonth.now()) != loadedMonth) loadScoreItems()
    }

    override val showRowHeaders = true

    override fun isMidHighlightSpan(date: LocalDate): Boolean {
        return false
    }

    override fun isStartHighlightSpan(date: LocalDate): Boolean {
        return false
    }

    override fun isEndHighlightSpan(date: LocalDate): Boolean {
        return false
    }

    override fun numberOfItemsOnDay(date: LocalDate): Int {
        // Sums the day's items across the calendar lists of every category.
        return calendarItemLists.sumOf { it.getCalendarItemsOnDay(date).size }
    }

    private fun loadScoreItems() {
        // The month is recorded before the loads start, for onMonthChanged to compare against.
        // isLoadingCalendar is then computed right after launching, from each list's isLoading at
        // that moment.
        loadedMonth = calendarState?.monthState?.currentMonth ?: YearMonth.now()
        for (itemList in calendarItemLists) {
            // The cast requires every entry to be a ScoresCalendarItemList.
            // buildCalendarItemListInternal adds only that type, and any other entry would throw
            // ClassCastException.
            _loadScoreItems(itemList = itemList as ScoresCalendarItemList)
        }

        // still loading while any item list is waiting for content
        isLoadingCalendar = calendarItemLists.any {
            (it as ScoresCalendarItemList).isLoading
        }
    }

    // load the items of a single calendar item list
    private fun _loadScoreItems(
        start: Int = 0,
        itemList: ScoresCalendarItemList
    ): Boolean {

        // The parameters are built before the launch, so they capture the state at call time. The
        // qualified call targets the loadScoreItems that takes a list and parameters, not this
        // class's no-argument loadScoreItems.
        val searchParameters = buildSearchParameters(
            itemList = itemList,
        )

        scope.launch {
            this@BaseScoresListViewModel.loadScoreItems(
                itemList = itemList,
                searchParameters = searchParameters,
            )
        }

        return true
    }
}
