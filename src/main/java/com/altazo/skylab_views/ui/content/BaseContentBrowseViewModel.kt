/*
 * Builds and holds the state behind a content browse screen: loadFeed clears paging caches, reads
 * app config, ad, white-label and stored settings, then turns header ads, market, explore and more
 * widgets and each configured section into ContentDetailRowContent rows, sorts them by order and
 * publishes them into contentList in one step. Each section row comes from createContentList,
 * which hands the row lazy factories for feed, content, topic, badge, offer, retailer,
 * custom-list, favorite and people paging, each reading this view model's search text, sort field
 * and filter state. Search input goes through runSearch, which restarts a one-second timer whose
 * expiry hides the keyboard and calls refresh. BuildFilterables adds a filterable that reloads the
 * feed when applied. The init block resolves ownerId and profileViewingId from saved state during
 * construction, and dialog, refresh, list-state and curated-album members forward to delegate
 * objects.
 */
package com.altazo.skylab_views.ui.content

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.favorite.FavoritableRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowBasicOptionsDialogViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.repository.WhiteLabelRepository
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.FilterItem
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.pack.PackSource
import com.altazo.app_common.paging.pack.PackSourceKey
import com.altazo.sdk.enums.PackType
import com.altazo.views.R
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.altazo.app_common.datamodel.appconfig.FilterConfig
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.ui.filter.filterables.IFilterable
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.LayoutConfig
import com.altazo.app_common.datamodel.appconfig.MarketWidgetInfo
import com.altazo.app_common.datamodel.appconfig.MoreWidgetOrderItem
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.utility.TemporaryDataStore
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Ownership
import kotlinx.coroutines.flow.first
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.AchievementSearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.altazo.app_common.datamodel.appconfig.FilterType
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator
import com.altazo.app_common.paging.favorite.DefaultFavoriteSearchParameters
import com.altazo.app_common.paging.favorite.FavoriteRemoteMediator
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.paging.retailer.RetailerRemoteMediator
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.common.api.ILocationClient
import com.altazo.common.compose.datamodel.SortOrderAlbumMetaData
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.help.TextHelp
import com.altazo.sdk.enums.FavoritableType
import com.altazo.sdk.enums.OfferType
import com.altazo.views.utility.navigation.defaults.DefaultContentBrowseParameters
import kotlin.Pair
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.sdk.enums.Visibility
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterViewModel
import com.altazo.views.ui.filter.location.LocationSearchViewModel
import com.altazo.views.ui.filter.sorts.SortsFilterViewModel
import kotlin.math.min
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ConnectionStatus
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.altazo.views.ui.view_model.interfaces.IViewModelCustomContentCheck

/**
 * Every repository and provider is optional and defaults to null. Members that need one
 * dereference it with !! only when they run, so a subclass must supply every dependency its screen
 * type reaches. Interfaces listed with by are delegated to fresh default objects, but members
 * explicitly overridden further down take precedence over that delegation and forward to the
 * separate delegate fields declared near the end of the class.
 */
abstract class BaseContentBrowseViewModel(
    private val adInfoProvider: IAdInfoProvider,
    activityRepository: ActivityRepository? = null,
    contentRepository: ContentRepository? = null,
    adRepository: AdRepository? = null,
    achievementRepository: AchievementRepository? = null,
    applicationRepository: ApplicationRepository? = null,
    offerRepository: OfferRepository? = null,
    accountRepository: AccountRepository? = null,
    userRepository: UserRepository? = null,
    retailerRepository: RetailerRepository? = null,
    rankingRepository: RankingRepository? = null,
    stringResourceProvider: IStringResourceProvider? = null,
    loggedInUserProvider: ILoggedInUserProvider? = null,
    universalExploreProvider: IUniversalExploreProvider? = null,
    interstitialProvider: IInterstitialProvider? = null,
    dbHelper: DatabaseHelper? = null,
    whiteLabelRepository: WhiteLabelRepository? = null,
    favoritableRepository: FavoritableRepository? = null,
    customContentCheck: ICustomContentCheck = CustomContentCheck(),
    albumClient: AlbumClient? = null,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    IDisplayContent,
    ILazyListState by DefaultLazyListState(),
    IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowBasicOptionsDialog by DefaultShowBasicOptionsDialogViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelScope,
    IViewModelSection,
    IViewModelUniversalExplore,
    IViewModelResumable,
    IViewModelGuestAccountable,
    ICustomContentCheck by customContentCheck,
    ISuppliesAdditionalAssets,
    ISuppliesFilterConfigs,
    IActivityEditable,
    IFilterViewModel,
    IViewModelSortsFilterable {

    // Set by loadFeed from the temporary store for post lists. Its rolling window start and end,
    // album type id and subtype list feed every FeedSource created after that. While it is null
    // those FeedSource arguments are null too.
    private var featuredStackedCardActivity: Activity? = null


    // Must be assigned before any see-all, comments or overflow action runs, because those
    // callbacks read it and reading an unassigned lateinit property throws.
    override lateinit var navigationSettings: MasterNavigationSettings

    lateinit var outerNavigationSettings: MasterNavigationSettings

    // Constructor arguments are exposed again as properties, some as overrides of interface
    // members, so the delegates, row factories and interface default methods can reach them
    // through this view model.
    override val activityRepository = activityRepository

    override val contentRepository = contentRepository

    override val adRepository = adRepository

    val achievementRepository: AchievementRepository? = achievementRepository

    override val applicationRepository = applicationRepository

    private val offerRepository = offerRepository

    override val accountRepository = accountRepository

    private val userRepository = userRepository

    private val retailerRepository = retailerRepository

    override val rankingRepository = rankingRepository

    // Dereferenced with !! when profile sections drop the my_actions section and when a see-all
    // header text is built, so those paths need it. Other uses fall back to an empty or fixed
    // title when it is null.
    val stringResourceProvider = stringResourceProvider

    override val loggedInUserProvider = loggedInUserProvider

    private val universalExploreProvider = universalExploreProvider

    // Used only by resume on browse screens. When it is null the interstitial check is skipped.
    val interstitialProvider = interstitialProvider

    // When null, loadFeed skips clearing cached keys. Every paging mediator and DAO factory in
    // createContentList dereferences it with !!, so it is needed as soon as a row creates its
    // pager.
    private val dbHelper = dbHelper

    private val whiteLabelRepository = whiteLabelRepository

    private val favoritableRepository = favoritableRepository

    // Passed on to getAdditionalInformation, which accepts null.
    private val albumClient = albumClient

    // region IViewModelSortsFilterable
    var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())

    // Sections used when the type supports universal section order. The active ones, sorted by
    // order, also supply the album ids that category rows exclude and the ids given to single-type
    // category sections.
    var universalSectionOrderList: List<HardcodedCategoryResponse> by mutableStateOf(emptyList())

    // endregion

    // region IDisplayVerticalListOfContentLists
    var contentList: MutableList<ContentDetailRowContent> = mutableStateListOf()

    // Starts true. In this class it is changed only by the quiz pack source's search-active
    // callback, which mirrors whether a pack search is running.
    var isLoading by mutableStateOf(true)

    override var showRowHeaders by mutableStateOf(false)

    /** A value that changes to true whenever the visibility of the list changes. */
    override var listVisibilityChanged by mutableStateOf(false)

    // Analytics for viewed and loaded fire only while this is false, so they go out after the
    // first completed build and are skipped by later refreshes.
    var hasLoadedOnce by mutableStateOf(false)

    // Kept across reloads while an item with the same text is still offered. Otherwise loadFeed
    // moves it to the first filter item, or null. Its type decides the people sort field and
    // whether a row gets a search range.
    override var currentFilterItem: FilterItem? by mutableStateOf(null)

    // Stored in a MutableState so Compose observes changes. loadFeed replaces it with the active
    // items of the current filter config, ordered by their order field.
    override var filterItems: List<FilterItem>
        get() = _filterItems.value
        set(value) {
            _filterItems.value = value
        }

    override var filterConfig: FilterConfig?
        get() = _filterConfig.value
        set(value) {
            _filterConfig.value = value
        }

    // Undefined suppresses the viewed analytic. The section name, joined with profileViewingId,
    // also forms the key that loadFeed releases from the temporary store. Badge and offer
    // mediators send it as their view type.
    override var section: Section = Section.Undefined

    /** Setting a content type string sets [section] to the list section of that type. */
    @set:JvmName("setSectionByContentTypeValue")
    var sectionByContentType: String
        get() = contentType
        set(value) {
            // The getter returns contentType rather than a stored value, and writing leaves
            // contentType unchanged, so a value read back after a write comes from contentType.
            section = Section.getSectionByContentType(Content.CREATOR_2.getTypeFromContentType(value))
        }

    // Replaced on every load with the list stored in the settings data store.
    override var hideAudienceIdsSubtitle: List<Long> = mutableListOf<Long>()

    // These overrides keep their values in private MutableState fields declared further down, so
    // composables reading them recompose when loadFeed or the filter views write new values.
    override var brandBackgroundImageAssetUrl: String
        get() = _brandBackgroundImageAssetUrlDelegate.value
        set(value) {
            _brandBackgroundImageAssetUrlDelegate.value = value
        }

    override var charityBackgroundImageAssetUrl: String
        get() = _charityBackgroundImageAssetUrlDelegate.value
        set(value) {
            _charityBackgroundImageAssetUrlDelegate.value = value
        }

    override var showFilter: Boolean
        get() = _showFilterDelegate.value
        set(value) {
            _showFilterDelegate.value = value
        }

    // Set by BuildFilterables. The list it stores always ends with a filterable whose applyFilter
    // calls loadFeed.
    override var filterables: List<IFilterable>
        get() = _filterablesDelegate.value
        set(value) {
            _filterablesDelegate.value = value
        }

    // Read as the sort field by every row and mediator built during a load, so a new choice takes
    // effect on the next loadFeed. BuildFilterables copies it into the sorts filter only when that
    // filter has no choice yet.
    override var selectedSortField: String?
        get() = _selectedSortFieldDelegate.value
        set(value) {
            _selectedSortFieldDelegate.value = value
        }


    /** see all key associated with the displayed pack content. */
    var seeAllKey: String? by mutableStateOf(null)

    // For post lists, loadFeed uses this as the temporary store key of the Activity shown as the
    // featured stacked card.
    var contentKey: String by mutableStateOf("")

    // Drives type, and so which section sources, widgets and row kinds loadFeed builds. It is also
    // compared directly with the post, quiz and profile list constants to pick post stacking, the
    // quiz pager and profile sections.
    var contentType: String by mutableStateOf("")

    // -1 means no owner was supplied. Only then does init fall back to other ids, and
    // isCustomListOwnerSupplied needs a value other than -1.
    var ownerId by mutableLongStateOf(-1)

    // Account whose profile or feed is shown. It is the account id for feeds, mediators and the
    // user fetch, and is compared with the logged-in user to decide ownership.
    var profileViewingId by mutableLongStateOf(-1)

    // loadFeed assigns the fetched account, or User(-1) when none comes back, before the section
    // loops run. Those loops and createContentList dereference it with !!, which relies on that
    // order.
    var accountUser: User? = null

    var showPostButton by mutableStateOf(false)

    // Read by isSectionDisableForNonConnections. Replaced on each load with the app config's
    // profile view categories, or an empty list.
    var sectionsProfileCategoryList: List<HardcodedCategoryResponse> by mutableStateOf(listOf())

    // Created during construction, when ownerId still holds its initial -1 because the init block
    // runs after the property initializers, so this default key uses account -1. For quiz lists
    // loadFeed replaces it with a pager keyed on the executive id and the overall ad settings.
    // packs reads whichever pager is current.
    var packPager by mutableStateOf(
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20), PackSourceKey(
                accountId = ownerId,
                packType = PackType.BUILTIN,
                keyword = ""
            )
        ) {
            // The factory runs only when the pager needs a paging source, so a null
            // contentRepository throws then, not at construction.
            PackSource(
                contentRepository!!,
                HardcodedCategoryResponse()
            )
        })

    // Defaults used until loadFeed replaces them with the quiz level assets for quiz types, or the
    // text post assets for every other type.
    override var optionalCoverImages = listOf(
        "https://assets.example/cover-image-b.jpg",
        "https://assets.example/cover-image-b.jpg",
        "https://assets.example/reda_circle.png"
    )

    // These fallback lists, like the badge list below, are overwritten from the settings data
    // store during each load and keep their defaults only until the first load reaches those
    // steps.
    override var fallbackProductImageUrls: List<String> = listOf(
        "https://assets.example/logo_wide_dm.png",
        "https://assets.example/logo_wide_dm.png",
    )

    override var fallbackLocationImageUrls: List<String> = listOf(
        "https://assets.example/cover-image-b.jpg",
        "https://assets.example/logo_wide_dm.png",
    )

    override var optionalActivityCoverImages: List<String> = listOf(
        "https://assets.example/cover-image-b.jpg",
        "https://assets.example/logo_wide_dm.png",
    )

    // Replaced with the badges default assets after getAdditionalInformation has returned in
    // loadFeed.
    override var badgeImageUrls: List<String> = listOf(
        "https://assets.example/badge-car.png",
        "https://assets.example/badge-circular-d.png",
        "https://assets.example/badge-circle-b.png",
    )

    // endregion

    // region IViewModelUniversalExplore
    override var universalExploreResponse: UniversalExploreResponse? by mutableStateOf(null)

    // loadFeed sets this to true on every load, whether or not an explore response was found.
    override var showUniversalExploreTitle: Boolean
        get() = _showUniversalExploreTitleDelegate.value
        set(value) {
            _showUniversalExploreTitleDelegate.value = value
        }

    // Rebuilt only when an explore response exists. Otherwise it keeps its earlier value, which
    // starts as empty options with a default button size.
    override var exploreOptions: ExploreOptionsDataModel
        get() = _exploreOptionsDelegate.value
        set(value) {
            _exploreOptionsDelegate.value = value
        }

    // Guards resume, so a call made while the interstitial check is running returns without
    // starting another.
    override var isResuming: Boolean
        get() = _resumingDelegate.value
        set(value) {
            _resumingDelegate.value = value
        }

    // The first flag turns on stacked cards in FeedSource and the second carries the stacked
    // counts setting. Both stay false except on the main post list, where they default to true
    // unless a home screen feature item supplies its own values.
    var isStackedEnabled: Pair<Boolean, Boolean> = Pair(false, false)

    // Reloaded from app config on each load, and true when the config or the flag is missing.
    var shouldShowStackOnClick: Boolean = true

    // region IViewModelGuestAccountable
    var iAmFollowerOfUser by mutableStateOf(false)

    // Set only while profile sections are built, from the viewed user's privacy settings. It feeds
    // the disableForPublic rule.
    var isContentUserPrivate by mutableStateOf(false)

    override var searchIsError: Boolean
        get() = searchIsErrorState.value
        set(value) {
            searchIsErrorState.value = value
        }

    // The keyword every row and mediator receives. When it is blank the paging source factories
    // use the key-only DAO query. Otherwise the text is wrapped in percent wildcards, so yoga
    // becomes %yoga%. Search-only sections and the Posts row appear only while it is not blank.
    override var searchValue: String
        get() = searchValueState.value
        set(value) {
            searchValueState.value = value
        }

    override var searchExpression: String?
        get() = searchExpressionState.value
        set(value) {
            searchExpressionState.value = value
        }

    override var searchActive: Boolean
        get() = searchActiveState.value
        set(value) {
            searchActiveState.value = value
        }

    override var showFilterIcon: Boolean
        get() = showFilterIconState.value
        set(value) {
            showFilterIconState.value = value
        }

    /** All available sorting options. */
    override var sortFieldList: List<Int> = mutableStateListOf(
        R.string.most_likes,
        R.string.most_popular
    )

    // Plain fields rather than Compose state, so writing them does not cause recomposition.
    override var selectedSortIndicies: Set<Int> = emptySet()

    override var descending: Boolean = false

    // Set to true when the search timer fires, so the UI can hide the keyboard just before the
    // refresh.
    override var hideImeForSearch: Boolean
        get() = hideImeForSearchState.value
        set(value) {
            hideImeForSearchState.value = value
        }

    /** A delay to give the user time to stop typing before performing a search. */
    val searchDelay: CountDownTimer = object : CountDownTimer(1000L, 1000L) {
        // The tick interval equals the whole duration, so ticks carry no work and only onFinish
        // matters.
        override fun onTick(millisUntilFinished: Long) {}

        /** Perform search. */
        override fun onFinish() {
            // The keyboard flag is raised before refresh, so it is set even when refresh is
            // ignored because a load is already running.
            hideImeForSearch = true
            refresh()
        }
    }



    // Set by DeletePost after a confirmed delete, so observers can drop that card. It is not
    // cleared here.
    override var deletedActivity: Activity? by mutableStateOf(null)


    // Maps a section title to a mapped custom list type. createContentList looks up profile
    // sections here, and a mapped type that yields no list id stops the section's row from being
    // added.
    var appConfigSectionTitlesToCustomListMap: Map<String, String> = mutableStateMapOf()

    // Private backing states for the overrides above. Keeping each one as a MutableState makes
    // reads from composables observable.
    private val _filterItems: MutableState<List<FilterItem>> = mutableStateOf(listOf())

    private val _filterConfig: MutableState<FilterConfig?> = mutableStateOf(null)

    private var _brandBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")

    private var _charityBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")

    private var _showFilterDelegate: MutableState<Boolean> = mutableStateOf(false)

    private var _filterablesDelegate: MutableState<List<IFilterable>> = mutableStateOf(listOf())

    private var _selectedSortFieldDelegate: MutableState<String?> = mutableStateOf(null)

    private var _seeAllKeyDelegate: MutableState<String?> = mutableStateOf(null)

    private var _contentKeyDelegate: MutableState<String?> = mutableStateOf(null)

    // Computed from contentType on every read, so changing contentType immediately changes the
    // section source checks, showSearch and isCustomListOwnerSupplied.
    val type: Type get() = Content.CREATOR_2.getTypeFromContentType(contentType)

    private val _ownerIdDelegate: MutableLongState = mutableLongStateOf(0L)

    private val _profileViewingIdDelegate: MutableLongState = mutableLongStateOf(0L)

    private var _showPostButtonDelegate: MutableState<Boolean> = mutableStateOf(false)

    private var _sectionsProfileCategoryListDelegate: MutableState<List<HardcodedCategoryResponse>> = mutableStateOf(listOf())


    // Series, star and seasons build their sections from universalSectionOrderList. These are
    // exactly the types that supportsAppConfigSectionOrder rejects, so a load never takes sections
    // from both sources.
    val supportsUniversalSectionOrder: Boolean get() = when (type) {
        Type.Series, Type.Star, Type.Seasons -> true
        else -> false
    }

    // Types returning true build sections from the ad response's categories. Any type not named in
    // a true branch gets no app-config sections. Category is one of those, and its rows are built
    // in the separate category branch of loadFeed.
    val supportsAppConfigSectionOrder: Boolean get() = when (type) {
        Type.Series, Type.Star, Type.Seasons -> false
        Type.Brand, Type.Charity, Type.CustomList, Type.News, Type.Audio, Type.Video,
        Type.Streaming, Type.Quiz, Type.Browse, Type.Group, Type.Page, Type.Influencer,
        Type.Home, Type.Featured, Type.Profile, Type.Activity, Type.Feed, Type.Post, Type.TopicCategory,
        Type.Badge, Type.People, Type.Ranking, Type.Event -> true
        // These types, including Category, get no app-config sections.
        Type.Episode, Type.Category, Type.SingleChat, Type.GroupChat , Type.MultiChat ,
        Type.BroadcastChat, Type.Question, Type.Topic, Type.TopicPost, Type.Undefined,
        Type.HeaderAd, Type.OverallAd, Type.RetailerLocation -> false
        Type.RowAd, Type.Product, Type.Media -> true
        Type.Instructor, Type.Team, Type.District, Type.Channel, Type.ChannelPost,
        Type.Training, Type.TrainingPost, Type.Tournament, Type.Challenge, Type.Note, Type.Course,
        Type.Waypoint, Type.Story, Type.StoryEpisode, Type.StoryVideo,
        Type.Family, Type.Couple, Type.Questionnaire -> true
        else -> false
    }

    private val _showUniversalExploreTitleDelegate: MutableState<Boolean> = mutableStateOf(false)

    private val _exploreOptionsDelegate: MutableState<ExploreOptionsDataModel> = mutableStateOf(ExploreOptionsDataModel(emptyList(), ExploreWidgetButtonSize()))

    private val _resumingDelegate: MutableState<Boolean> = mutableStateOf(false)

    // The flag is set before the coroutine starts, so a second call during the check returns at
    // once. It is cleared after the check completes.
    override fun resume() {
        if (!isResuming) {
            isResuming = true
            scope.launch {
                // Only browse types run the interstitial check. For other types the coroutine only
                // clears the flag.
                if (type.isTypeOf(Type.Browse)) {
                    // Browse screens check whether the reservation interstitial has to be shown
                    interstitialProvider?.checkIfInterstitialNeedsToBeShown(listOf("ReservationCheck"))
                }

                isResuming = false
            }
        }
    }

    private var _iAmFollowerOfUserDelegate: MutableState<Boolean> = mutableStateOf(false)

    private var _isContentUserPrivateDelegate: MutableState<Boolean> = mutableStateOf(false)

    // Pull-to-refresh and the search timer both land here. The feed is rebuilt through loadFeed,
    // so a call is ignored while a load is running.
    override fun refresh() {
        loadFeed()
    }

    /**
     * Re-entrant calls are ignored while a load is running, because isRefreshing is set before the
     * coroutine starts and cleared only when it finishes. isRefreshing is also cleared when the
     * coroutine throws, so later calls can load again.
     */
    fun loadFeed() {
        if (!isRefreshing) {
            isRefreshing = true
            // Emptying the list before the coroutine starts clears the screen at once. Rows return
            // only when the whole build has finished and they are added together at the end.
            contentList.clear()
            viewModelScope.launch {
                try {
                // Stored paging keys and temporary custom list content from the previous load are
                // cleared, so the rows rebuilt below start from fresh state. Each call is skipped
                // when the helper or a database is null.
                dbHelper?.appDatabase?.topicDao()?.clearRemoteTopicKeys()
                dbHelper?.appDatabase?.achievementDao()?.clearRemoteKeys()
                dbHelper?.tempDatabase?.customListContentDao()?.clearAll()
                dbHelper?.tempDatabase?.customListContentDao()?.clearRemoteKeys()
                dbHelper?.tempDatabase?.offerDao()?.clearRemoteKeys()
                activityRepository?.clearCache()
                // The released key is the section name, an underscore and the viewed profile id.
                // For example, a section named Feed with profile 42 gives Feed_42.
                TemporaryDataStore.releaseObject(section.name + "_" + profileViewingId)

                // The second argument tells getUser whether the viewed profile is the logged-in
                // user's own. A null repository or result gives User(-1), so accountUser is never
                // null when the section loops dereference it.
                accountUser = accountRepository?.getUser(profileViewingId, profileViewingId == loggedInUserProvider?.getLoggedInUser()?.id, null) ?: User(-1)
                // App config is read separately for each value. A missing config gives an empty
                // profile category list, no post button, and stack-on-click enabled.
                sectionsProfileCategoryList = applicationRepository?.getAppConfigResponse()?.profileView?.categories ?: emptyList()
                showPostButton = applicationRepository?.getAppConfigResponse()?.enablePostingOnActivityWall ?: false
                // Ad and section configuration for this type. Every later step reads its
                // categories, header, overall ad settings, filter config and widget flags. A null
                // result is replaced by an empty response.
                hardcodedCategoryAds = adInfoProvider.getAdInformation(
                    categoryContentType = type
                ) ?: HardcodedCategoryAdResponse()
                shouldShowStackOnClick = applicationRepository?.getAppConfigResponse()?.shouldShowStackOnClick ?: true

                val whiteLabelSettings = whiteLabelRepository?.getWhiteLabelSettings()

                // Post and activity lists get an ActionsDashboard section when the white-label
                // settings list at least one dashboard button. Its order of -1,000,000 puts it
                // before any section whose order is higher once sections are sorted ascending.
                if (!whiteLabelSettings?.wl_items?.actions_dashboard_buttons.isNullOrEmpty()
                    && (type.isTypeOf(Type.Post) || type.isTypeOf(Type.Activity))) {
                    hardcodedCategoryAds.categories.add(
                        HardcodedCategoryResponse(
                            title = "ActionsDashboard",
                            active = true,
                            order = -1_000_000,
                            // the row reads this flag (isActionsDashboard) to show the dashboard
                            isActions = true
                        )
                    )
                }

                // Only the main post list, opened without a see-all key, enables stacking, first
                // with both flags true. A home_screen_feature_activity item in the white-label
                // settings then replaces both flags with its own values.
                if (seeAllKey == null && Constants.LIST_CONTENT_TYPE_POST == contentType) {
                    isStackedEnabled = Pair(first = true, second = true)
                    val homeScreenFeatureItem = whiteLabelSettings?.wl_items?.home_screen_feature?.items?.find {
                        it.key == "home_screen_feature_activity"
                    }

                    if (homeScreenFeatureItem != null) {
                        isStackedEnabled = Pair(
                            first = homeScreenFeatureItem.stacked_enabled,
                            second = homeScreenFeatureItem.stacked_counts_enabled
                        )
                    }
                }

                // contentKey is a non-null String, so this block runs on every load. The featured
                // activity is read only for post lists, and other types keep whatever value the
                // field already held.
                contentKey?.let {
                    if (contentType == Constants.LIST_CONTENT_TYPE_POST) {
                        featuredStackedCardActivity = TemporaryDataStore.getObjectAs<Activity>(it)
                    }
                }

                // When universalExploreResponse is null, the explore widget and the per-section
                // explore rows are skipped and exploreOptions keeps its previous value.
                universalSectionOrderList = adInfoProvider.getUniversalSectionOrder()
                universalExploreResponse = universalExploreProvider?.getUniversalExplore()
                val sizes = universalExploreProvider?.getExploreWidgetButtonSizes()
                val rowCount = universalExploreProvider?.getExploreRowCount()
                universalExploreResponse?.let {
                    exploreOptions = ExploreOptionsDataModel(
                        exploreOptions = it.items.toList(),
                        exploreWidgetButtonSizes = sizes ?: ExploreWidgetButtonSize(),
                        exploreButtonsRowsCount = rowCount,
                        exploreButtonsColumnCount = universalExploreProvider?.getExploreColumnCount(),
                        exploreButtonsHorizontalScrolling = universalExploreProvider?.getExploreHorizontalScrollEnabled()
                    )
                }

                // Set unconditionally, so the explore title flag is on after any load, even when
                // no explore response arrived.
                showUniversalExploreTitle = true

                // The header's ads_frequency must be above zero for a header ad row. The overall
                // ads_frequency sets how often an ad row is inserted between sections, and zero or
                // less inserts none.
                val header = hardcodedCategoryAds.header
                val headerAdsFrequency = header.ads_frequency
                val response = hardcodedCategoryAds.overall
                val adsFrequency = response.ads_frequency

                // Each stored list is taken from the first value the settings data store flow
                // emits. These assignments replace the defaults declared in the fields above.
                hideAudienceIdsSubtitle = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().hideAudienceIdsSubtitleList
                brandBackgroundImageAssetUrl = adInfoProvider.getBrandBackgroundImageUrl()
                charityBackgroundImageAssetUrl = adInfoProvider.getCharityBackgroundImageUrl()

                optionalCoverImages = when (type) {
                    Type.Quiz -> SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().quizLevelAssetsList
                    else -> SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().textPostAssetsList
                }

                fallbackProductImageUrls = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().productDefaultAssetsList
                fallbackLocationImageUrls = SettingsProtocImpl.getSettingsDataStore(Altazo.getAppContext()).data.first().locationDefaultAssetsList
                optionalActivityCoverImages = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.getInstance()).data.first().textPostAssetsList

                // Awaited before any section row is created, so rows are built only after it
                // finishes. It is skipped when there is no white-label repository.
                whiteLabelRepository?.let { getAdditionalInformation(
                    whiteLabelRepository = it,
                    albumClient = albumClient,
                    loggedInUserId = loggedInUserProvider?.getLoggedInUser()?.id
                ) }

                badgeImageUrls = SettingsProtocImpl.getSettingsDataStore(AppCommonApplication.getInstance()).data.first().badgesDefaultAssetsList

                // Given to the market widget, the profile favorites row and every section row. It
                // is null when there is no content repository.
                val createdContent = contentRepository?.getCreatedContent()

                // The first category's filter config takes precedence over the response-level one.
                // Only active items are kept, sorted by order. An inactive or missing config gives
                // no items.
                filterConfig = hardcodedCategoryAds.categories.firstOrNull()?.filterConfig ?: hardcodedCategoryAds.filterConfig
                filterItems = if (filterConfig?.active == true) {
                    filterConfig?.items?.filter { it.active == true }?.sortedBy { it.order }?.toList() ?: emptyList()
                } else emptyList()

                // A selection survives a reload when an item with the same text is still present.
                // Otherwise it moves to the first item, or null when the list is empty. For
                // example, a selected Near me with new items All and Popular becomes All.
                if (currentFilterItem != null) {
                    if (!filterItems.any { it.text == currentFilterItem?.text }) {
                        currentFilterItem = filterItems.firstOrNull()
                    }
                } else {
                    currentFilterItem = filterItems.firstOrNull()
                }

                // Quiz lists get a new pack pager keyed on the executive id and the overall ad
                // type, frequency and mission, which replaces the construction-time pager.
                // applicationRepository is required here. Its source takes the first category, or
                // an empty one, and reports searching through isLoading.
                if (contentType == Constants.LIST_CONTENT_TYPE_QUIZ) {
                    packPager = Pager(
                        config = PagingConfig(
                            pageSize = 20,
                            initialLoadSize = 20
                        ),
                        initialKey = PackSourceKey(
                            accountId = applicationRepository!!.getExecutiveId(),
                            packType = PackType.BUILTIN,
                            ad_type = response.ad_type,
                            ads_frequency = response.ads_frequency,
                            ads_mission_id = response.ads_mission_id
                        ),
                        pagingSourceFactory = {
                            val repository = contentRepository!!
                            val cat = hardcodedCategoryAds.categories.firstOrNull() ?: HardcodedCategoryResponse()
                            PackSource(
                                contentRepository = repository,
                                listAdResponse = cat,
                                packSearchActive = { isLoading = it }
                            )
                        }
                    )
                }

                // Rows are collected in a local list and published only after sorting, so
                // observers never see a half-built feed.
                val tempList = mutableListOf<ContentDetailRowContent>()
                // Running index of the rows added to the feed
                var rowIndex = 0

                // Insert Header Ad
                if (headerAdsFrequency > 0 && header.isValid) {
                    // An order of Int.MIN_VALUE, together with being added first, keeps the header
                    // ad at the top, because the stable sort below leaves any equal-order rows
                    // after it.
                    tempList.add(ContentDetailRowContent(
                        index = rowIndex++,
                        order = Int.MIN_VALUE,
                        activityRepository = activityRepository!!,
                        category = HardcodedCategoryResponse(),
                        contentType = "ad",
                        ad = header,
                        sortField = selectedSortField,
                        createdContent = null
                    ))
                }

                // Insert Market Widget
                val marketWidgetInfo = applicationRepository?.getAppConfigResponse()?.marketWidget ?: MarketWidgetInfo()
                // The market widget is placed by the config's own order. A missing config uses a
                // default MarketWidgetInfo, which gives a row only if that default is active.
                if (marketWidgetInfo.active) {
                    tempList.add(ContentDetailRowContent(
                        index = rowIndex++,
                        order = marketWidgetInfo.order,
                        activityRepository = activityRepository!!,
                        category = HardcodedCategoryResponse(),
                        sortField = selectedSortField,
                        marketWidgetInfo = marketWidgetInfo,
                        createdContent = createdContent
                    ))
                }

                // Insert Explore Widget
                if (universalExploreResponse?.active == true) {
                    // The standalone explore widget needs both an active explore response and the
                    // enableExplore flag. A response without an order places it last with
                    // Int.MAX_VALUE.
                    if (hardcodedCategoryAds.enableExplore) {
                        tempList.add(
                            ContentDetailRowContent(
                                index = rowIndex++,
                                order = universalExploreResponse?.order ?: Int.MAX_VALUE,
                                activityRepository = activityRepository!!,
                                category = HardcodedCategoryResponse(),
                                sortField = selectedSortField,
                                universalExploreVM = this@BaseContentBrowseViewModel,
                                createdContent = null
                            )
                        )
                    }
                }

                // Insert More Widget
                val appConfig = applicationRepository?.getAppConfigResponse()
                // The more widget keeps active items whose audience the logged-in user has. When
                // none qualify, the app's default item is used if it is active. Only the first
                // remaining item is shown, and the row is still added with a null item when
                // nothing remains.
                appConfig?.universalMoreWidgetOrder?.let { universalMoreWidgetOrder ->
                    if (universalMoreWidgetOrder.active) {
                        if (hardcodedCategoryAds.enableMoreWidget) {
                            val moreWidgetOrderItems = mutableListOf<MoreWidgetOrderItem>()
                            moreWidgetOrderItems.addAll(universalMoreWidgetOrder.items?.filter {
                                it.active && loggedInUserProvider?.getLoggedInUser()?.hasAudience(it.audienceId) == true
                            }.orEmpty())

                            if (moreWidgetOrderItems.isEmpty()) {
                                appConfig.defaultMoreWidgetOrder.let { defaultItem ->
                                    if (defaultItem.active) {
                                        moreWidgetOrderItems.add(defaultItem)
                                    }
                                }
                            }

                            val matchItem = moreWidgetOrderItems.firstOrNull()
                            tempList.add(
                                ContentDetailRowContent(
                                    index = rowIndex++,
                                    order = universalMoreWidgetOrder.order,
                                    activityRepository = activityRepository!!,
                                    category = HardcodedCategoryResponse(),
                                    sortField = selectedSortField,
                                    universalMoreWidgetOrder = universalMoreWidgetOrder,
                                    moreWidgetOrderItem = matchItem,
                                    exploreWidgetButtonSize = appConfig.exploreWidgetButtonSizes,
                                    createdContent = null
                                )
                            )
                        }
                    }
                }

                // Always false here, so each section's positive category ids are passed on as its
                // category filter.
                val ignoreCategoryFilter = false
                // App-config sections are built in steps. Badge screens first append one section
                // per achievement in the badge file. Then the sections to show are chosen,
                // adjusted for profile screens and searches, and each becomes a row.
                if (supportsAppConfigSectionOrder) {
                    // Badge sections are read from the badge file named in the settings
                    val productAttachments = when {
                        // Needs an application context and a non-blank badge file URL from
                        // settings. Otherwise no badge sections are added.
                        type.isTypeOf(Type.Badge) -> application?.let { SettingsProtocImpl.getSettingsDataStore(it) }?.data?.first()?.let {
                            getBadgeFileList(badgeFileUrl = it.badgeFileUrl)
                        } ?: emptyList()
                        else -> {
                            emptyList()
                        }
                    }

                    // Badge sections are appended to hardcodedCategoryAds.categories itself, so
                    // they go through the same filtering and sorting as configured sections.
                    hardcodedCategoryAds.categories.addAll(productAttachments)

                    // With a see-all key only the stored section is shown, and its maxItemCount is
                    // cleared so the row's item limit no longer applies. A key with nothing stored
                    // gives an empty list, which the fallback below may fill.
                    val data = if (seeAllKey?.isNotBlank() == true) {
                        val ad = TemporaryDataStore.getObjectAs<HardcodedCategoryResponse>(seeAllKey!!)
                        ad?.layoutConfig?.maxItemCount = null
                        if (ad != null) mutableListOf(ad) else mutableListOf()
                    } else {
                        // Without a key, sections are kept when active, or when they are badge
                        // sections on a non-badge screen. Search-only sections stay only while a
                        // search value is entered. The result is sorted by order, ascending.
                        hardcodedCategoryAds.categories.filter {
                            it.active || (it.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE) && !type.isTypeOf(Type.Badge))
                        }.filter {
                            if (it.showOnKeywordSearch == true) {
                                !searchValue.isNullOrBlank()
                            } else {
                                true
                            }
                        }.sortedBy {
                            it.order
                        }.toMutableList()
                    }

                    // Profile screens drop the section titled with the my_actions string and add a
                    // favorites row, built from a synthetic active section, ahead of the
                    // configured sections in the working list.
                    var updatedDate = if (Constants.LIST_CONTENT_TYPE_PROFILE == contentType) {
                        data.filter {
                            it.title != stringResourceProvider!!.getString(R.string.my_actions)
                        }.toMutableList()
                    } else { data }

                    if (Constants.LIST_CONTENT_TYPE_PROFILE == contentType) {
                        val favorites = HardcodedCategoryResponse(
                            title = stringResourceProvider?.getString(R.string.favorites_list) ?: "",
                            albumTypes = listOf(Constants.LIST_CONTENT_TYPE_FAVORITE),
                            active = true
                        )
                        createContentList(tempList, favorites, favorites.albumTypes.joinToString(","), inboundCategoryIds = emptyList(), createdContent = createdContent)
                    }

                    // When the viewed profile is someone else's, the user is fetched again in a
                    // separately launched coroutine. The load continues without waiting for it.
                    val myId = loggedInUserProvider?.getLoggedInUser()?.id
                    if (Constants.LIST_CONTENT_TYPE_PROFILE == contentType && myId != profileViewingId) {
                        scope.launch {
                            accountRepository?.getUser(profileViewingId, profileViewingId == myId, null)
                        }
                    }

                    // If the see-all section was not in the store, the first category whose
                    // category ids contain the key, compared as text, is used instead. For
                    // example, key 123 matches a category that lists id 123.
                    if (seeAllKey?.isNotBlank() == true && updatedDate.isEmpty()) {
                        hardcodedCategoryAds.categories.firstOrNull { category ->
                            category.categories.any { "$it" == seeAllKey }
                        }?.let {
                            updatedDate.add(it)
                        }
                    }

                    if (type.isTypeOf(Type.Channel, Type.Training, Type.Topic)) {
                        // When a search is active and no category is search-specific, a "Posts"
                        // row is added for Channel, Training and Topic lists. An empty updatedDate
                        // is treated like one holding only ActionsDashboard.
                        if (updatedDate.none { it.showOnKeywordSearch == true } && !searchValue.isNullOrBlank()) {
                            // lowAlbum ends as the smallest section order, with ActionsDashboard
                            // counted as Int.MAX_VALUE so it never sets the minimum. For example,
                            // ActionsDashboard, 5 and 3 give lowAlbum 3, so the Posts row gets
                            // order 2 and sorts ahead of them.
                            val smallestAlbumOrder = updatedDate.firstOrNull()?.order ?: Int.MAX_VALUE
                            val rawAlbumOrder = if (updatedDate.firstOrNull()?.title == "ActionsDashboard") Int.MAX_VALUE else smallestAlbumOrder
                            var lowAlbum = rawAlbumOrder
                            updatedDate.drop(1).forEach { album ->
                                val srcOrder = if (album.title == "ActionsDashboard") Int.MAX_VALUE else album.order
                                if (lowAlbum > srcOrder) {
                                    lowAlbum = srcOrder
                                }
                            }

                            // A fixed horizontal layout whose button size is 135 by 135 in both
                            // points and pixels, used only for the Posts row.
                            val layoutType = LayoutConfig(
                                ExploreWidgetButtonSize(widthPoints = 135, heightPoints = 135, widthPixels = 135, heightPixels = 135),
                                true,
                                "horizontal",
                                null,
                                null
                            )

                            // Maps the screen type to the post album type that the Posts row
                            // searches. Any other type gives an empty list.
                            val categoryTypes = when (type) {
                                Type.Channel -> listOf("channel_post")
                                Type.Training -> listOf("training_post")
                                Type.Topic -> listOf(Constants.LIST_CONTENT_TYPE_TOPIC_POST)
                                else -> listOf()
                            }

                            val mutableUpdatedDate = updatedDate.toMutableList()
                            mutableUpdatedDate += HardcodedCategoryResponse(
                                title = "Posts",
                                albumTypes = categoryTypes,
                                categories = emptyList(),
                                filters = emptyList(),
                                active = true,
                                order = lowAlbum - 1,
                                showOnKeywordSearch = true,
                                layoutConfig = layoutType
                            )
                            updatedDate = mutableUpdatedDate.toMutableList()
                        }
                    }

                    // A section restricted for the viewed account gets no rows, but it still
                    // advances the index. An ad row goes before every adsFrequency-th section.
                    // With a frequency of 3, ads precede the sections at index 3, 6 and so on, and
                    // never index 0.
                    updatedDate.forEachIndexed { index, album ->
                        if (!album.isRestricted(accountUser!!)) {
                            // Insert the explore widget for sections flagged as explore
                            if (universalExploreResponse?.active == true) {
                                if (hardcodedCategoryAds.enableExplore) {
                                    if (album.isExplore == true) {
                                        tempList.add(
                                            ContentDetailRowContent(
                                                index = rowIndex++,
                                                order = universalExploreResponse?.order ?: album.order,
                                                activityRepository = activityRepository!!,
                                                category = album,
                                                sortField = selectedSortField,
                                                universalExploreVM = this@BaseContentBrowseViewModel,
                                                createdContent = null
                                            )
                                        )
                                    }
                                }
                            }

                            // Inactive sections reach this point only when they are badge
                            // sections.
                            if (album.active || album.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE)) {
                                if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                    createAdContent(tempList, album, rowIndex++, response)
                                }

                                // Album types are joined with commas and the events constant is
                                // rewritten to the event constant. Only positive category ids are
                                // kept as filters.
                                val albumType = album.albumTypes.joinToString(",")
                                    .replace(Constants.LIST_CONTENT_TYPE_EVENTS, Constants.LIST_CONTENT_TYPE_EVENT)
                                val augmentedCategories = if (!ignoreCategoryFilter) {
                                    album.categories.filter { id -> id > 0 }
                                } else emptyList()
                                createContentList(tempList, album, albumType, augmentedCategories, createdContent)
                            }
                        }
                    }
                }

                // Universal sections follow the same explore, ad and row steps as app-config
                // sections. They do not add badge files, profile rows, see-all handling or a Posts
                // row, and they leave the events album type as it is.
                if (supportsUniversalSectionOrder) {
                    universalSectionOrderList.filter {
                        it.active || (it.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE) && !type.isTypeOf(Type.Badge))
                    }.sortedBy { it.order }.forEachIndexed { index, album ->
                        if (!album.isRestricted(accountUser!!)) {
                            if (universalExploreResponse?.active == true) {
                                if (hardcodedCategoryAds.enableExplore) {
                                    if (album.isExplore == true) {
                                        tempList.add(
                                            ContentDetailRowContent(
                                                index = rowIndex++,
                                                order = universalExploreResponse?.order ?: album.order,
                                                activityRepository = activityRepository!!,
                                                category = album,
                                                sortField = selectedSortField,
                                                universalExploreVM = this@BaseContentBrowseViewModel,
                                                createdContent = null
                                            )
                                        )
                                    }
                                }
                            }

                            if (album.active || album.albumTypes.contains(Constants.LIST_CONTENT_TYPE_BADGE)) {
                                if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                    createAdContent(tempList, album, rowIndex++, response)
                                }

                                val albumType = album.albumTypes.joinToString(",")
                                val augmentedCategories = if (!ignoreCategoryFilter) {
                                    album.categories.filter { id -> id > 0 }
                                } else emptyList()
                                createContentList(tempList, album, albumType, augmentedCategories, createdContent)
                            }
                        }
                    }
                }

                // Category screens show one row per active, unrestricted category section. Each
                // row excludes the album ids of the active universal sections in their order and
                // lists content through a plain ContentSource.
                if (type.isTypeOf(Type.Category)) {
                    hardcodedCategoryAds.categories.filter { category ->
                        category.active
                    }.sortedBy { it.order }.forEachIndexed { index, album ->
                        if (!album.isRestricted(accountUser!!) && album.active) {
                            if (index > 0 && adsFrequency > 0 && index % adsFrequency == 0) {
                                createAdContent(tempList, album, rowIndex++, response)
                            }

                            // These rows all use index 0 and the categories header string, or All
                            // without a string provider. When a custom list owner was supplied,
                            // the owner id replaces the profile id and the filter becomes MINE.
                            tempList.add(ContentDetailRowContent(
                                index = 0,
                                order = album.order,
                                accountId = if (isCustomListOwnerSupplied) ownerId else profileViewingId,
                                contentType = album.albumTypes.joinToString(","),
                                category = album,
                                excludeAlbumIds = universalSectionOrderList.filter { category ->
                                    category.active
                                }.sortedBy { it.order }.map { it.albumId },
                                headerTitle = stringResourceProvider?.getString(R.string.categories) ?: "All",
                                contentFilters = if (isCustomListOwnerSupplied) { listOf(Ownership.MINE.toString()) } else album.filters,
                                searchKeyword = searchValue,
                                activityRepository = activityRepository!!,
                                sortField = selectedSortField,
                                content = {
                                    val source = ContentSource(
                                        contentRepository = contentRepository!!
                                    )
                                    source
                                },
                                createdContent = createdContent
                            ))
                        }
                    }
                }
                // Rows are ordered only by their order value. sortBy is stable, so rows with equal
                // order keep the sequence in which they were added above.
                tempList.sortBy { it.order }
                // Each row's paging items are refreshed before the rows are published.
                tempList.forEach {
                    it.refreshLazyPagingItems()
                }
                contentList.addAll(tempList)
                // Only the first completed load sends the viewed and loaded analytics, because
                // hasLoadedOnce is set right after.
                if (!hasLoadedOnce) {
                    generateViewedAnalytics(section)
                    generateLoadedAnalytics(section)
                }
                hasLoadedOnce = true
                // Set to true after every build so observers can react to the new list. Nothing in
                // this class resets it.
                listVisibilityChanged = true
                } finally {
                    isRefreshing = false
                }
            }
        }
    }

    // Subclasses may override this no-argument form. The base version forwards to the
    // three-argument override with this view model's white-label repository, album client and
    // logged-in user id, and does nothing when the repository is null.
    open suspend fun getAdditionalInformation() {
        getAdditionalInformationImpl(this)
    }

    // Loads the curated album ids for the logged-in user through the given view model.
    private suspend fun getAdditionalInformationImpl(viewModel: BaseContentBrowseViewModel) {
        viewModel.whiteLabelRepository?.let { viewModel.getAdditionalInformation(
            whiteLabelRepository = it,
            albumClient = viewModel.albumClient,
            loggedInUserId = viewModel.loggedInUserProvider?.getLoggedInUser()?.id
        ) }
    }

    // A null or blank URL gives no sections. Otherwise the file is read on the IO dispatcher,
    // logged, and parsed as an AchievementSearchResponse. A parse failure or missing items also
    // gives an empty list.
    private suspend fun getBadgeFileList(badgeFileUrl: String?): List<HardcodedCategoryResponse> {
        if (badgeFileUrl.isNullOrBlank()) return emptyList()

        val badgeFileContents = withContext(Dispatchers.IO) { badgeFileContent(badgeFileUrl) }

        LogCat.i("BadgeFileContents", badgeFileContents)

        val achievementFiles = runCatching { Altazo.getInstance().gson.fromJson(badgeFileContents, AchievementSearchResponse::class.java) }.getOrNull()?.items ?: return emptyList()
        // Each achievement becomes a badge section titled from its rank type, with underscores
        // turned into spaces, and a missing achievement id becomes -1. For example, Gold_Star
        // gives Gold Star. A rank type with two separators splits into three parts, so it keeps
        // its full text.
        return achievementFiles.mapIndexed { index, achievementResponse ->
            HardcodedCategoryResponse(
                // A rank type of the form "prefix||Name" uses only the part after the separator
                title = if (achievementResponse.rankType.isNullOrBlank()) "" else achievementResponse.rankType.split("||").let { if (it.size == 2) it[1] else achievementResponse.rankType }.replace("_", " "),
                achievementId = achievementResponse.achievementId ?: -1L,
                albumTypes = listOf(Constants.LIST_CONTENT_TYPE_BADGE)
            )
        }
    }

    // Builds a single ContentDetailRowContent for one section and appends it. Profile screens may
    // first resolve a mapped custom list and return without a row when it has no id. The paging
    // factories are lambdas, so they read the search value, sort field and filter state when the
    // row creates its pager, not when this method runs.
    private suspend fun createContentList(
        tempContentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        sectionContentType: String,
        inboundCategoryIds: List<Long>,
        createdContent: ISourceableContent?
    ) {

        var customListId: Long? = null
        var customList: Content? = null

        // The owner is never disabled. A disabled section still gets a row, and only the custom
        // list lookup below is skipped. The follower check runs once for each section built on a
        // profile screen.
        if (Constants.LIST_CONTENT_TYPE_PROFILE == this.contentType) {
            this.isContentUserPrivate = accountUser!!.appBlobObject.privacySettings.isPrivate
            // The result is stored on the view model as well, so the last profile section built
            // leaves it set for the UI.
            this.iAmFollowerOfUser = amIFollowerOrFriendOfUser()
            //  first check to see if disableForPublic is enabled. if not, this evaluates to false
            val disabled = (item.disableForPublic && isContentUserPrivate && !this.isOwnerProfile()) ||
            // second check to see if disableForNonConnections is enabled. if not, then this evaluates to false
                (item.disableForNonConnections && !this.iAmFollowerOfUser && !this.isOwnerProfile())
            if (!disabled) {
                // A mapped type found for the title resolves to a list id from the viewed user's
                // favorites. With an id, the list content is fetched for its like, share, favorite
                // and comment counts. Without one, no row is added.
                val customListName = appConfigSectionTitlesToCustomListMap[item.title ?: ""]
                if (customListName != null) {
                    customListId =
                        this.getCustomListIdForMapped(customListName, accountUser!!)
                    customList = customListId?.let {
                        this.contentRepository?.fetchContent(false, contentAlbumId = it)
                    }
                    if (customListId == null) return
                }
            }
        }

        // The section's category ids and an empty filter list are merged with the application-wide
        // ones before any source uses them.
        val categoryIds = AppCommonApplication.mergeWithApplicationCategories(inboundCategoryIds)
        val categoryFilterIds = AppCommonApplication.mergeWithApplicationFilters(emptyList())

        // Singular or plural event, product and media types map to one offer type each. Any other
        // value is split on commas, each part is converted, and unknown parts are dropped.
        val albumTypesIn = when (sectionContentType) {
            Constants.LIST_CONTENT_TYPE_EVENTS, Constants.LIST_CONTENT_TYPE_EVENT ->
                listOf(OfferType.EVENT)
            Constants.LIST_CONTENT_TYPE_PRODUCTS, Constants.LIST_CONTENT_TYPE_PRODUCT ->
                listOf(OfferType.PRODUCT)
            Constants.LIST_CONTENT_TYPE_MEDIAS, Constants.LIST_CONTENT_TYPE_MEDIA ->
                listOf(OfferType.MEDIA)
            else ->
                TextHelp.extractCommaSeparatedStrings(sectionContentType).mapNotNull { OfferType.valueOfOrNull(it) }
            }

        // the sort order album can override the row order and supply the album ids of the row
        var albumIds: List<Long>? = null
        // When the section names a sort order album, that album is fetched. Missing content or
        // metadata keeps the section's own order and leaves albumIds null. Present album ids
        // replace the computed categories and are sent to the mediators.
        var order = item.order
        item.sortOrderAlbumId?.let { sortOrderAlbumId ->
            val albumSortOrderContent =
                this.contentRepository!!.fetchContent(false, contentAlbumId = sortOrderAlbumId)
            albumSortOrderContent?.metaData?.let {
                val metaData = SortOrderAlbumMetaData(Altazo.getInstance().gson, it)
                metaData.order?.let { sortOrder -> order = sortOrder }
                albumIds = metaData.getAlbumIdsList()
            }
        }

        // The owner id when a custom list owner was supplied, otherwise the viewed profile.
        // FeedSource makes the same choice.
        val custom_list_id = if (isCustomListOwnerSupplied) {
            ownerId
        } else {
            profileViewingId
        }
        val audiences = item.audiences
        val activityRepository = this.activityRepository!!
        // -1 marks a row that has no custom list.
        val albumId = customListId ?: -1L
        // An empty content type on a badge screen falls back to the badge type.
        val resolvedContentType = if (sectionContentType.isEmpty() && type.isTypeOf(Type.Badge)) Constants.LIST_CONTENT_TYPE_BADGE else sectionContentType
        val contentTitle = item.title ?: ""

        val ownershipBlobString = if (isCustomListOwnerSupplied) {
            listOf(Ownership.MINE.toString()) // Return the enum's string representation.
        } else {
            item.filters
        }

        val isDistanceSelected = this.currentFilterItem?.let { if (it.type != FilterType.NearMe) false else null }
        // Null when no filter is selected or a NearMe filter is selected, and MAX_RANGE for any
        // other filter type. It is passed to the row as searchRange.
        val maxRange = this.currentFilterItem?.let { if (it.type != FilterType.NearMe) ILocationClient.MAX_RANGE else null }

        // Album ids from the sort order album win. Otherwise, a section with exactly one album
        // type of the category kind gets the active universal section ids in order, and every
        // other section gets an empty list.
        val categories: List<Long> = albumIds ?: if (item.albumTypes.size == 1) {
            val albumType = item.albumTypes[0] ?: ""
            if (Content.getTypeFromContentType(albumType).isTypeOf(Type.Category)) {
                this.universalSectionOrderList.filter { it.active }
                    .sortedBy { it.order }
                    .map { it.albumId }
            } else {
                listOf<Long>()
            }
        } else {
            listOf<Long>()
        }

        // Badge sections on a non-badge screen always show the header link with the see_all text,
        // and it opens the badge browse screen for the viewed profile. Other sections show the
        // link only when their layout sets shouldSeeAll, and a section without a layout gets no
        // action.
        val shouldHideEmptyState = if (Content.getTypeFromContentType(sectionContentType) == Type.Badge && !type.isTypeOf(Type.Badge)){
            true
        } else{
            item.layoutConfig?.shouldSeeAll == true
        }

        val seeAllTitle = if (Content.getTypeFromContentType(sectionContentType) == Type.Badge && !type.isTypeOf(Type.Badge)){
            stringResourceProvider!!.getString(com.altazo.views.R.string.see_all)
        } else if (item.layoutConfig?.shouldSeeAll == true){
            stringResourceProvider!!.getString(com.altazo.views.R.string.see_all)
        } else{
            ""
        }

        val seeAllCallback: (() -> Unit)? = if (Content.getTypeFromContentType(sectionContentType).isTypeOf(Type.Badge) && !type.isTypeOf(Type.Badge)){
            {
                this.navigationSettings.toContentBrowse.invoke(
                    DefaultContentBrowseParameters(
                        this.profileViewingId,
                        Constants.LIST_CONTENT_TYPE_BADGE
                    )
                )
            }
        } else if (item.layoutConfig != null){
            if (item.layoutConfig?.shouldSeeAll == true) {
                {
                    // The section is stored under its title, content type and comma-joined album
                    // types, joined by underscores. For example, title Top, type x and album types
                    // a and b give Top_x_a,b. The browse screen opened with that key reads it back
                    // through seeAllKey in loadFeed.
                    val seeAllKey = item.title + "_" + this.contentType + "_" +
                            item.albumTypes.joinToString(",")
                    TemporaryDataStore.addObject(seeAllKey, item)
                    this.navigationSettings.toContentBrowse.invoke(
                        DefaultContentBrowseParameters(
                            this.profileViewingId,
                            this.contentType,
                            seeAllKey = seeAllKey
                        )
                    )
                }
            }
            else{
                null
            }
        } else{
            null
        }

        // Counts and flags come from the fetched custom list, and are zero or false when the row
        // has no list.
        val isCustomList = customListId != null
        val customContentLikesCount = customList?.likeCount ?: 0L
        val customContentLiked = customList?.isLiked ?: false
        val customContentSharesCount = customList?.shareCount ?: 0L
        val customContentFavoritesCount = customList?.favoriteCount ?: 0L
        val customContentFavorited = customList?.isFavorite ?: false
        val customContentCommentCount = customList?.commentCount ?: 0
        // The overflow menu appears only on a custom list row viewed on the logged-in user's own
        // profile.
        val canEdit = customListId != null &&
            this.profileViewingId == loggedInUserProvider?.getLoggedInUser()?.id

        // The positional arguments are the scope, a row index of 0, the resolved order, the
        // database helper and the owner-or-profile account id. Each FeedSource filters activities
        // through feedCustomCheck and takes the stacking flag and the featured card's window,
        // album type and subtypes from the current load.
        tempContentList.add(
            ContentDetailRowContent(
                scope,
                0,
                order,
                dbHelper,
                custom_list_id,
                feedSource = {
                    val res = FeedSource(
                        this.activityRepository!!,
                        if (this.isCustomListOwnerSupplied) {
                            this.ownerId
                        } else {
                            this.profileViewingId
                        },
                        isStackedEnabled.first,
                        featuredStackedCardActivity?.rollingWindowStart,
                        featuredStackedCardActivity?.rollingWindowEnd,
                        featuredStackedCardActivity?.albumTypeId,
                        featuredStackedCardActivity?.subtype?.split(",")?.toList()
                            ?: featuredStackedCardActivity?.let { listOf(it.albumTypeId.toString()) }
                    )
                    res.customFilter = { activity ->
                        feedCustomCheck(activity)
                    }
                    res
                },
                contentSource = {
                    ContentSource(this.contentRepository!!).apply {
                        // The check function read here comes from the delegate cast to
                        // IViewModelCustomContentCheck, so a delegate that does not implement it
                        // throws on this read.
                        customContentCheck = this@BaseContentBrowseViewModel.customContentCheck
                    }
                },
                topicMediator = {
                    TopicRemoteMediator(
                        contentRepository = this.contentRepository!!,
                        dbHelper = dbHelper!!,
                        loadAll = this.type == Type.TopicCategory,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            inboundCategoryIds,
                            categoryFilterIds,
                            item.audiences,
                            emptyList(),
                            emptyList(),
                            item.filters,
                            sectionContentType,
                            item.ads_mission_id,
                            item.ads_frequency,
                            item.ad_type,
                            this.searchValue,
                            sortField = this.selectedSortField,
                            albumIds = albumIds ?: emptyList(),
                            rowName = this.seeAllKey ?: item.title ?: "",
                            viewType = sectionContentType,
                            createdContent = createdContent,
                        ),
                        customContentCheck = this.customContentCheck
                    )
                },
                topicPagingSourceFactory = {topicRemoteMediator: TopicRemoteMediator, value: String ->
                    if (this.searchValue.isBlank()) {
                        // A blank search uses the key-only query, and otherwise the keyword is
                        // wrapped in percent wildcards. The badge, offer and retailer factories
                        // below make the same choice.
                        dbHelper!!.appDatabase.topicDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.appDatabase.topicDao().loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                badgeMediator = {
                    BadgeRemoteMediator(
                        achievementRepository = this.achievementRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            categoryFilterIds = categoryFilterIds,
                            contentTypes = "badge",
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            ad_type = item.ad_type,
                            sortField = this.selectedSortField,
                            albumIds = albumIds ?: emptyList(),
                            rowName = this.seeAllKey ?: item.title ?: "",
                            viewType = this.section.name,
                            achievementId = item.achievementId,
                            connectionAccountId = this.profileViewingId,
                            descendingGoal = item.desendingGoal,
                            inProgressOnly = Constants.LIST_CONTENT_TYPE_PROFILE == this.contentType || item.inProgressOnly,
                            createdContent = null,
                        )
                    )
                },
                badgePagingSourceFactory = {badgeRemoteMediator: BadgeRemoteMediator, value: String ->
                    if (this.searchValue.isBlank()) {
                        dbHelper!!.appDatabase.achievementDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.appDatabase.achievementDao().loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                offerMediator = {
                    OfferRemoteMediator(
                        offerRepository = this.offerRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = DefaultOfferSearchParameters(
                            audienceIds = item.audiences,
                            searchKeyword = this.searchValue,
                            location = AppCommonApplication.getLastLocation(),
                            rowName = this.seeAllKey
                                ?: item.title ?: "",
                            viewType = this.section.toString(),
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            accountId = loggedInUserProvider!!.getLoggedInUser().id,
                            searchRange = ILocationClient.MAX_RANGE,
                            offerTypes = albumTypesIn,
                            categoryIds = categoryIds,
                            filterIds = categoryFilterIds,
                            sortField = this.selectedSortField,
                            ad_type = item.ad_type,
                            maxItemCount = item.layoutConfig?.getMaxItemCountByLayoutType(),
                        )
                    )
                },
                offerPagingSourceFactory = {offerRemoteMediator: OfferRemoteMediator, value: String ->
                    if (this.searchValue.isBlank()) {
                        // Offer paging reads from the mediator's own DAO. The offer mediator above
                        // needs a logged-in user provider, searches the full range, and uses the
                        // offer types derived from the section's content type.
                        offerRemoteMediator.dao.loadPagingSource(value)
                    } else {
                        offerRemoteMediator.dao.loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                retailerMediator = {
                    RetailerRemoteMediator(
                        repository = this.retailerRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = RetailerSearchParameters(this, categoryIds, categoryFilterIds, item)
                    )
                },
                retailerPagingSourceFactory = {retailerRemoteMediator: RetailerRemoteMediator, value: String ->
                    if (this.searchValue.isBlank()) {
                        dbHelper!!.tempDatabase.retailerDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.tempDatabase.retailerDao().loadPagingSource(value,
                            "%${this.searchValue}%"
                        )
                    }
                },
                customListContentMediator = {
                    CustomListContentRemoteMediator(
                        retailerRepository = this.retailerRepository!!,
                        contentRepository = this.contentRepository!!,
                        dbHelper = dbHelper!!,
                        customListId = customListId ?: -1L,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            inboundCategoryIds,
                            categoryFilterIds,
                            item.audiences,
                            emptyList(),
                            emptyList(),
                            item.filters,
                            sectionContentType,
                            item.ads_mission_id,
                            item.ads_frequency,
                            item.ad_type,
                            this.searchValue,
                            sortField = this.selectedSortField,
                            albumIds = albumIds ?: emptyList(),
                            rowName = this.seeAllKey ?: item.title ?: "",
                            viewType = sectionContentType,
                            createdContent = createdContent,
                        )
                    )
                },
                customListContentPagingSourceFactory = {customListRemoteMediator: CustomListContentRemoteMediator, value: String ->
                    if (this.searchValue.isBlank()) {
                        dbHelper!!.tempDatabase.customListContentDao().loadPagingSource(value)
                    } else {
                        dbHelper!!.tempDatabase.customListContentDao().loadPagingSource(value)
                    }
                },
                favoriteMediator = {
                    FavoriteRemoteMediator(
                        favoritableRepository = this.favoritableRepository!!,
                        dbHelper = dbHelper!!,
                        searchParameters = DefaultFavoriteSearchParameters(
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            accountId = loggedInUserProvider?.getLoggedInUser()?.id ?: -1L,
                            sortField = this.selectedSortField,
                            rowName = item.title ?: "",
                            viewType = sectionContentType,
                            searchKeyword = this.searchValue,
                            favoritableType = FavoritableType.NULL,
                            connectionAccountId = this.profileViewingId,
                        ),
                    )
                },
                favoritePagingSourceFactory = {favoriteRemoteMediator: FavoriteRemoteMediator, value: String ->
                    // The key already holds the search keyword; the DAO has no title filter.
                    favoriteRemoteMediator.dao.loadPagingSource(value)
                },
                peopleContentMediator = {
                    val currentFilter = this.currentFilterItem
                    val sortField = if (currentFilter != null) {
                        // The people sort follows the selected filter. All and None use the
                        // section's field, NearMe sorts by DISTANCE, and Other uses the filter's
                        // own field. A null from any branch falls back to the section's field.
                        // Ranking albums use the Ranking endpoint, sections with a sort field use
                        // People, and all others use Search.
                        when (currentFilter.type) {
                            FilterType.All -> item.sortField
                            FilterType.NearMe -> "DISTANCE"
                            FilterType.Other -> currentFilter.sortField
                            FilterType.None -> item.sortField
                            null -> null
                        } ?: item.sortField
                    } else {
                        item.sortField
                    }
                    UserRemoteMediator(
                        userRepository = this.userRepository,
                        rankingRepository = this.rankingRepository,
                        dbHelper = dbHelper!!,
                        accountId = this.profileViewingId,
                        distance = ILocationClient.MAX_RANGE,
                        keyword = this.searchValue,
                        audienceIds = item.audiences,
                        location = AppCommonApplication.getLastLocation(),
                        endPoint = if (item.albumTypes
                                .contains(Constants.LIST_CONTENT_TYPE_RANKING)
                        ) UserRemoteMediator.Endpoint.Ranking
                        else if (!item.sortField
                                .isNullOrEmpty()
                        ) UserRemoteMediator.Endpoint.People
                        else UserRemoteMediator.Endpoint.Search,
                        searchParameters = GenericSearchParameters(
                            this.profileViewingId,
                            inboundCategoryIds,
                            categoryFilterIds,
                            filters = item.filters,
                            contentTypes = sectionContentType,
                            ads_mission_id = item.ads_mission_id,
                            ads_frequency = item.ads_frequency,
                            ad_type = item.ad_type,
                            searchKeyword = this.searchValue,
                            sortField = sortField ?: "",
                            albumIds = albumIds ?: emptyList(),
                            rowName = this.seeAllKey ?: item.title ?: "",
                            viewType = this.section.toString(),
                            createdContent = createdContent,
                            maxItemCount = item.layoutConfig?.getMaxItemCountByLayoutType(),
                        ),
                        rankingSearch = RankingSearchParameters(this, item)
                    )
                },
                peoplePagingSourceFactory = {userRemoteMediator: UserRemoteMediator, value: String ->
                    // The key already holds the search keyword; the DAO has no title filter.
                    userRemoteMediator.dao.loadPagingSource(value)
                },
                activityRepository = activityRepository,
                category = item,
                audienceIds = audiences,
                categoryIds = inboundCategoryIds,
                applicationFilters = categoryFilterIds,
                albumTypes = resolvedContentType,
                contentFilters = ownershipBlobString,
                searchKeyword = this.searchValue,
                headerTitle = contentTitle,
                albumIds = categories,
                showHeaderLinkIcon = shouldHideEmptyState,
                headerLinkText = seeAllTitle,
                headerLinkAction = seeAllCallback,
                createdContent = createdContent,
                customListId = albumId,
                baseRowContent = customList,
                showLikeButton = true,
                likeCount = customContentLikesCount,
                isLiked = customContentLiked,
                performLikeUnlike = ::likeUnlikeRowBaseContent,
                showShareButton = true,
                sharedCount = customContentSharesCount,
                performShare = ::shareRowBaseContent,
                showFavoriteButton = false,
                favoriteCount = customContentFavoritesCount,
                isFavorite = customContentFavorited,
                performFavoriteUnfavorite = { row, context -> favoriteUnfavoriteRowBaseContent(row, context) {} },
                showCommentButton = true,
                commentCount = customContentCommentCount,
                onCommentButtonClicked = ::commentOnRowBaseContent,
                showOverflowMenu = canEdit,
                onOverflowMenuAction = ::overflowOnRowBaseContent,
                sortField = this.selectedSortField,
                searchRange = maxRange,
                seeAllKey = this.seeAllKey,
            )
        )
    }

    // Passes the section, the running row index and the overall ad settings to
    // ContentDetailRowContent.createAdContent, which adds the ad row. The activity repository must
    // be set.
    private fun createAdContent(
        tempContentList: MutableList<ContentDetailRowContent>,
        item: HardcodedCategoryResponse,
        index: Int,
        adResponse: HardcodedAdResponse,
    ){
        ContentDetailRowContent.createAdContent(
            tempContentList,
            item,
            index,
            adResponse,
            activityRepository!!
        )
    }

    private fun buildRemoteMediator(
        item: HardcodedCategoryResponse,
        albumIds: Ref.ObjectRef<List<String>?>,
        inboundCategoryIds: List<Long>,
        categoryFilterIds: List<Long>,
        sectionContentType: String,
        createdContent: ISourceableContent?,
        customListId: Ref.ObjectRef<Long?>
    ) = CustomListContentRemoteMediator(
        retailerRepository = retailerRepository!!,
        contentRepository = contentRepository!!,
        dbHelper = dbHelper!!,
        searchParameters = GenericSearchParameters(
            accountId = profileViewingId,
            categoryIds = inboundCategoryIds,
            categoryFilterIds = categoryFilterIds,
            filters = item.filters,
            contentTypes = sectionContentType,
            ads_mission_id = item.ads_mission_id,
            ads_frequency = item.ads_frequency,
            ad_type = item.ad_type,
            searchKeyword = searchValue,
            sortField = selectedSortField,
            albumIds = albumIds.element?.mapNotNull { it.toLongOrNull() } ?: emptyList(),

            // Falls back to the section title when no see-all key is set
            rowName = seeAllKey ?: item.title ?: "",
            viewType = sectionContentType,
            createdContent = createdContent
        ),
        customListId = customListId.element ?: -1L
    )

    // Rows, resume and row actions launch on viewModelScope, so that work is cancelled when the
    // view model is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // Returns the flag of the first profile category whose title matches exactly. When none
    // matches, including before the first load, it returns false.
    fun isSectionDisableForNonConnections(title: String): Boolean {
        for (response in sectionsProfileCategoryList) {
            if (response.title == title) {
                return response.disableForNonConnections
            }
        }
        return false
    }

    // Undefined sends nothing. Any other section records one Usage Viewed analytic aggregated as
    // Clicked.
    fun generateViewedAnalytics(section: Section) {
        if (section == Section.Undefined) return
        AppCommonApplication.addAnalytic(
            Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Viewed
            ),
            aggregate = Aggregate.Clicked
        )
    }

    // Only pages, groups, channels, badges, tournaments and trainings send a Loaded event, and
    // trainings report under the name Training. Every other section sends nothing.
    fun generateLoadedAnalytics(section: Section) {
        when(section) {
            Section.Pages -> {
                AltazoManager.sendAnalytics("Usage", "Pages", "Loaded")
            }
            Section.Groups -> {
                AltazoManager.sendAnalytics("Usage", "Groups", "Loaded")
            }
            Section.Channels -> {
                AltazoManager.sendAnalytics("Usage", "Channels", "Loaded")
            }
            Section.Badges -> {
                AltazoManager.sendAnalytics("Usage", "Badges", "Loaded")
            }
            Section.Tournaments -> {
                AltazoManager.sendAnalytics("Usage", "Tournaments", "Loaded")
            }
            Section.Trainings -> {
                AltazoManager.sendAnalytics("Usage", "Training", "Loaded")
            }
            else -> {}
        }
    }

    // True only for custom list types with an owner id other than -1. In that case account ids and
    // ownership filters switch to the owner.
    val isCustomListOwnerSupplied: Boolean
        get() = type.isTypeOf(Type.CustomList) && ownerId != -1L

    // Reads packPager on every access, so a collector must read it again after loadFeed replaces
    // the pager for quiz lists.
    val packs: Flow<PagingData<PackSourceItem>>
            get() = packPager.flow

    // Keeps an activity unless its content is valid and private and the user is neither its owner
    // nor a joinable admin or member. An activity with null content is kept, because its validity
    // check does not return true.
    private fun feedCustomCheck(activity: Activity): Boolean {
        return activity.content?.isValid() != true ||
                activity.content?.visibility != Visibility.PRIVATE ||
                activity.content?.isContentOwner == true ||
                activity.content?.isJoinableAdmin == true ||
                activity.content?.isJoinableMember == true
    }

    // Hidden for undefined and profile types, and shown for every other type.
    val showSearch get() =
        when(type) {
            Type.Undefined, Type.Profile -> false
            else -> true
        }

    // Backing states for the search overrides above. searchExpression starts as an empty string
    // rather than null.
    private val searchIsErrorState: MutableState<Boolean> = mutableStateOf(false)

    private val searchValueState: MutableState<String> = mutableStateOf("")

    private val searchExpressionState: MutableState<String?> = mutableStateOf("")

    private val searchActiveState: MutableState<Boolean> = mutableStateOf(false)

    private val showFilterIconState: MutableState<Boolean> = mutableStateOf(false)

    private val hideImeForSearchState: MutableState<Boolean> = mutableStateOf(false)

    // Cancelling first restarts the one-second window on each call, so the search runs one second
    // after the last call. For example, calls at 0, 400 and 900 ms refresh once, at about 1900 ms.
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    // The timer is cancelled first, so a pending onFinish does not call refresh after the view
    // model is cleared.
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    // This base class offers only the sorts tab.
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = listOf(FilterViewTabItem.Sorts)

    // Must be called from composition, because it obtains filter view models with hiltViewModel.
    // Each requested tab becomes a filterable wrapping its view model, and the result replaces
    // filterables.
    @Composable
    fun BuildFilterables(filterTabs: List<FilterViewTabItem>) {
        val filterables = filterTabs.map {
            when (it) {
                FilterViewTabItem.Interests -> {
                    // Interest selection starts empty and uses the theme's profile interests
                    // template.
                    val filterViewModel = hiltViewModel<InterestsFilterViewModel>().also { vm ->
                        vm.inboundSelectedIds = emptyList()
                        vm.tagTheme = localThemeTemplate.current.profileInterestsTemplate()
                    }
                    InterestsFilterable(filterViewModel)

                }
                FilterViewTabItem.Location -> {
                    // Range and maximum range come from this view model when it is
                    // location-filterable, else the default minimum, and both are capped at the
                    // default maximum. The location view model is seeded and loaded only while it
                    // has no location yet.
                    val filterViewModel = hiltViewModel<LocationSearchViewModel>().also { vm ->
                        vm.filterableRange = min((this as? IViewModelLocationFilterable)?.filterableRange ?: IViewModelLocationFilterable.defaultMinRange, IViewModelLocationFilterable.defaultMaxRange)
                        vm.filterableRangeMax = min((this as? IViewModelLocationFilterable)?.filterableRangeMax ?: IViewModelLocationFilterable.defaultMinRange, IViewModelLocationFilterable.defaultMaxRange)
                        if (vm.filterableLocation == null) {
                            vm.filterableLocation = (this as? IViewModelLocationFilterable)?.filterableLocation
                            vm.load()
                        }
                    }
                    LocationSearchFilterable(filterViewModel)
                }
                FilterViewTabItem.Sorts -> {
                    // The sorts view model takes this view model's sort field only when it has
                    // none, so a choice already made there is kept.
                    val filterViewModel = hiltViewModel<SortsFilterViewModel>().also {vm ->
                        if(vm.selectedSortField == null) {
                            vm.selectedSortField = (this as? IViewModelSortsFilterable)?.selectedSortField
                        }
                    }
                    SortsFilterable(filterViewModel)
                }
            }
        }.toMutableList().apply {
            // Applying any filter reloads the feed
            add(object : IFilterable {
                override fun applyFilter(viewModel: IFilterViewModel) {
                    loadFeed()
                }
            })
        }
        // Replaces the previous filterables with the new list, including the reload filterable
        // appended above.
        this.filterables = filterables
    }

    // After a confirmed delete, the activity is published through deletedActivity and every post
    // row refreshes its paging items. A failed delete changes nothing here.
    override fun DeletePost(
        context: Context,
        activity: Activity
    ) {
        deletePost(context, scope, activity) { deleted ->
            if (deleted) {
                deletedActivity = activity
                contentList.forEach { content ->
                    if(content.contentType == Constants.LIST_CONTENT_TYPE_POST) {
                        content.refreshLazyPagingItems()
                    }
                }
            }

        }
    }

    // Only the retailer location and team types map to one of the user's favorites list ids. Any
    // other type returns null, and createContentList then adds no row.
    private fun getCustomListIdForMapped(mappedCustomListType: String, user: User): Long? {
        val appConfig = user.appBlobObject
        if (mappedCustomListType == Constants.LIST_CONTENT_TYPE_RETAILER_LOCATION) {
            return appConfig.favoritedContent.favoriteRetailerLocationsCustomListId
        } else if (mappedCustomListType == Constants.LIST_CONTENT_TYPE_TEAM) {
            return appConfig.favoritedContent.favoriteTeamCustomListId
        }
        return null
    }

    // Casts the row's likable to Content, which throws for any other type, then runs the shared
    // like coroutine on the view model scope and passes completionBlock on.
    fun likeUnlikeRowBaseContent(rowContent: ContentDetailRowContent, context: Context, completionBlock: suspend () -> Unit = {}) {
        val content = rowContent.likable as Content
        scope.launch {
            likeUnlikeRowCoroutine(content, this@BaseContentBrowseViewModel, context, rowContent, completionBlock)
        }
    }


    //region Content rows
    fun favoriteUnfavoriteRowBaseContent(rowContent: ContentDetailRowContent, context: Context, completionBlock: suspend () -> Unit) {
        // Casts favoritable to Content and toggles the favorite on the view model scope. The cast
        // throws for any other type.
        val content = rowContent.favoritable as Content
        scope.launch {
            toggleFavorite(this@BaseContentBrowseViewModel, content, context, rowContent, completionBlock)
        }
    }

    // Casts shareable to Content and shares it on the view model scope, passing completionBlock
    // on.
    fun shareRowBaseContent(rowContent: ContentDetailRowContent, context: Context, completionBlock: suspend () -> Unit = {}) {
        val content = rowContent.shareable as Content
        scope.launch {
            shareRowCoroutine(content, this@BaseContentBrowseViewModel, context, completionBlock)
        }
    }

    // Navigates to the comments of the row's content with this section and type, then runs
    // completionBlock in a coroutine. The cast throws when commentable is not Content.
    fun commentOnRowBaseContent(rowContent: ContentDetailRowContent, completionBlock: suspend () -> Unit = {}) {
        rowContent.commentable.let {
            val content = it as Content
            navigationSettings.toComments(CommentsParameters(content.id, this.section, this.type))

            scope.launch {
                completionBlock()
            }
        }
    }

    // Only custom list rows get an options dialog. Its Edit button opens custom list management in
    // edit mode for that list and its owner, then closes the dialog, and needs both an application
    // and a content owner. completionBlock runs for every row, even when no dialog is shown.
    fun overflowOnRowBaseContent(rowContent: ContentDetailRowContent, completionBlock: suspend () -> Unit = {}) {
        rowContent.baseRowContent?.let {
            when(it.type) {
                Type.CustomList -> {

                    showBasicOptionsDialog(dismissText = application!!.getString(R.string.cancel), buttons = {

                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
                            Utility.SimpleBasicOptionsButton(Modifier, context = this@BaseContentBrowseViewModel.application!!, text = this@BaseContentBrowseViewModel.application!!.getString(
                                R.string.edit
                            )) {
                                this@BaseContentBrowseViewModel.navigationSettings.toCustomListManagement(DefaultNavigateToCustomListManagementParameters(it.id, ContentManagementMode.EDIT, it.contentOwner!!.id))
                                hideBasicOptionsDialog()
                            }
                        }
                    })
                }
                else -> {}
            }
        }
        scope.launch {
            completionBlock()
        }
    }

    //endregion

    //region Rules
    fun isOwnerProfile(): Boolean {
        // A missing logged-in user is compared as -1, so in that case a profileViewingId of -1
        // counts as the owner's own profile.
        return this.profileViewingId == (this.loggedInUserProvider?.loggedInUser?.id ?: -1L)
    }

    // The owner always counts as connected. Anyone else needs a successful lookup showing they
    // follow or are friends with the viewed user, and a missing response counts as neither.
    suspend fun amIFollowerOrFriendOfUser(): Boolean {
        if(!isOwnerProfile()) {
            // The profile being viewed is passed as userId and the logged-in user as
            // connectionToUserId, as ProfileViewModel does. A null accountRepository yields a null
            // connection and so false.
            val connection = accountRepository?.getProfileConnection(userId = profileViewingId, connectionToUserId = loggedInUserProvider?.loggedInUser?.id ?: -1L)
            if(connection?.success == true) {
                val response = connection.response ?: ConnectionStatus()
                return response.isAboutUserFollowing || response.isAboutUserAFriend
            }
        }else {
            return true
        }

        // Access requires a successful connection lookup
        return false
    }


    // FIRST we declare our other ViewModels as delegates, to make use of their default IMPLEMENTATIONS.
    // Please see these Interface IMPLEMENTATIONS in the associated IView or ViewModel class(es).
    private val customContentDelegate: ICustomContentCheck = customContentCheck

    // These are separate instances from the objects named in the class header. Because the members
    // below override explicitly, list state, refresh state and dialog state are read and written
    // through these fields.
    private val lazyListDelegate: ILazyListState = DefaultLazyListState()

    private val refreshDelegate: IViewModelRefreshable = DefaultRefreshable()

    private val basicOptionsDelegate: IViewModelShowBasicOptionsDialog = DefaultShowBasicOptionsDialogViewModel()

    private val alertDialogDelegate: IViewModelShowAlertDialog = DefaultShowAlertDialogViewModel()

    // NEXT, provide any overrides here.
    @Composable
    override fun DefaultAlertDialogImpl(context: Context) {
        alertDialogDelegate.DefaultAlertDialogImpl(context)
    }

    @Composable
    override fun DefaultBasicOptionsDialog(context: Context) {
        basicOptionsDelegate.DefaultBasicOptionsDialog(context)
    }

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable (BoxScope.() -> Unit)
    ) {
        refreshDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        refreshing: Boolean
    ) {
        with(refreshDelegate) { DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, refreshing) }
    }

    @Composable
    override fun InitLazyListState() {
        lazyListDelegate.InitLazyListState()
    }

    // Forwards to the injected custom content check, whose curated album ids are exposed through
    // the properties below.
    override suspend fun getAdditionalInformation(
        whiteLabelRepository: WhiteLabelRepository,
        albumClient: AlbumClient?,
        loggedInUserId: Long?
    ) {
        customContentDelegate.getAdditionalInformation(whiteLabelRepository, albumClient, loggedInUserId)
    }

    override var alertDialogCanBeDismissed: Boolean
        get() = alertDialogDelegate.alertDialogCanBeDismissed
        set(value) {
            alertDialogDelegate.alertDialogCanBeDismissed = value
        }

    override var alertDialogConfirmAction: (() -> Unit)?
        get() = alertDialogDelegate.alertDialogConfirmAction
        set(value) {
            alertDialogDelegate.alertDialogConfirmAction = value
        }

    override var alertDialogConfirmText: String
        get() = alertDialogDelegate.alertDialogConfirmText
        set(value) {
            alertDialogDelegate.alertDialogConfirmText = value
        }

    override var alertDialogDismissAction: (() -> Unit)?
        get() = alertDialogDelegate.alertDialogDismissAction
        set(value) {
            alertDialogDelegate.alertDialogDismissAction = value
        }

    override var alertDialogDismissRequest: (() -> Unit)?
        get() = alertDialogDelegate.alertDialogDismissRequest
        set(value) {
            alertDialogDelegate.alertDialogDismissRequest = value
        }

    override var alertDialogDismissText: String
        get() = alertDialogDelegate.alertDialogDismissText
        set(value) {
            alertDialogDelegate.alertDialogDismissText = value
        }

    override var alertDialogMsg: String
        get() = alertDialogDelegate.alertDialogMsg
        set(value) {
            alertDialogDelegate.alertDialogMsg = value
        }

    override var alertDialogShow: Boolean
        get() = alertDialogDelegate.alertDialogShow
        set(value) {
            alertDialogDelegate.alertDialogShow = value
        }

    override var alertDialogTitle: String
        get() = alertDialogDelegate.alertDialogTitle
        set(value) {
            alertDialogDelegate.alertDialogTitle = value
        }

    override var basicOptionsDialogButtons: @Composable () -> Unit
        get() = basicOptionsDelegate.basicOptionsDialogButtons
        set(value) {
            basicOptionsDelegate.basicOptionsDialogButtons = value
        }

    override var basicOptionsDialogDismissAction: (() -> Unit)?
        get() = basicOptionsDelegate.basicOptionsDialogDismissAction
        set(value) {
            basicOptionsDelegate.basicOptionsDialogDismissAction = value
        }

    override var basicOptionsDialogDismissRequest: (() -> Unit)?
        get() = basicOptionsDelegate.basicOptionsDialogDismissRequest
        set(value) {
            basicOptionsDelegate.basicOptionsDialogDismissRequest = value
        }

    override var basicOptionsDialogDismissText: String?
        get() = basicOptionsDelegate.basicOptionsDialogDismissText
        set(value) {
            basicOptionsDelegate.basicOptionsDialogDismissText = value
        }

    override var basicOptionsDialogShow: Boolean
        get() = basicOptionsDelegate.basicOptionsDialogShow
        set(value) {
            basicOptionsDelegate.basicOptionsDialogShow = value
        }

    override var curatedChallengeAlbumId: Long?
        get() = customContentDelegate.curatedChallengeAlbumId
        set(value) {
            customContentDelegate.curatedChallengeAlbumId = value
        }

    override var curatedChallengeAlbumIds: List<Long>
        get() = customContentDelegate.curatedChallengeAlbumIds
        set(value) {
            customContentDelegate.curatedChallengeAlbumIds = value
        }

    override var curatedChannelAlbumId: Long?
        get() = customContentDelegate.curatedChannelAlbumId
        set(value) {
            customContentDelegate.curatedChannelAlbumId = value
        }

    override var curatedChannelAlbumIds: List<Long>
        get() = customContentDelegate.curatedChannelAlbumIds
        set(value) {
            customContentDelegate.curatedChannelAlbumIds = value
        }

    override var curatedTournamentAlbumId: Long?
        get() = customContentDelegate.curatedTournamentAlbumId
        set(value) {
            customContentDelegate.curatedTournamentAlbumId = value
        }

    override var curatedTournamentAlbumIds: List<Long>
        get() = customContentDelegate.curatedTournamentAlbumIds
        set(value) {
            customContentDelegate.curatedTournamentAlbumIds = value
        }

    override var curatedTrainingAlbumId: Long?
        get() = customContentDelegate.curatedTrainingAlbumId
        set(value) {
            customContentDelegate.curatedTrainingAlbumId = value
        }

    override var curatedTrainingAlbumIds: List<Long>
        get() = customContentDelegate.curatedTrainingAlbumIds
        set(value) {
            customContentDelegate.curatedTrainingAlbumIds = value
        }

    // Casts the delegate on every read. A delegate that does not implement
    // IViewModelCustomContentCheck makes this throw.
    override val customContentCheck: (Content) -> Boolean
        get() = (customContentDelegate as IViewModelCustomContentCheck).customContentCheck

    override var lazyListState: LazyListState
        get() = lazyListDelegate.lazyListState
        set(value) {
            lazyListDelegate.lazyListState = value
        }

    override var refreshIndicatorYOffset: Dp
        get() = refreshDelegate.refreshIndicatorYOffset
        set(value) {
            refreshDelegate.refreshIndicatorYOffset = value
        }

    override fun hideBasicOptionsDialog() {
        basicOptionsDelegate.hideBasicOptionsDialog()
    }

    override fun isLazyListStateInitialized(): Boolean =
        lazyListDelegate.isLazyListStateInitialized()

    override var isRefreshEnabled: Boolean
        get() = refreshDelegate.isRefreshEnabled
        set(value) {
            refreshDelegate.isRefreshEnabled = value
        }

    // The re-entry guard in loadFeed reads and writes this through refreshDelegate, so the
    // pull-to-refresh indicator and the guard share one value.
    override var isRefreshing: Boolean
        get() = refreshDelegate.isRefreshing
        set(value) {
            refreshDelegate.isRefreshing = value
        }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        return refreshDelegate.pullRefreshState(onRefresh)
    }

    override fun showAlertDialog(
        titleText: String,
        msgText: String,
        confirmText: String,
        dismissText: String,
        canDismiss: Boolean,
        confirmAction: (() -> Unit)?,
        dismissAction: (() -> Unit)?,
        dismissRequest: (() -> Unit)?
    ) {
        alertDialogDelegate.showAlertDialog(
            titleText = titleText,
            msgText = msgText,
            confirmText = confirmText,
            dismissText = dismissText,
            canDismiss = canDismiss,
            confirmAction = confirmAction,
            dismissAction = dismissAction,
            dismissRequest = dismissRequest
        )
    }

    override fun showBasicOptionsDialog(
        dismissText: String?,
        dismissAction: (() -> Unit)?,
        dismissRequest: (() -> Unit)?,
        buttons: @Composable () -> Unit
    ) {
        basicOptionsDelegate.showBasicOptionsDialog(
            dismissText = dismissText,
            dismissAction = dismissAction,
            dismissRequest = dismissRequest,
            buttons = buttons
        )
    }

    // Runs after every property initializer. The viewed profile is the content user id if given,
    // else the profile_user_id argument, else the logged-in user, else -1. For example, no
    // Content-User-Id and a profile_user_id of 7 give ownerId -1 and profileViewingId 7.
    init {
        ownerId = savedStateHandle.get<Long>("Content-User-Id") ?: -1L
        profileViewingId = ownerId
        if (profileViewingId == -1L) profileViewingId =
            savedStateHandle.get<Long>("profile_user_id") ?: -1L

        // Reached only when neither saved-state id was present.
        if (profileViewingId == -1L) profileViewingId = loggedInUserProvider?.loggedInUser?.id ?: -1L

    }
}
