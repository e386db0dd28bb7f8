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

/**
 * The ICustomContentCheck delegate is bound once at construction. Every call goes to the instance
 * passed in, or to a fresh CustomContentCheck per ViewModel when none is given. The Default*
 * delegates are likewise created per ViewModel, so their state is never shared between screens.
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
    whiteLabelRepository: WhiteLabelRepository,
    favoritableRepository: FavoritableRepository,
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

    // Plain field, not Compose state, so changing it triggers no recomposition.
    private var featuredStackedCardActivity: Activity? = null

    // Must be assigned before first read. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var navigationSettings: MasterNavigationSettings
    // Same rule as navigationSettings: assign before any access.
    lateinit var outerNavigationSettings: MasterNavigationSettings

    // Constructor parameters are re-exposed as properties. The first four are public for callers;
    // the rest stay private to this class and its subclasses' shared logic.
    val activityRepository = activityRepository
    val contentRepository = contentRepository
    val adRepository = adRepository
    val achievementRepository: AchievementRepository? = achievementRepository
    private val applicationRepository = applicationRepository
    private val offerRepository = offerRepository
    private val accountRepository = accountRepository
    private val userRepository = userRepository
    private val retailerRepository = retailerRepository
    private val rankingRepository = rankingRepository
    private val stringResourceProvider = stringResourceProvider
    private val loggedInUserProvider = loggedInUserProvider
    private val universalExploreProvider = universalExploreProvider
    private val interstitialProvider = interstitialProvider
    private val dbHelper = dbHelper
    private val whiteLabelRepository = whiteLabelRepository
    private val favoritableRepository = favoritableRepository
    private val albumClient = albumClient

    // region IViewModelSortsFilterable
    override var hardcodedCategoryAds: List<Ad> by mutableStateOf(emptyList())

    override var universalSectionOrderList: List<String> by mutableStateOf(emptyList())
    // endregion

    // region IDisplayVerticalListOfContentLists
    override var contentList = listOf<ContentDetailRowContent>()

    // Starts true so the first frame shows loading until data arrives.
    override var isLoading by mutableStateOf(true)

    override var showRowHeaders by mutableStateOf(false)

    override var listVisibilityChanged by mutableStateOf(true)

    // False until the first load completes; it starts false independently of isLoading.
    override var hasLoadedOnce by mutableStateOf(false)

    override var currentFilterItem: ItemView<String>? by mutableStateOf(null)

    override var filterItems: List<ItemView<String>>? by mutableStateOf(null)
    override var filterConfig: FilterConfig by mutableStateOf(FilterConfig())
    // endregion

    // region IDisplayContent
    // The Section this ViewModel is currently displaying.  This is used for analytics.
    override var section: Section? = null

    // Plain list, not snapshot state; replacing it does not recompose readers.
    override var hideAudienceIdsSubtitle: List<Long> = listOf()

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")

    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    //endregion

    // region ISearchAndSortFilterViewModel
    override var showFilter by mutableStateOf(false)

    override var filterables by mutableStateOf(listOf<ItemView<String>>())

    override var selectedSortField by mutableStateOf("")

    override var seeAllKey: String by mutableStateOf("")

    override var contentKey: String by mutableStateOf("")

    override var contentType: String by mutableStateOf("")

    // Uses a primitive long state to avoid boxing. It holds -1 until an id is assigned.
    override var ownerId by mutableLongStateOf(-1)
    // Same -1 initial value as ownerId.
    override var profileViewingId by mutableLongStateOf(-1)

    // Not snapshot state, so UI reading it will not update when it changes.
    override var accountUser: User? = null

    override var showPostButton by mutableStateOf(false)

    override var sectionsProfileCategoryList: List<ItemViewContent> by mutableStateOf(listOf())

    override var packPager by mutableStateOf(listOf<ItemViewContent>())

    override var optionalCoverImages = listOf(
        "https://assets.example/cover-image-b.jpg",
        "https://assets.example/cover-image-b.jpg",
        "https://assets.example/reda_circle.png"
    )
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
    override var badgeImageUrls: List<String> = listOf(
        "https://assets.example/badge-car.png",
        "https://assets.example/badge-circular-d.png",
        "https://assets.example/badge-circle-b.png",
    )
    // endregion

    // region IViewModelUniversalExplore
    override var universalExploreResponse: List<UniversalExploreViewModel> by mutableStateOf(emptyList())

    override var showUniversalExploreTitle: Boolean by mutableStateOf(false)

    override var exploreOptions: List<ItemView<String>> by mutableStateOf(emptyList())
    // endregion

    override var isResuming: Boolean by mutableStateOf(false)

    // Plain field; changes are not observed by Compose.
    override var isStackedEnabled: Pair<Boolean, Boolean> = Pair(false, false)
    override var shouldShowStackOnClick = false

    // region IViewModelGuestAccountable
    override var iAmFollowerOfUser by mutableStateOf(false)

    override var isContentUserPrivate by mutableStateOf(false)
    // endregion

    // region 'Search' properties
    override var searchIsError by mutableStateOf(false)

    override var searchValue by mutableStateOf("")

    override var searchExpression by mutableStateOf("")

    override var searchActive by mutableStateOf(false)

    override var showFilterIcon: Boolean by mutableStateOf(false)

    // These sort fields are plain vars, not state; UI must re-read them after a change rather than
    // expect recomposition.
    override var sortFieldList: List<Int> = emptyList()
    override var selectedSortIndicies: Set<Int> = emptySet()
    override var descending = false

    // Starts true; it is private, so only this class toggles it.
    private var hideImeForSearch by mutableStateOf(true)

    // Prohibits searching for every letter typed if the user is typing with some fluidity.
    private val searchDelay = object : CountDownTimer(500L, 500L) {
        // Only the finish matters here; intermediate ticks carry no work.
        override fun onTick(millisUntilFinished: Long) {}

        // Runs on the main thread's looper, so onSearch executes there 500 ms after the timer
        // starts.
        override fun onFinish() {
            onSearch()
        }
    }
    // endregion

    var deletedActivity by mutableStateOf(false)

    // Empty until populated, so lookups return null before then.
    private var appConfigSectionTitlesToCustomListMap: Map<String, String> = emptyMap()

}
