/*
 * Drives an offer or event detail screen: `load()` fetches the offer and settings, then derives
 * the analytics section, price flags, image carousel, tabs, attendee list and comment row, all
 * held in Compose state that the UI reads. `content` is the shared hub: the tab pipeline, the
 * attendee pager's query, the related-offer mediators and the comment row all read it, so it must
 * be set before they are rebuilt. `offerId`, `offerIdIsLocationId` and `navigationSettings` are
 * expected to be assigned before `load()` runs or a cart failure is shown. The same class also
 * supplies `@` and `#` tag suggestions, adds offers to the cart and changes attendance, reloading
 * the screen after each successful attendance change.
 */
package com.altazo.views.ui.offer

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.user.IEventAttendanceSearchParameters
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.ads.DirectAdResponse
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.user.InvitationResponse
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.di.purchase.IShoppingCartHelper
import com.altazo.views.ui.offer.interfaces.IOfferDetailTabProvider
import com.altazo.views.ui.offer.interfaces.IOfferProvider
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The nullable repositories are reached with `!!` on some paths: `connectionRepository` in
 * `searchUsersSource`, and `commentRepository` and `activityRepository` in `refreshComments`. A
 * subclass that passes null for these makes those paths throw `NullPointerException`.
 */
abstract class BaseOfferDetailViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override var stringResourceProvider: IStringResourceProvider,
    val offerProvider: IOfferProvider,
    val offerRepository: OfferRepository,
    override val activityRepository: ActivityRepository?,
    override val adRepository: AdRepository?,
    override val chatRepository: ChatRepository?,
    override val contentRepository: ContentRepository?,
    override val commentRepository: CommentRepository?,
    override val accountRepository: AccountRepository?,
    val appCommonRepositories: AppCommonRepositories,
    val connectionRepository: ConnectionRepository?,
    val audienceRepository: AudienceRepository?,
    val dbHelper: DatabaseHelper,
    override val applicationRepository: ApplicationRepository,
    override val rankingRepository: RankingRepository?,
    val shoppingCartHelper: IShoppingCartHelper,
    val userRepository: UserRepository,
    val savedStateHandle: SavedStateHandle,
    override val application: Application
) : ViewModel(), IViewModelFormatTime by DefaultFormatTimeViewModel(), IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable by DefaultRefreshable(),
    IUsesMasterNavigationSettings,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesStringResourceProvider,
    IDisplayVerticalListOfContentLists,
    IViewModelGeneratesClickableAnalytic,
    IDisplayContent,
    IOfferDetailTabProvider,
    ICollapsableHeader {

    // Work started through `scope` is `viewModelScope`, so it is cancelled when the ViewModel is
    // cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // Starts false and is set true at the end of every completed `load()`. Only the first load
    // records viewed analytics.
    override var hasBeenLoadedOnce by mutableStateOf(false)

    // `load()` returns at once while a load is in flight, so a refresh issued during a load is
    // dropped, not queued.
    override fun refresh() {
        load()
    }

    // Only `updateTabs` changes this, setting it to false when it ends with an empty tab list.
    override var showTabs by mutableStateOf(true)
    // Holds a single `None` placeholder until `updateTabs` replaces the list with the tabs from
    // the app config.
    override var contentTabs: List<OfferDetailTabType> by mutableStateOf<List<OfferDetailTabType>>(listOf(OfferDetailTabType.None))

    // The index in contentTabs of the page the tab pager shows; the pager reports each page change.
    val selectedTabIndex = mutableIntStateOf(0)

    // The index is stored as given, without checking it against `contentTabs.size`.
    fun updateSelectedTab(index: Int) {
        selectedTabIndex.intValue = index
    }
    override var hardcodedCategoryAds by mutableStateOf(HardcodedCategoryAdResponse())
    override var onScrollDeltaChanged: (Float) -> Unit = { }

    // Both maps sit behind `mutableStateOf`, so Compose sees a new map being assigned but not
    // entries changed inside the current map.
    override var additionalCollapsableHeights: Map<String, Dp> by mutableStateOf<Map<String, Dp>>(mutableMapOf())

    override var collapsables: MutableMap<String, CollapsableItem> by mutableStateOf<MutableMap<String, CollapsableItem>>(mutableMapOf())

    override var scrollScaleFactor by mutableFloatStateOf(1f)

    // Unbounded until layout reports real constraints: both minimums are 0 and both maximums are
    // `Int.MAX_VALUE`.
    override var maximumConstraints: Constraints by mutableStateOf(
        Constraints(
            minWidth = 0,
            maxWidth = Int.MAX_VALUE,
            minHeight = 0,
            maxHeight = Int.MAX_VALUE
        )
    )

    // -1 until the caller assigns it. `load()` passes it to `offerProvider` together with
    // `offerIdIsLocationId`, which tells the provider how to read the id.
    var offerId: Long = -1L
    var offerIdIsLocationId by mutableStateOf(false)
    // A placeholder offer with `externalId` -1. It stays in place if `getOffer` returns null.
    var content: Offer by mutableStateOf(Offer(externalId = -1))
    // Copied from settings on every load. `buildOfferMediator` treats -1 as "no category or filter
    // constraint".
    var appContentCategoryId: Long = -1L
    var appContentFilterId: Long = -1L
    // Both flags are false for `MEMBERSHIP` special offers and true for every other type, and are
    // set on each load.
    var showProductOwner by mutableStateOf(false)
    var showDiscountedPrice by mutableStateOf(false)

    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()

    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()

    override var currentTag by mutableStateOf("")

    override var currentTagOptions: TagOptions? by mutableStateOf(null)

    override var cursorPositionInTextField by mutableIntStateOf(0)

    override var tagSymbols: MutableList<TagOptions> = mutableListOf()

    // Appends to `tagSymbols` without clearing it, so a second call would register a second `@`
    // and `#` pair. It runs once, from `init`.
    override fun initTagsOptions() {
        val hashTagColorSpanStyle = SpanStyle(
            color = Color.Blue
        )
        // Matches an `@` at the start of the text or after whitespace, followed by up to three
        // words without `@`, at the end of the text. For "hi @Ann Lee", group 1 captures "Ann
        // Lee".
        tagSymbols.add(
            TagOptions(
                symbol = '@',
                regex = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"),
                source = { tag: String ->
                    this.searchUsersSource(tag)
                },
                style = hashTagColorSpanStyle
            )
        )
        val hashTagSpanSTyle = SpanStyle(
            fontWeight = FontWeight.Bold
        )
        // Captures one word only. "#fun" captures "fun", but "#fun times" does not match, because
        // text other than whitespace follows the word.
        tagSymbols.add(
            TagOptions(
                symbol = '#',
                regex = Regex("(?:^|\\s)#([^\\s#]+)\\s*$"),
                source = { tag: String ->
                    this.searchHashTagsSource(tag)
                },
                style = hashTagSpanSTyle
            )
        )
    }

    // Asks for the first 20 connections that match the typed text, across friends, contacts,
    // followers and following, near the last known location. The title prefers the handle; the
    // name is shown as the subtitle only when a handle exists, so it never appears twice. A
    // connection with a blank handle and the name "Ann" gives the title "Ann" and an empty
    // subtitle.
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {

        return connectionRepository!!.fetchConnectionListByName(
            keyword = tag,
            accountId = loggedInUserProvider.loggedInUser.id,
            start = 0,
            limit = 20,
            filters = listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING
            ),
            location = AppCommonApplication.lastLocation
        ).map { connection ->
            TagSpotterSuggestion(
                title = connection.handle.ifBlank { connection.name },
                subtitle = if (connection.handle.isBlank()) "" else connection.name,
                imageUrl = connection.photoUrl,
            )
        }
    }

    // Puts the `#` back in front of the keyword because the regex capture drops it. A null
    // repository or a null search result gives an empty suggestion list.
    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
        return audienceRepository?.searchAudience(
            account = loggedInUserProvider.loggedInUser.id,
            keyword = "#" + tag,
            audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG
        )?.map { audience ->
            TagSpotterSuggestion(
                title = audience.name,
                subtitle = audience.description,
            )
        } ?: emptyList()
    }


    // Read only on the cart failure path that has dialog parameters. It must be assigned before
    // then, or the access throws `UninitializedPropertyAccessException`.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Refreshed from the logged-in user's blob at the start of each load.
    var invitation: InvitationResponse? = null

    var showAttendeeAttendanceButtons by mutableStateOf(false)

    var showDescription by mutableStateOf(true)

    var showLocation by mutableStateOf(true)

    // Filled only when the logged-in user is the invitation's main account; otherwise it stays
    // empty after each load.
    var attendeeAccounts: MutableList<User> = mutableStateListOf()

    // Keyed by account id. An entry holds true for accounts the attendance query returned and is
    // changed by `onAttendeeStatusChanged`. Accounts absent from the map have no recorded status.
    var attendeeStatusMap: MutableMap<Long, Boolean> = mutableStateMapOf()

    var canEditAttendeeStatuses by mutableStateOf(false)

    val attendingLazyListState: ILazyListState = DefaultLazyListState()

    val attendingLazyList: ILazyPagingItems<UserEntity> = DefaultLazyPagingItems()

    // Empties the temporary user table and its remote keys, the same two steps `load()` takes
    // before building a new attendee pager.
    fun clearUsers() {
        scope.launch {
            dbHelper.tempDatabase?.userDao()?.clearAll()
            dbHelper.tempDatabase?.userDao()?.clearRemoteKeys()
        }
    }

    private lateinit var itemPagerAttending: Pager<Int, UserEntity>
    // A `lateinit` check is not observable by Compose, so the result is copied into state here and
    // refreshed by `initPager`.
    var itemPagerAttendingInitialized by mutableStateOf(::itemPagerAttending.isInitialized)

    // Property initializers and `init` blocks run in textual order, so this block must stay below
    // `tagSymbols` or `initTagsOptions` would add to a list that is still null.
    init {
        initTagsOptions()
    }

    // Reading this before `initPager` throws. Each `initPager` installs a new `Pager`, so
    // collectors must collect the new flow.
    val users: Flow<PagingData<UserEntity>>
        get() = itemPagerAttending.flow


    fun initPager() {
        itemPagerAttending = createItemPager()
        itemPagerAttendingInitialized = ::itemPagerAttending.isInitialized
    }

    // The mediator fetches event attendance pages of 10 (20 on the first load) into the temporary
    // database. The paging source reads back from that database's user table, so the UI only ever
    // shows cached rows.
    private fun createItemPager(): Pager<Int, UserEntity> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 20),
            remoteMediator = UserRemoteMediator(
                null,
                offerRepository,
                dbHelper = dbHelper,
                accountId = loggedInUserProvider.loggedInUser.id,
                distance = 0.0,
                keyword = "",
                audienceIds = listOf<Long>(),
                filter = null,
                useTempDb = true,
                endPoint = UserRemoteMediator.Endpoint.EventAttendance,
                searchParameters = GenericSearchParameters(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    contentTypes = Constants.LIST_CONTENT_TYPE_PERSON
                ),
                eventAttendanceSearchParameters = object : IEventAttendanceSearchParameters {
                    // These getters run on each read, so the query follows the current `content`
                    // and logged-in user, not the values present when the pager was built.
                    override val accountId: Long
                        get() = loggedInUserProvider.loggedInUser.id

                    override val offerId: Long
                        get() = content.offerId

                    override val descending: Boolean
                        get() = true
                }
            ),
            pagingSourceFactory = { dbHelper.tempDatabase.userDao().loadPagingSource() })
    }

    // The order of steps matters. `content` must be set before `updateTabs`. `updateTabs` must
    // finish before the Attending check. The attendee queries and `refreshComments` use
    // `content.offerId`, so they come after both. `isRefreshing` is cleared only at the very end.
    fun load() {
        if (isRefreshing) return
        isRefreshing = true
        scope.launch {
            invitation = loggedInUserProvider.loggedInUser.appBlobObject.invitation
            // True only when an invitation exists and its main account is the logged-in user; a
            // null invitation compares as not equal.
            canEditAttendeeStatuses = (invitation?.mainAccountId == loggedInUserProvider.loggedInUser.id)
            attendeeAccounts.clear()
            attendeeStatusMap.clear()
            if (canEditAttendeeStatuses) {
                invitation?.mainAudienceId?.also {
                    // Loads members of the invitation's main audience within 50000 of the last
                    // location. The limit is the invitation's attendee count, or 20 when that
                    // count is null.
                    attendeeAccounts.addAll(
                        userRepository.getUsers(
                            accountId = loggedInUserProvider.loggedInUser.id,
                            keyword = "",
                            distance = 50000.0,
                            audienceIds = listOf(it),
                            start = 0,
                            limit = invitation?.attendees ?: 20,
                            location = AppCommonApplication.lastLocation
                        ).orEmpty()
                    )
                }
            }

            // `first()` takes one snapshot of the settings store and does not keep watching it.
            val globalSettings =
                SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.instance).data.first()
            optionalActivityCoverImages = globalSettings.textPostAssetsList
            // On a null result the previous `content` is kept, so a failed first load leaves the
            // placeholder offer in place.
            content = offerProvider.getOffer(
                accountId = loggedInUserProvider.loggedInUser.id,
                offerId = offerId,
                offerIdIsLocationId = offerIdIsLocationId
            ) ?: content
            // Events map to the event detail section and every other type to product detail.
            // Analytics use this section.
            section = when (content.contentType) {
                OfferType.EVENT -> {
                    Section.EventDetail
                }

                else -> {
                    Section.ProductDetail
                }
            }
            when (content.specialOfferType) {
                SpecialOfferType.MEMBERSHIP -> {
                    showProductOwner = false
                    showDiscountedPrice = false
                }

                else -> {
                    showProductOwner = true
                    showDiscountedPrice = true
                }
            }
            // A second settings snapshot, read through `application`, supplies the category and
            // filter ids that `buildOfferMediator` uses.
            val settings = SettingsProtocImpl.getSettingsDataStore(application).data.first()
            appContentCategoryId = settings.appContentCategoryId
            appContentFilterId = settings.appContentFilterId
            // Cleared before refilling so that repeated loads do not accumulate images. Each offer
            // image becomes one carousel entry using its full URL.
            adCarouselList.clear()

            adCarouselList.addAll(content.images.map { DirectAdResponse(mediaUrl = it.fullURL) })

            updateTabs()

            // The attendee UI appears only when the configured tabs include Attending, and in that
            // case the description and location sections are hidden.
            if (contentTabs.contains(OfferDetailTabType.Attending)) {
                showDescription = false
                showLocation = false
                // The cache is wiped before the new pager is built, so the attendee list starts
                // from the server and not from rows left by another offer.
                dbHelper.tempDatabase?.userDao()?.clearAll()
                dbHelper.tempDatabase?.userDao()?.clearRemoteKeys()
                initPager()
                attendingLazyList.refreshLazyPagingItems()
                showAttendeeAttendanceButtons = true
                // Asks only about the candidate attendees plus the logged-in user, with room for
                // all of them. With 3 candidates the limit is 4 and the filter holds those 3 ids
                // plus the user's own id. Each returned account is marked true in the map.
                offerRepository.fetchUsersAttendingEvent(
                    accountId = loggedInUserProvider.loggedInUser.id,
                    offerId = content.offerId,
                    descending = true,
                    start = 0,
                    limit = attendeeAccounts.size + 1,
                    accountIdsFilter = attendeeAccounts.map { user -> user.id } + loggedInUserProvider.loggedInUser.id,
                ).forEach { userEntity ->
                    attendeeStatusMap[userEntity.id] = true
                }
            }

            // Rebuilt after `content` is final so that the comment row targets the loaded offer's
            // id.
            refreshComments()

            // Record analytics
            if (!hasBeenLoadedOnce) {
                generateViewedAnalytics(section)
            }

            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    // Takes the active categories from the event or product detail config, sorted by `order`. Each
    // becomes a tab looked up by its `type`, or by its `title` when the type is blank. `None`
    // results are discarded, and if nothing is left the default tabs for the type are used, again
    // minus `None`. For example, categories `[{active, order 2, type "X"}, {inactive}, {active,
    // order 1, type "", title "Reviews"}]` are looked up as "Reviews" and then "X".
    suspend fun updateTabs() {
        val defaultTabs = getDefaultTabsForType(content.contentType).toList()
        val appConfig = applicationRepository.getAppConfigResponse()

        hardcodedCategoryAds = when (content.contentType) {
            OfferType.EVENT -> {
                appConfig.eventDetailView
            }

            else -> {
                appConfig.productDetailView
            }
        }

        hardcodedCategoryAds.categories.filter {
            it.active
        }.sortedBy {
            it.order
        }.map { hardcodedCategoryReponse ->
            OfferDetailTabType.fromString(
                tabTitle = hardcodedCategoryReponse.type.takeUnless { it.isNullOrBlank() } ?: hardcodedCategoryReponse.title ?: "",
                stringResourceProvider = stringResourceProvider
            ).also {
                // Whatever key was used for the lookup, the displayed title is the category's own
                // title, or empty when it is null.
                it.tabTitle = hardcodedCategoryReponse.title ?: ""
            }
        }.filterNot { item ->
            item == OfferDetailTabType.None
        }.toMutableList().toList().ifEmpty {
            defaultTabs.filterNot { item ->
                item == OfferDetailTabType.None
            }
        }.also {
            // An empty list hides the tab bar, while `contentTabs` is still replaced with the
            // empty list.
            if (it.isEmpty()) {
                showTabs = false
            }
        }.toMutableList().also {
            // Every tab's row content has its index reset to -1 and its paging items refreshed, so
            // tabs kept from a previous load are reloaded.
            contentTabs = it
            contentTabs.forEach {
                it.rowContent.index = -1
                it.rowContent.refreshLazyPagingItems()
            }
        }
    }

    private fun getDefaultTabsForType(type: OfferType): List<OfferDetailTabType> {

        val newList = mutableListOf<OfferDetailTabType>()

        return newList
    }

    // By default, products and media are searched together, and any other type is searched alone.
    // A non-empty `albumTypes` on the category overrides this. Names that `valueOfOrNull` maps to
    // null or to `OfferType.NULL` are dropped, and if all of them drop out the search gets an
    // empty type list rather than the default.
    fun buildOfferMediator(category: HardcodedCategoryResponse): OfferRemoteMediator {
        val albumTypes = when (content.contentType) {
            OfferType.PRODUCT, OfferType.MEDIA -> {
                listOf(OfferType.PRODUCT, OfferType.MEDIA)
            }

            else -> {
                listOf(content.contentType)
            }
        }

        val parseAlbumTypes = if (category.albumTypes.isNotEmpty()) {
            category.albumTypes.map { name ->
                OfferType.valueOfOrNull(
                    name
                )
            }.filterNotNull().filter { type ->
                type != OfferType.NULL
            }
        } else {
            albumTypes
        }

        return OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            searchParameters = DefaultOfferSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                offerTypes = parseAlbumTypes,
                categoryIds = appContentCategoryId.takeIf { it != -1L }?.let { listOf(it) },
                filterIds = appContentFilterId.takeIf { it != -1L }?.let { listOf(it) },
                ad_type = category.ad_type ?: CreativeType.LEADERBOARD,
                searchKeyword = "",
                location = AppCommonApplication.lastLocation,
                rowName = category.title,
                viewType = content.offerType.toString(),
                searchRange = 50000.0,
                ads_mission_id = category.ads_mission_id,
                ads_frequency = category.ads_frequency,
                excludeOfferIds = listOf(content.offerId),
                specialOfferTypes = listOf(SpecialOfferType.ALL)
            ),
            clearKeysOnLoad = true,
            loadAll = false
        )
    }

    // Rebuilt by `load()` from the offer's images.
    val adCarouselList: MutableList<DirectAdResponse> = mutableStateListOf()

    override var listVisibilityChanged by mutableStateOf(false)

    // `Undefined` until the first load picks event or product detail.
    override var section: Section by mutableStateOf(Section.Undefined)

    override var brandBackgroundImageAssetUrl: String = ""
    override var charityBackgroundImageAssetUrl: String = ""

    override val optionalCoverImages: List<String> = listOf()

    override var optionalActivityCoverImages: List<String> = listOf()

    override var hideAudienceIdsSubtitle: List<Long> = listOf()

    // Records two viewed events for the same content: one counted under the `Clicked` aggregate,
    // and one that carries the title as its item.
    fun generateViewedAnalytics(section: Section) {
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed
            ),
            title = content.title,
            contentId = content.id,
            contentType = content.offerType.toString(),
            aggregate = Aggregate.Clicked
        )

        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed,
                items = listOf(content.title)
            ),
            title = content.title,
            contentId = content.id,
            contentType = content.offerType.toString()
        )

    }

    // A quantity of 0 returns without showing the loading state. `onSuccess` runs while loading is
    // still shown. On failure the error is logged, and any dialog parameters are shown through
    // `navigationSettings`.
    fun addToShoppingCart(content: Offer, onSuccess: suspend () -> Unit) {
        if (content.quantity.value == 0) {
            return
        }
        scope.launch {
            setLoading(
                isLoading = true,
            )

            val result = shoppingCartHelper.addItemToCart(
                newItem = OfferEntity.from(
                    offer = content
                ),
                shoppingCartDao = dbHelper.appDatabase.shoppingCartDao()
            )

            if (result.success) {
                onSuccess()
            } else {
                result.error?.also {
                    LogCat.e("OfferDetailViewModel", it)
                }
                result.dialogParameters?.also {
                    navigationSettings.toAlertDialog(it)
                }
            }

            setLoading(
                isLoading = false,
            )
        }
    }

    // A placeholder row with no activity repository, in place until `refreshComments` builds the
    // real one. The `CommentSource` lambda runs only when invoked, so its `!!` checks happen then.
    var myListRowContent: ContentDetailRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = 0,
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = null,
            category = HardcodedCategoryResponse(),
        )
    )

    // Wraps the current `content` in a new `Content` on every read.
    override val commentableContent: Content
        get() = Content(content)
    override var commentText: AnnotatedString by mutableStateOf(AnnotatedString(text = ""))
    override var deletedComment: Comment? by mutableStateOf(null)
    override var editComment: Comment? by mutableStateOf(null)
    override var editingComment by mutableStateOf(false)

    // On success only the comment row's paging items are refreshed; the offer itself is not
    // reloaded.
    override fun CreateComment(context: Context) {
        createComment(context, scope) { success: Boolean ->
            if (success) {
                myListRowContent.refreshLazyPagingItems()
            }
        }
    }

    override fun DeleteComment(
        context: Context,
        comment: Comment
    ) {
        // A successful delete publishes the removed comment through `deletedComment`; failure
        // leaves the state untouched.
        deleteComment(context, comment, scope) { b ->
            if (b) {
                deletedComment = comment
            }
        }
    }

    override fun EditComment(
        context: Context,
        comment: Comment
    ) {
        // The result of the edit is ignored here.
        editComment(context, comment, scope) { value ->
        }
    }

    override var requiresRefresh by mutableStateOf(false)

    // A handshake with the UI: `RefreshComments` raises the flag, and `CommentsRefreshed` lowers
    // it whatever value is passed.
    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    override val showRowHeaders: Boolean
        get() = false

    override fun initialLandingPage(): Int = 0

    // Unlike the lambda inside it, `activityRepository!!` is evaluated right away, so a null
    // repository makes `load()` throw at this step.
    fun refreshComments() {
        myListRowContent = ContentDetailRowContent(
            index = 0,
            accountId = loggedInUserProvider.loggedInUser.id,
            category = HardcodedCategoryResponse(),
            contentId = content.offerId,
            contentType = ClassNameApiMap.OFFER.toString(),
            activityRepository = activityRepository!!,
            commentSource = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
        )
        myListRowContent.refreshLazyPagingItems()
    }

    fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        scope.launch {
            completionBlock()
        }
    }

    // Sends status 1 when attending and 3 otherwise, for the offer's location id. Only a valid
    // response updates the map and triggers `refresh()`. That refresh reruns the whole load and is
    // dropped if a load is already running. A failure only logs, and the map keeps its old value.
    fun onAttendeeStatusChanged(
        accountId: Long,
        attending: Boolean,
    ) {
        scope.launch {
            val response = offerRepository.changeAttendanceStatus(
                accountId = accountId,
                offerLocationId = content.offerLocationId,
                status = if (attending) 1 else 3
            )

            if (response.isValid) {
                // Update the attendeeStatusMap after a successful API call
                attendeeStatusMap[accountId] = attending

                // Trigger a UI refresh to reflect the change
                refresh()
            } else {
                // Log the failed API call
                LogCat.w(
                    "OfferDetailViewModel", "Failed to update attendee status for accountId: $accountId - attending: $attending"
                )
            }
        }
    }
}
