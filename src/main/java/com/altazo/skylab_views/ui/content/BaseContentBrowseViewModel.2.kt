package com.altazo.skylab_views.ui.content

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.appconfig.FilterItem
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.pack.PackSource
import com.altazo.app_common.paging.pack.PackSourceKey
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
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.sdk.enums.PackType
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.views.R
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.white_label.repository.WhiteLabelRepository

abstract class BaseContentBrowseViewModel(
    internal val adInfoProvider: IAdInfoProvider,
    override val activityRepository: ActivityRepository?,
    override val contentRepository: ContentRepository?,
    override val adRepository: AdRepository?,
    val achievementRepository: AchievementRepository?,
    override val applicationRepository: ApplicationRepository?,
    val offerRepository: OfferRepository?,
    override val accountRepository: AccountRepository?,
    val userRepository: UserRepository?,
    val retailerRepository: RetailerRepository?,
    override val rankingRepository: RankingRepository?,
    val stringResourceProvider: IStringResourceProvider?,
    final override val loggedInUserProvider: ILoggedInUserProvider?,
    internal val universalExploreProvider: IUniversalExploreProvider?,
    val interstitialProvider: IInterstitialProvider?,
    internal val dbHelper: DatabaseHelper?,
    val whiteLabelRepository: WhiteLabelRepository,
    val favoritableRepository: FavoritableRepository?,
    customContentCheck: ICustomContentCheck,
    val albumClient: AlbumClient?,
    savedStateHandle: SavedStateHandle,
) :
    ViewModel(),
    IDisplayContent,
    ILazyListState,
    IDisplayVerticalListOfContentLists,
    ISearchAndSortFilterViewModel,
    IViewModelRefreshable,
    IViewModelShowBasicOptionsDialog,
    IViewModelShowAlertDialog,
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

    // Starts as an empty response so readers never see null before the ads configuration arrives.
    var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(
        HardcodedCategoryAdResponse()
    )

    // Empty until loaded, so any section ordering falls back to no sections.
    var universalSectionOrderList by mutableStateOf(listOf<HardcodedCategoryResponse>())

    // Null means no filter is currently applied.
    override var currentFilterItem: FilterItem? by mutableStateOf(null)

    /** The content list being displayed. */
    var contentList: List<ContentDetailRowContent> = mutableStateListOf()

    /** True while content is loading. */
    var isLoading by mutableStateOf(false)

    /** True if the row headers should be shown. */
    override var showRowHeaders by mutableStateOf(true)

    /** A value that changes to true whenever the visibility of the list changes. */
    override var listVisibilityChanged by mutableStateOf(false)

    /** True once the content has been loaded at least once. */
    var hasLoadedOnce by mutableStateOf(false)

    // Delegated to state but declared val, so this list can never be replaced after construction
    // and stays empty.
    override val filterItems: List<FilterItem> by mutableStateOf(listOf())

    /* Config for the filter UI. */
    override var filterConfig: Any? by mutableStateOf(null)

    // Defaults to Browse. Subclasses showing other screens are expected to reassign it.
    override var section: Section = Section.Browse

    // Empty means no audience subtitle is hidden.
    override var hideAudienceIdsSubtitle: List<Long> = listOf()

    // An empty string means no brand background image is shown.
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")

    /** A URL to a charity background image asset. */
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")


    /**
     * whether to display the sort and filter button for sorting and filtering the content
     */
    override var showFilter: Boolean by mutableStateOf(false)


    /** filterables to display within appropriate filter configuration */
    override var filterables: List<Any> by mutableStateOf(emptyList())


    /** currently selected sort index. */
    override var selectedSortField: Any? by mutableStateOf(null)


    /** see all key associated with the displayed pack content. */
    override var seeAllKey: String? by mutableStateOf(null)
    /** The key for the specific content to be displayed. */
    open var contentKey: String? by mutableStateOf(null)
    // An empty string means no content type has been set.
    open var contentType: String by mutableStateOf("")

    // -1 is the "no user" sentinel here, and init replaces it from the saved-state arguments.
    var ownerId: Long by mutableLongStateOf(-1L) // The user for whose profile the content is being displayed. (currentProfileId)
    // Starts as a copy of ownerId and falls back to the logged-in user, so it differs from ownerId
    // only when no content user id was passed.
    var profileViewingId: Long by mutableLongStateOf(-1L) // The profile being viewed; falls back to the logged-in user.

    // Plain field, not Compose state. Reassigning it does not trigger recomposition.
    open var accountUser: User = User(-1L)





    /** Whether to show the add Post button. */
    var showPostButton by mutableStateOf(false)

    // Typed as Any so that subclasses can supply their own category item types.
    open var sectionsProfileCategoryList by mutableStateOf<List<Any>>(emptyList())

    // This is built at construction, before init runs, so the key captures ownerId while it is
    // still -1. The init block later assigns ownerId, but that does not rebuild this pager. A key
    // for the real owner needs a new Pager assigned here. The page size and the initial load size
    // are both 20, so the first load fetches exactly one page.
    override var packPager by mutableStateOf(
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20), PackSourceKey(
                ownerId = ownerId, categoryId = 0,
                packType = PackType.BUILTIN,
                key = "", excludeHiddenCampaigns = true,
                includeDeletedActivities = true
            )
        ) {
            // The factory runs each time the pager needs a new PagingSource, not at construction.
            // A null contentRepository therefore throws only when paging first starts or is
            // invalidated, not when the view model is created.
            PackSource(
                contentRepository!!,
                HardcodedCategoryResponse()
            )
        })

    // These image lists are plain fields, so assigning them does not trigger recomposition on
    // their own.
    open var optionalCoverImages: List<String> = emptyList()
    open var fallbackProductImageUrls: List<String> = emptyList()
    open var fallbackLocationImageUrls: List<String> = emptyList()
    var optionalActivityCoverImages: List<String> = emptyList()
    var badgeImageUrls: List<String> = emptyList()

    /** The universal explore response. */
    override var universalExploreResponse: Any? by mutableStateOf(null)

    // Off by default, so the explore title appears only when it is explicitly enabled.
    override var showUniversalExploreTitle by mutableStateOf(false)

    /** Options for the explore section. */
    override var exploreOptions by mutableStateOf(
        ExploreOptionsDataModel(emptyList(), ExploreWidgetButtonSize(), 1)
    )

    /** True if the compose view is coming back into view after being away, False on first view only. */
    override var isResuming by mutableStateOf(false)

    // Plain field, not observable state. Changes are picked up only when something else causes a
    // recomposition.
    override var isStackedEnabled: Pair<Boolean, Boolean> = Pair(false, false)

    // Defaults to showing the stack when an item is clicked.
    override var shouldShowStackOnClick: Boolean = true

    // Both flags default to false, so a profile is treated as public and not followed until it is
    // loaded.
    override var iAmFollowerOfUser by mutableStateOf(false)
    override var isContentUserPrivate by mutableStateOf(false)

    // Resolves whose content is shown. The profile being viewed is picked in a set order: the
    // "Content-User-Id" argument first, then "profile_user_id", then the logged-in user. -1 means
    // "none yet" at every step. Each fallback runs only while the previous value is still -1, so
    // an explicit argument always wins over the logged-in user.
    init {
        // A missing or null saved-state entry leaves ownerId at -1, the same sentinel the property
        // starts with.
        ownerId = savedStateHandle.get<Long>("Content-User-Id") ?: -1L
        profileViewingId = ownerId
        if (profileViewingId == -1L) profileViewingId =
            savedStateHandle.get<Long>("profile_user_id") ?: -1L

        // If there is no provider or no logged-in user, profileViewingId stays at -1.
        if (profileViewingId == -1L) profileViewingId = loggedInUserProvider?.loggedInUser?.id ?: -1L

    }

    /** True if an error occurred while checking the search expression. */
    override var searchIsError: Boolean by mutableStateOf(false)

    /** Contains the user's search query. */
    override var searchValue: String by mutableStateOf("")

    /** The expression defined from the search form. */
    override var searchExpression: Expression? by mutableStateOf(null)

    /** True if search is active, false otherwise. */
    override var searchActive: Boolean by mutableStateOf(false)

    /** Whether or not the filter icon is shown. */
    override var showFilterIcon by mutableStateOf(true)

    /** All available sorting options. */
    override var sortFieldList: List<Int> = mutableStateListOf(
        R.string.most_likes,
        R.string.most_popular
    )

    /** A set of all selected sort indices. */
    override var selectedSortIndicies: Set<Int> = emptySet()

    /** True if content should be sorted from most to least, false otherwise. */
    override var descending: Boolean = true

    /** True if the soft keyboard should be hidden when search is applied, false otherwise. */
    override var hideImeForSearch: Boolean by mutableStateOf(false)

    /** A delay to give the user time to stop typing before performing a search. */
    override val searchDelay: CountDownTimer = object : CountDownTimer(1000L, 1000L) {
        // Only the final callback matters. Because the interval equals the total duration, no
        // useful intermediate ticks occur.
        override fun onTick(millisUntilFinished: Long) {}

        /** Perform search. */
        override fun onFinish() {
            // Set before refresh so the keyboard is dismissed by the time the refreshed results
            // are drawn.
            hideImeForSearch = true
            refresh()
        }
    }

    // Null means no activity is pending deletion.
    override var deletedActivity: Any? by mutableStateOf(null)


    // Typed as a read-only Map but backed by a state map, so writes made through the state map are
    // observed by Compose.
    override var appConfigSectionTitlesToCustomListMap: Map<String, String> = mutableStateMapOf()
}
