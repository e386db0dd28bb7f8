/*
 * Drives a monthly schedule calendar by fetching event offers (filtered by the last known location
 * and the app's categories and filters) and the user's event purchases for the shown month plus
 * six days on either side. Fetched rows go into a temporary Room database that pagers read back by
 * a shared key. As each batch arrives, it tallies per-day counts and start, mid and end span
 * flags, which the calendar reads by date. load resets all cached state, pagers and selection,
 * then builds the calendar item lists and starts the range loads; onMonthChanged starts loads for
 * newly shown months. Selecting an item lets loadTimeSlots page in child offers, and
 * loadAndNavigateToChildOffer matches the chosen slot to a child offer and opens its detail.
 */
package com.altazo.views.ui.schedule

import android.app.Application
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.note.NotePagingSource
import com.altazo.app_common.paging.note.NoteSourceKey
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.IOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.api.IAccountClient
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.paging.DefaultPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.utility.navigation.MasterNavigationSettings
import io.github.taltevio.composecalendar.CalendarState
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base class for schedule screens; it implements the calendar view model contract itself and
 * forwards the user provider interface to the injected loggedInUserProvider. Subclasses supply the
 * constructor dependencies, and loading starts from the init block as soon as an instance exists.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class, ExperimentalComposeApi::class)
abstract class BaseScheduleViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val offerRepository: OfferRepository,
    open val purchaseRepository: PurchaseRepository,
    open val noteRepository: NoteRepository,
    open val application: Application,
    open val dbHelper: DatabaseHelper,
    open val savedStateHandle: SavedStateHandle,
    open val gson: Gson = Altazo.getInstance().gson
): ViewModel(), IScheduleViewModel, IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems(),
    ILazyRmItemPager<OfferEntity> by DefaultLazyRmItemPager(), ICalendarViewModel,
    IViewModelGeneratesClickableAnalytic, ILoggedInUserProvider by loggedInUserProvider {

    // region Child

    override var calendarState: CalendarState<DynamicSelectionState>? = null
    override var monthState: MonthState? = null

    /**
     * Lateinit, so it must be assigned before loadAndNavigateToChildOffer finds a matching child
     * offer, or reading it throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Rebuilt by each call to _loadOfferItems and read through !! by the request that call
     * launches, so it is non-null whenever that request runs.
     */
    var offerSearchParameters: IOfferSearchParameters? = null
    /**
     * Rebuilt by each call to _loadReservationItems and read through !! by the request that call
     * launches.
     */
    var purchaseOrderSearchParameters: IPurchaseOrderSearchParameters? = null

    // endregion

    // region Scope

    final override val scope: CoroutineScope
        get() = viewModelScope

    // endregion

    // region Properties

    override val section = Section.Schedule

    /**
     * Set after the first load that had a location, so the viewed analytic in load is sent at most
     * once per instance.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)

    override var isResuming by mutableStateOf(false)

    /**
     * Empty here; an override function stays open, so subclasses can give it a body.
     */
    override fun resume() {}
    // endregion

    // region Location

    override val hasLocation: Boolean
        get() = AppCommonApplication.lastLocation != null

    // endregion

    // region Loading

    var appContentCategoryIdList: List<Long> = emptyList()

    /**
     * Copied from AppCommonApplication at the start of each load; an empty list is sent to the
     * offer search as null instead of an empty filter.
     */
    var appContentFilterIdList: List<Long> = emptyList()


    /**
     * Refreshing means a full load, which throws away every cached day count and searched range.
     */
    override fun refresh() {
        load()
    }

    /**
     * Resets the schedule and starts fresh loads. Returns at once if a refresh is already running,
     * so overlapping calls do not interleave their clears. The work runs in a coroutine; the range
     * loads it starts launch their own coroutines, so isRefreshing drops back to false before
     * their network requests finish, and progress for those is tracked by isLoadingCalendar
     * instead.
     */
    fun load() {

        if(isRefreshing) {
            return
        }

        isRefreshing = true

        scope.launch {

            appContentCategoryIdList = AppCommonApplication.getApplicationCategories()

            appContentFilterIdList = AppCommonApplication.getApplicationFilters()

            // Suspends while the temporary offer table and its remote keys are emptied, and also
            // clears the current selection and shown slots.
            clearEvents()

            // Every tally, searched range and parsed id is dropped, so data from the new requests
            // is counted from zero instead of being skipped as already seen.
            dayNumberIndicatorMap.clear()
            searchedOfferDateRanges.clear()
            searchedReservationDateRanges.clear()

            dayStartIndicatorMap.clear()
            dayMidIndicatorMap.clear()
            dayEndIndicatorMap.clear()

            parsedOfferIds.clear()
            parsedPurchaseItemIds.clear()
            parsedNotesIds.clear()

            // Recreates the pagers before the new rows are inserted, so they read from the same
            // database key the inserts use.
            initPager()

            // Dropping the calendar state makes the range calculations fall back to the current
            // month until a new state is attached.
            calendarState = null
            selectedCalendarItem = null
            selectedTimeSlot = null
            shownTimeSlots.clear()
            selectedDate = null

            if (hasLocation) {

                buildCalendarItemListInternal()

                // The result is true when a new range search was launched and false when that
                // window had already been searched.
                isLoadingCalendar = _loadOfferItems() || _loadReservationItems()

                if (!hasBeenLoadedOnce) {
                    generateViewedAnalytics(section)
                }

                hasBeenLoadedOnce = true

            }

            isRefreshing = false

        }

    }

    // endregion

    // region Loading State

    var isLoadingOffers by mutableStateOf(false)

    var isLoadingReservations by mutableStateOf(false)

    // endregion

    // region Override ICalendarViewModel

    override var isLoadingTimeSlots by mutableStateOf(false)

    override var isLoadingCalendar by mutableStateOf(false)

    /**
     * Number of items per day, keyed by LocalDate.toString() (ISO yyyy-MM-dd). Offers and purchase
     * items both add to it, and numberOfItemsOnDay reads it using the same key format.
     */
    val dayNumberIndicatorMap = mutableMapOf<String, Int>()

    /**
     * The start, mid and end flags are set only from purchase items: start marks the day a
     * purchase item begins, end the day it ends, mid a day it fully covers.
     */
    val dayStartIndicatorMap = mutableMapOf<String, Boolean>()

    val dayMidIndicatorMap = mutableMapOf<String, Boolean>()

    val dayEndIndicatorMap = mutableMapOf<String, Boolean>()

    /**
     * Entries have the form "startedBefore:endedSince" in epoch millis. A window is added before
     * its request runs, so going back to an already loaded month sends no request.
     */
    val searchedOfferDateRanges = mutableListOf<String>()

    val searchedReservationDateRanges = mutableListOf<String>()

    /**
     * Ids already counted into the day maps, so an item that arrives again in a later page or an
     * overlapping month window is not counted twice.
     */
    val parsedPurchaseItemIds = mutableListOf<Long>()

    val parsedOfferIds = mutableListOf<Long>()

    val parsedNotesIds = mutableListOf<Long>()

    /**
     * Both keys are blank until initPager sets them; fetched rows are tagged with them before
     * insert so the pagers find them.
     */
    var purchaseItemDbKeyValue = ""

    var offerDbKeyValue = ""

    var reservationItemPager: ILazyRmItemPager<PurchaseItemEntity> = DefaultLazyRmItemPager()

    var noteItemPager: ILazyItemPager<NoteSourceKey, Note> = DefaultLazyItemPager()

    /**
     * Recomputes the search window from the calendar's current month; months whose window was
     * already searched start no request.
     */
    override fun onMonthChanged() {
        LogCat.e(TAG, "On Month Changed")
        if(hasLocation) {
            isLoadingCalendar = _loadOfferItems() || _loadReservationItems()
        }
    }

    /**
     * Builds the purchase search for the current window and launches a fetch of up to 50 orders
     * from offset start. Returns true when a new window was launched and false when that window
     * was already in searchedReservationDateRanges, in which case nothing is fetched.
     */
    private fun _loadReservationItems(start: Int = 0): Boolean {

        purchaseOrderSearchParameters = DefaultPurchaseOrderSearchParameters(
            accountId = loggedInUserProvider.loggedInUser.id,
            useWalletApi = true,
            apiType = PurchaseOrderApiType.PURCHASES,
            descending = false,
            offerType = OfferType.EVENT,
            specialOfferType = SpecialOfferType.REGULAR_OFFER,
            startedBefore = calculateStartedBefore(),
            endedSince = calculateEndedSince(),
            rowName = "schedule"
        )

        // The window bounds together identify the search, for example the ended-since and
        // started-before millis of the current month's extended range; the same month always gives
        // the same string.
        val rangeHash = "${purchaseOrderSearchParameters!!.startedBefore}:${purchaseOrderSearchParameters!!.endedSince}"

        if(searchedReservationDateRanges.contains(rangeHash)) {
            return false
        }

        searchedReservationDateRanges.add(rangeHash)

        scope.launch {

            // Set inside the coroutine, so it becomes true only once the launched work starts
            // running.
            isLoadingReservations = true

            val response = purchaseRepository.fetchPurchaseOrders(
                accountId = purchaseOrderSearchParameters!!.accountId,
                start = start,
                limit = 50,
                descending = purchaseOrderSearchParameters!!.descending,
                useWalletApi = purchaseOrderSearchParameters!!.useWalletApi,
                offerType = purchaseOrderSearchParameters!!.offerType,
                specialOfferType = purchaseOrderSearchParameters!!.specialOfferType,
                keyword = purchaseOrderSearchParameters!!.searchKeyword,
                redeemableStartDate = purchaseOrderSearchParameters!!.redeemableStartDate,
                redeemableEndDate = purchaseOrderSearchParameters!!.redeemableEndDate,
                startedSince = purchaseOrderSearchParameters!!.startedSince,
                startedBefore = purchaseOrderSearchParameters!!.startedBefore,
                endedSince = purchaseOrderSearchParameters!!.endedSince,
                endedBefore = purchaseOrderSearchParameters!!.endedBefore
            )

            // Each order can hold several purchase items; the items of all orders are flattened
            // into one list of entities, each tagged with the current database key.
            val reservationElements = response.items.map { it.purchaseItems }.flatten().map { PurchaseItemEntity.from(it).also { it.key = purchaseItemDbKeyValue } }

            // Day tallies are updated from the raw orders before the entities are written, so
            // counts and stored rows come from the same response.
            processPurchaseOrderResults(response.items)

            LogCat.d(OfferRemoteMediator.TAG, "Total reservation count: ${reservationElements.size}")

            // Room's withTransaction runs the insert block in one transaction on the temporary
            // database, so its writes commit together.
            dbHelper.tempDatabase.withTransaction {

                ReservationItemsInsert(reservationElements, this@BaseScheduleViewModel)()

            }

            if(response.hasMoreResults) {

                _loadReservationItems(start + response.items.size)

            } else {

                isLoadingReservations = false

                // The calendar counts as loading while either the offer load or the reservation
                // load is still running.
                isLoadingCalendar = isLoadingOffers || isLoadingReservations

            }
        }

        return true

    }

    /**
     * Builds the offer search for the current window: event offers only, three special offer
     * types, the widest search range, the last known location, and the app's categories and
     * filters. It launches a fetch of up to 50 offers from offset start. Returns true when the
     * window is new and false when it was searched before.
     */
    private fun _loadOfferItems(start: Int = 0): Boolean {

        offerSearchParameters = DefaultOfferSearchParameters(
            accountId = loggedInUserProvider.loggedInUser.id,
            searchRange = IAccountClient.MAX_RANGE,
            offerTypes = listOf(OfferType.EVENT),
            categoryIds = if(appContentCategoryIdList.isEmpty()) { null } else { appContentCategoryIdList },
            filterIds = if(appContentFilterIdList.isEmpty()) { null } else { appContentFilterIdList },
            location = AppCommonApplication.lastLocation,
            specialOfferTypes = listOf(
                SpecialOfferType.RESERVABLE,
                SpecialOfferType.REGULAR_OFFER,
                SpecialOfferType.GET_THERE_NOW
            ),
            startedBefore = calculateStartedBefore(),
            endedSince = calculateEndedSince(),
            rowName = "schedule"
        )

        val rangeHash = "${offerSearchParameters!!.startedBefore}:${offerSearchParameters!!.endedSince}"

        if(searchedOfferDateRanges.contains(rangeHash)) {
            return false
        }

        searchedOfferDateRanges.add(rangeHash)

        scope.launch {

            isLoadingOffers = true

            val response = offerRepository.fetchOffers(
                accountId = offerSearchParameters!!.accountId,
                searchRange = offerSearchParameters!!.searchRange,
                offerTypes = offerSearchParameters!!.offerTypes,
                keyword = offerSearchParameters!!.searchKeyword,
                categoryIds = offerSearchParameters!!.categoryIds,
                filterIds = offerSearchParameters!!.filterIds,
                audienceIds = offerSearchParameters!!.audienceIds,
                excludeOfferIds = offerSearchParameters!!.excludeOfferIds,
                specialOfferTypes = offerSearchParameters!!.specialOfferTypes,
                retailerLocationIds = offerSearchParameters!!.retailerLocationIds,
                start = start,
                limit = 50,
                location = offerSearchParameters!!.location,
                startedBefore = offerSearchParameters!!.startedBefore,
                startedSince = offerSearchParameters!!.startedSince,
                endedBefore = offerSearchParameters!!.endedBefore,
                endedSince = offerSearchParameters!!.endedSince
            )

            // Each offer becomes an entity tagged with offerDbKeyValue, which is the key the offer
            // pager loads by.
            val events = response.items.map { OfferEntity.from(it).also { it.key = offerDbKeyValue } }

            processOfferResults(response.items)

            LogCat.d(OfferRemoteMediator.TAG, "Total offer count: ${events.size}")

            dbHelper.tempDatabase.withTransaction {

                OfferItemsInsert(events, this@BaseScheduleViewModel)()

            }

            if(response.hasMoreResults) {

                _loadOfferItems(start + response.items.size)

            } else {

                isLoadingOffers = false

                // Recomputed from both flags, so the calendar stops showing loading only after the
                // reservation side has also finished.
                isLoadingCalendar = isLoadingOffers || isLoadingReservations

            }
        }

        return true

    }

    /**
     * Adds each valid, not yet counted offer to dayNumberIndicatorMap. The walk starts at the
     * offer start, converted to UTC, and steps by whole days while the step is not after the end.
     * Each step is mapped to the device zone's local date and counted at most once, because the
     * when below takes only its first matching branch. Offers with availability entries are
     * counted only on days whose weekday matches an entry.
     */
    private fun processOfferResults(results: List<Offer>) {

        results.forEach {

            if(it.isValid && !parsedOfferIds.contains(it.offerId)) {

                val start = epochMillisToZonedDateTime(it.startDate)
                val end = epochMillisToZonedDateTime(it.endDate)

                // No availability entries means the offer counts on every day the walk visits.
                if(it.reservableMetaData.availability.isEmpty()) {

                    var date = start
                    while(date.isBefore(end) || date.isEqual(end)) {
                        val convertedDate = date.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                        var count = dayNumberIndicatorMap[convertedDate.toString()] ?: 0

                        val startOfDay = convertedDate.atStartOfDay(ZoneId.systemDefault())
                        val endOfDay = startOfDay.plusDays(1)

                        when {
                            // The three branches are: the offer starts within the day [startOfDay,
                            // endOfDay); the offer ends within (startOfDay, endOfDay]; or the
                            // offer starts before the day and ends after it.
                            start.isEqual(startOfDay) || (start.isAfter(startOfDay) && start.isBefore(endOfDay)) -> {
                                count += 1
                            }
                            (end.isAfter(startOfDay) && end.isBefore(endOfDay)) || end.isEqual(endOfDay) -> {
                                count += 1
                            }
                            start.isBefore(startOfDay) && end.isAfter(endOfDay) -> {
                                count += 1
                            }
                        }

                        dayNumberIndicatorMap[convertedDate.toString()] = count

                        date = date.plusDays(1)
                    }
                } else {

                    // Each availability entry repeats the same walk, so an offer is checked
                    // against every entry's weekday.
                    it.reservableMetaData.availability.forEach { availability ->

                        var date = start

                        while(date.isBefore(end) || date.isEqual(end)) {
                            val convertedDate = date.withZoneSameInstant(ZoneId.systemDefault())
                            val convertedDate2 = convertedDate.toLocalDate()
                            var count = dayNumberIndicatorMap[convertedDate2.toString()] ?: 0

                            val startOfDay = convertedDate2.atStartOfDay(ZoneId.systemDefault())
                            val endOfDay = startOfDay.plusDays(1)

                            // DayOfWeek.value numbers days 1 for Monday through 7 for Sunday, so
                            // availability.dayOfWeek is compared on that scale, using the date in
                            // the device zone.
                            if(availability.dayOfWeek == convertedDate.dayOfWeek.value) {

                                when {
                                    start.isEqual(startOfDay) || (start.isAfter(startOfDay) && start.isBefore(endOfDay)) -> {
                                        count += 1
                                    }
                                    (end.isAfter(startOfDay) && end.isBefore(endOfDay)) || end.isEqual(endOfDay) -> {
                                        count += 1
                                    }
                                    start.isBefore(startOfDay) && end.isAfter(endOfDay) -> {
                                        count += 1
                                    }
                                }

                            }

                            // Written even when the weekday did not match, so non-matching days
                            // get an entry holding their unchanged count, possibly 0.
                            dayNumberIndicatorMap[convertedDate2.toString()] = count

                            date = date.plusDays(1)
                        }
                    }

                }

                // Marked as counted only after all its days are tallied.
                parsedOfferIds.add(it.offerId)
            }
        }
    }

    /**
     * Counts purchase items of valid orders into the day map, the same way as offers without
     * availability, and also records which span flag each day gets. For example, with the device
     * in UTC, an item from 10:00 on one day to 18:00 two days later visits three days: the first
     * takes the start branch and sets its start flag, the second takes the spanning branch and
     * sets mid, and the third takes the end branch and sets end.
     */
    private fun processPurchaseOrderResults(results: List<PurchaseOrder>) {

        results
            .filter { it.isValid }
            .forEach { purchaseOrder ->
                purchaseOrder.purchaseItems.forEach { purchaseItem ->
                    if(!parsedPurchaseItemIds.contains(purchaseItem.itemId)) {
                        val start = epochMillisToZonedDateTime(purchaseItem.startDate)
                        val end = epochMillisToZonedDateTime(purchaseItem.endDate)

                        var date = start

                        while(date.isBefore(end) || date.isEqual(end)) {
                            val convertedDate = date.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                            var count = dayNumberIndicatorMap[convertedDate.toString()] ?: 0

                            val startOfDay = convertedDate.atStartOfDay(ZoneId.systemDefault())
                            val endOfDay = startOfDay.plusDays(1)

                            when {
                                start.isEqual(startOfDay) || (start.isAfter(startOfDay) && start.isBefore(endOfDay)) -> {
                                    count += 1
                                    dayStartIndicatorMap[convertedDate.toString()] = true
                                }
                                (end.isAfter(startOfDay) && end.isBefore(endOfDay)) || end.isEqual(endOfDay) -> {
                                    count += 1
                                    dayEndIndicatorMap[convertedDate.toString()] = true
                                }
                                start.isBefore(startOfDay) && end.isAfter(endOfDay) -> {
                                    count += 1
                                    dayMidIndicatorMap[convertedDate.toString()] = true
                                }
                            }

                            dayNumberIndicatorMap[convertedDate.toString()] = count

                            date = date.plusDays(1)
                        }

                        parsedPurchaseItemIds.add(purchaseItem.itemId)
                    }


                }
            }

    }

    /**
     * Shows a basic alert with the permission-denied title and message from string resources,
     * using the given context.
     */
    fun onLocationRecordPermissionsDenied(context: Context) {
        Utility.showBasicAlertDialog(context, context.getString(R.string.location_permission_denied), context.getString(R.string.you_must_grant_location_permission_to_use_the_event))
    }

    /**
     * Shows a basic alert telling the user to turn on location, using the given context.
     */
    fun onLocationNotFound(context: Context) {
        Utility.showBasicAlertDialog(context, context.getString(R.string.location_not_found), context.getString(R.string.you_must_enable_location_to_use_the_event))
    }

    /**
     * Sets both database keys to the same value and recreates the three pagers. The offer and
     * purchase item pagers read rows from the temporary database by that key in pages of 50,
     * without placeholders. The note pager loads through NotePagingSource in pages of 10 after a
     * first load of 20, filtered to the user's own notes.
     */
    private fun initPager() {
        offerDbKeyValue = "schedule_calendar"
        purchaseItemDbKeyValue = "schedule_calendar"

        // The paging source factory reads offerDbKeyValue each time it creates a source, so rows
        // inserted under that key show up on the next invalidation.
        itemPager = Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
                initialLoadSize = 50
            ),
            pagingSourceFactory = {
                dbHelper.tempDatabase.offerDao().loadPagingSource(offerDbKeyValue)
            }
        )

        reservationItemPager.itemPager = Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false,
                initialLoadSize = 50
            ),
            pagingSourceFactory = {
                dbHelper.tempDatabase.purchaseItemDao().loadPagingSource(purchaseItemDbKeyValue)
            }
        )

        noteItemPager.itemPager = Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20
            ),
            initialKey = NoteSourceKey(
                loggedInUserProvider.loggedInUser?.id ?: -1L,
                0,
                String(),
                ownershipFilter = listOf(Ownership.MINE),
            ),
            pagingSourceFactory = {
                NotePagingSource(
                    noteRepository = noteRepository,
                    gson = gson
                )
            }
        )

    }

    /**
     * Start of the search window: midnight UTC six days before the first of the shown month, in
     * epoch millis. When no calendar state is set, the current month is used.
     */
    private fun calculateEndedSince(): Long {
        val instant = (calendarState?.monthState?.currentMonth ?: YearMonth.now())
            .atDay(1)
            .minusDays(6)
            .atStartOfDay(ZoneOffset.UTC.normalized())
        return instant.toEpochSecond() * 1000
    }

    /**
     * End of the search window: the last moment, in UTC, of the day six days after the month's
     * last day. toEpochSecond drops the nanoseconds, so the value ends in 000 ms. A 30-day month
     * plus six days on either side gives a 42-day window.
     */
    private fun calculateStartedBefore(): Long {
        return (calendarState?.monthState?.currentMonth ?: YearMonth.now())
            .atEndOfMonth()
            .plusDays(6)
            .atTime(23, 59, 59, 999999999)
            .atZone(ZoneOffset.UTC.normalized())
            .toEpochSecond() * 1000
    }

    /**
     * Replaces the calendar lists with three sources: events read through this view model,
     * purchase items through reservationItemPager, and notes through noteItemPager. initPager must
     * already have run so these wrap the current pagers.
     */
    private fun buildCalendarItemListInternal() {

        calendarItemLists = listOf(
            EventCalendarItemList(this),
            PurchaseItemCalendarItemList(reservationItemPager),
            NoteItemCalendarItemList(noteItemPager)
        )

    }

    // endregion

    // region Analytics

    fun generateViewedAnalytics(section: Section) {
        // Records a usage analytic with the Viewed action for the given section.
        AppCommonApplication.addAnalytic(
            Analytic(
                Category.Usage,
                section,
                action = Action.Viewed
            )
        )
    }

    // endregion

    // region Events

    suspend fun clearEvents() {
        dbHelper.tempDatabase.offerDao().clearAll()
        dbHelper.tempDatabase.offerDao().clearRemoteKeys()

        selectedDate = null
        selectedCalendarItem = null
        selectedTimeSlot = null
        shownTimeSlots.clear()
    }

    /**
     * Days never tallied return 0, and the span checks below return false for them.
     */
    override fun numberOfItemsOnDay(date: LocalDate): Int {
        return dayNumberIndicatorMap[date.toString()] ?: 0
    }

    override fun isEndHighlightSpan(date: LocalDate): Boolean {
        return dayEndIndicatorMap[date.toString()] ?: false
    }

    override fun isMidHighlightSpan(date: LocalDate): Boolean {
        return dayMidIndicatorMap[date.toString()] ?: false
    }

    override fun isStartHighlightSpan(date: LocalDate): Boolean {
        return dayStartIndicatorMap[date.toString()] ?: false
    }

    // endregion

    // region Properties Override ICalendarViewModel

    override var selectedDate by mutableStateOf<LocalDate?>(null)

    /**
     * Replaced as a whole by buildCalendarItemListInternal rather than changed in place.
     */
    override var calendarItemLists: List<ICalendarItemList> = mutableStateListOf()

    override var selectedCalendarItem by mutableStateOf<ICalendarItem?>(null)

    override var selectedTimeSlot by mutableStateOf<ITimeSlot?>(null)

    /**
     * Filled page by page by _loadTimeSlots for the currently selected calendar item.
     */
    override var shownTimeSlots: MutableList<ITimeSlot> = mutableStateListOf()
    //endregion

    // region Lifecycle

    // Runs after all state above is initialized
    init {
        scope.launch {
            load()
        }
    }

    // endregion

    // region Override ICalendarViewModel
    override fun loadTimeSlots(reservable: IReservable, startDate: Long, endDate: Long) {
        // The flag is set before the first page request; _loadTimeSlots clears it when paging ends
        // or when the selection is cleared.
        isLoadingTimeSlots = true

        _loadTimeSlots(reservable, startDate, endDate, 0)
    }

    /**
     * Fetches one page of up to 20 child offers within [startDate, endDate], then continues
     * paging. It stops as soon as the reservable is no longer the selected calendar item. In that
     * case the loading flag is reset only if nothing is selected, since a different selection will
     * run its own load.
     */
    fun _loadTimeSlots(
        reservable: IReservable,
        startDate: Long,
        endDate: Long,
        start: Int
    ) {

        if(reservable != selectedCalendarItem) {
            if(selectedCalendarItem == null) {
                isLoadingTimeSlots = false
            }
            return
        }

        scope.launch {

            // Only the first page clears the list, so the following pages add to it.
            if (start == 0) shownTimeSlots.clear()
            val page = offerRepository.fetchChildOffersForParent(
                linkedAudienceId = reservable.linkedAudienceId,
                start = start,
                limit = 20,
                startedBefore = endDate,
                endedSince = startDate
            )
            // The selection is checked again after the request, because it may have changed during
            // the suspension; a page for an item that is no longer selected is dropped.
            if (reservable == selectedCalendarItem) shownTimeSlots.addAll(page.items)
            // Keep requesting further pages until the server reports no more results; the next
            // offset is the item count so far (0, then 20, then 40).
            if (page.items.isNotEmpty() && page.hasMoreResults) {
                _loadTimeSlots(reservable, startDate, endDate, start + page.items.size)
            } else {
                isLoadingTimeSlots = false
            }
        }

    }

    /**
     * Finds the child offer of the selected offer that exactly matches the selected date and time
     * slot, and navigates to its detail. It does nothing without a selected date, when the
     * calendar item is not an Offer, or when no child offer matches.
     */
    override fun loadAndNavigateToChildOffer(calendarItem: ICalendarItem?) {

        if(this.selectedDate == null) {
            return
        }

        val date = this.selectedDate ?: LocalDate.now()

        scope.launch() {
            (calendarItem?.item as? Offer)?.let {
                // Midnight UTC of the date in milliseconds; slot start and end times are offsets
                // added to it. selectedTimeSlot must be set before this runs.
                val param = date.atStartOfDay(
                    ZoneOffset.UTC.normalized()
                ).toEpochSecond() * 1000
                val start = param + selectedTimeSlot!!.startTime
                val end = param + selectedTimeSlot!!.endTime
                // The bounds are widened by one millisecond so the exact slot is included
                val page = offerRepository.fetchChildOffersForParent(
                    linkedAudienceId = it.linkedAudienceId,
                    start = 0,
                    limit = 50,
                    startedSince = start - 1,
                    endedBefore = end + 1
                )
                // Only an offer whose start and end both equal the slot bounds exactly counts as a
                // match; the first match is opened, and with no match nothing happens.
                page.items.find { offer -> offer.startDate == start && offer.endDate == end }
                    ?.let { offer ->
                        navigationSettings.toOfferDetail.invoke(OfferDetailParameters(offer.id))
                    }
            }
        }
    }
    // endregion

    companion object {
        val TAG: String = BaseScheduleViewModel::class.java.simpleName

        /**
         * Interprets the value as epoch milliseconds and returns that instant in UTC; for example,
         * 0 gives midnight at the epoch with a zero offset. The day walks above step from this UTC
         * value.
         */
        fun epochMillisToZonedDateTime(timestamp: Long): ZonedDateTime {
            val time = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC.normalized())
                .atZone(ZoneOffset.UTC.normalized())

            return time
        }
    }

}
