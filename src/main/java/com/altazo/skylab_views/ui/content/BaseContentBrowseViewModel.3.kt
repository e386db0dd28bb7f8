package com.altazo.skylab_views.ui.content

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import com.altazo.app_common.datamodel.appconfig.ExploreOptionsDataModel
import com.altazo.app_common.datamodel.appconfig.FilterConfig
import com.altazo.app_common.datamodel.appconfig.FilterItem
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.appconfig.UniversalExploreResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.paging.pack.PackSourceItem
import com.altazo.app_common.paging.pack.PackSourceKey
import com.altazo.app_common.ui.view.explore.interfaces.IViewModelUniversalExplore
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelGuestAccountable
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSection
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelSortsFilterable
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowBasicOptionsDialog
import com.altazo.views.ui.card.IActivityEditable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.search.ISearchAndSortFilterViewModel
import com.altazo.views.ui.utility.ISuppliesAdditionalAssets
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists
import com.altazo.views.ui.view_model.interfaces.ISuppliesFilterConfigs
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

// Abstract content-browse view model. Holds the observable UI state (filters, sorting,
// content identity, ownership and image fallbacks), the explore options, and the
// resume handling that checks for interstitials.
abstract class BaseContentBrowseViewModel:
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
    ICustomContentCheck,
    ISuppliesAdditionalAssets,
    ISuppliesFilterConfigs,
    IActivityEditable,
    IFilterViewModel,
    IViewModelSortsFilterable {

    /**
     * Must be assigned before first access or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    lateinit var outerNavigationSettings: MasterNavigationSettings

    private val _filterItems: MutableState<List<FilterItem>> = mutableStateOf(listOf())
    override var filterItems: List<FilterItem>
        get() = _filterItems.value
        set(value) {
            _filterItems.value = value
        }

    private val _filterConfig: MutableState<FilterConfig?> = mutableStateOf(null)

    override var filterConfig: FilterConfig?
        get() = _filterConfig.value
        set(value) {
            _filterConfig.value = value
        }

    override var section: Section = Section.OverallCharity

    /**
     * Plain mutable list as well; edits to it are not observed by Compose.
     */
    override var hideAudienceIdsSubtitle: MutableList<Long> = mutableListOf<Long>()

    private var _brandBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")
    override var brandBackgroundImageAssetUrl: String
        get() = _brandBackgroundImageAssetUrlDelegate.value
        set(value) {
            _brandBackgroundImageAssetUrlDelegate.value = value
        }

    private var _charityBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String
        get() = _charityBackgroundImageAssetUrlDelegate.value
        set(value) {
            _charityBackgroundImageAssetUrlDelegate.value = value
        }

    private var _showFilterDelegate: MutableState<Boolean> = mutableStateOf(false)
    override var showFilter: Boolean
        get() = _showFilterDelegate.value
        set(value) {
            _showFilterDelegate.value = value
        }

    private var _filterablesDelegate: MutableState<List<IFilterable>> = mutableStateOf(listOf())
    override var filterables: List<IFilterable>
        get() = _filterablesDelegate.value
        set(value) {
            _filterablesDelegate.value = value
        }

    private var _selectedSortFieldDelegate: MutableState<String?> = mutableStateOf(null)
    override var selectedSortField: String?
        get() = _selectedSortFieldDelegate.value
        set(value) {
            _selectedSortFieldDelegate.value = value
        }

    private var _seeAllKeyDelegate: MutableState<String?> = mutableStateOf(null)
    var seeAllKey: String?
        get() = _seeAllKeyDelegate.value
        set(value) {
            _seeAllKeyDelegate.value = value
        }

    private var _contentKeyDelegate: MutableState<String?> = mutableStateOf(null)
    var contentKey: String?
        get() = _contentKeyDelegate.value
        set(value) {
            _contentKeyDelegate.value = value
        }

    /**
     * Starts as Browse, so a freshly created model resolves type to Browse and runs the
     * interstitial check on resume until contentType is set.
     */
    private var _contentTypeDelegate: MutableState<String> = mutableStateOf(Type.Browse.valueString)
    var contentType: String
        get() = _contentTypeDelegate.value
        set(value) {
            _contentTypeDelegate.value = value
        }

    /**
     * Recomputed from contentType on every read, so changing contentType immediately changes type
     * and both section-order flags below.
     */
    val type: Type get() = Content.CREATOR_2.getTypeFromContentType(contentType)

    /**
     * Zero is the unset value for the owner and profile ids; being Compose long state, reading
     * them in composition recomposes on change without boxing.
     */
    private val _ownerIdDelegate: MutableLongState = mutableLongStateOf(0L)
    var ownerId: Long
        get() = _ownerIdDelegate.longValue
        set(value) {
            _ownerIdDelegate.longValue = value
        }

    private val _profileViewingIdDelegate: MutableLongState = mutableLongStateOf(0L)
    var profileViewingId: Long
        get() = _profileViewingIdDelegate.longValue
        set(value) {
            _profileViewingIdDelegate.longValue = value
        }

    /**
     * Starts from the default User rather than null, so readers need no null check before a real
     * account is assigned.
     */
    var accountUser: User = User.CREATOR.defaultExceptionHandler()

    private var _showPostButtonDelegate: MutableState<Boolean> = mutableStateOf(false)
    var showPostButton: Boolean
        get() = _showPostButtonDelegate.value
        set(value) {
            _showPostButtonDelegate.value = value
        }

    /**
     * Writable only from inside this class; outside callers can observe the list but not replace
     * it.
     */
    private var _sectionsProfileCategoryListDelegate: MutableState<List<HardcodedCategoryResponse>> = mutableStateOf(listOf())
    var sectionsProfileCategoryList: List<HardcodedCategoryResponse>
        get() = _sectionsProfileCategoryListDelegate.value
        private set(value) {
            _sectionsProfileCategoryListDelegate.value = value
        }

    /**
     * Built during construction from iContentFilter and the paging factory methods, so those must
     * already be usable when this base class initializes, before any subclass fields are set.
     */
    private var _packPagerDelegate: MutableState<Pager<PackSourceKey, PackSourceItem>> = mutableStateOf(
        iContentFilter.filteredPackingPagerFactory(getPackPagingSource(), getPagingConfig()))
    var packPager: Pager<PackSourceKey, PackSourceItem>
        get() = _packPagerDelegate.value
        set(value) {
            _packPagerDelegate.value = value
        }

    /**
     * These image lists are plain mutable lists, not Compose state, so adding or removing entries
     * does not trigger recomposition on its own.
     */
    override var optionalCoverImages: MutableList<String?> = mutableListOf()

    override var fallbackProductImageUrls: MutableList<String> = mutableListOf()

    override var fallbackLocationImageUrls: MutableList<String> = mutableListOf()

    override var optionalActivityCoverImages: MutableList<String?> = mutableListOf()

    override var badgeImageUrls: MutableList<String?> = mutableListOf()

    /**
     * True only for Series, Star and Seasons, the exact set that supportsAppConfigSectionOrder
     * maps to false, so these types take their order from the universal explore response.
     */
    val supportsUniversalSectionOrder: Boolean get() = when (type) {
        Type.Series, Type.Star, Type.Seasons -> true
        else -> false
    }

    /**
     * The when is exhaustive over Type without an else branch, so adding a new Type value will not
     * compile until it is placed in one of these groups.
     */
    val supportsAppConfigSectionOrder: Boolean get() = when (type) {
        Type.Series, Type.Star, Type.Seasons -> false
        Type.Brand, Type.Charity, Type.CustomList, Type.News, Type.Audio, Type.Video,
        Type.Streaming, Type.Quiz, Type.Browse, Type.Group, Type.Page, Type.Influencer,
        Type.Home, Type.Featured, Type.Profile, Type.Activity, Type.Post, Type.TopicCategory,
        Type.Badge, Type.People, Type.Ranking, Type.Event -> true
        // Types in this group support neither ordering source, as they are false here and also
        // fall into the else branch of supportsUniversalSectionOrder.
        Type.Episode, Type.Category, Type.SingleChat, Type.GroupChat , Type.MultiChat ,
        Type.BroadcastChat, Type.Question, Type.Topic, Type.TopicPost, Type.Undefined,
        Type.Feed, Type.HeaderAd, Type.OverallAd, Type.RetailerLocation -> false
        Type.RowAd, Type.Product, Type.Media -> true
        Type.Instructor, Type.Team, Type.District, Type.Channel, Type.ChannelPost,
        Type.Training, Type.TrainingPost, Type.Tournament, Type.Challenge, Type.Note, Type.Course,
        Type.Waypoint, Type.Story, Type.StoryEpisode, Type.StoryVideo,
        Type.Family, Type.Couple, Type.Questionnaire -> true
    }

    /**
     * Backed by mutableStateOf through delegation, so assigning a new response recomposes any UI
     * reading it.
     */
    override var universalExploreResponse: UniversalExploreResponse? by mutableStateOf(null)

    private val _showUniversalExploreTitleDelegate: MutableState<Boolean> = mutableStateOf(false)
    override var showUniversalExploreTitle: Boolean
        get() = _showUniversalExploreTitleDelegate.value
        set(value) {
            _showUniversalExploreTitleDelegate.value = value
        }

    private val _exploreOptionsDelegate: MutableState<ExploreOptionsDataModel> = mutableStateOf(ExploreOptionsDataModel())
    override var exploreOptions: ExploreOptionsDataModel
        get() = _exploreOptionsDelegate.value
        set(value) {
            _exploreOptionsDelegate.value = value
        }

    private val _resumingDelegate: MutableState<Boolean> = mutableStateOf(false)
    override var isResuming: Boolean
        get() = _resumingDelegate.value
        set(value) {
            _resumingDelegate.value = value
        }

    /**
     * Re-entrant calls are ignored while isResuming is true, so overlapping resumes never launch a
     * second interstitial check; the flag is cleared only after the launched work finishes.
     */
    override fun resume() {
        if (!isResuming) {
            isResuming = true
            scope.launch {
                // Only Browse-typed content runs the interstitial check; every other type just
                // toggles isResuming on and off.
                if (type.isTypeOf(Type.Browse)) {
                    // Browse screens check whether the reservation interstitial has to be shown
                    interstitialProvider?.checkIfInterstitialNeedsToBeShown(listOf("ReservationCheck"))
                }

                // Reset inside the coroutine rather than after launch, so the guard covers the
                // whole suspended check; if the check throws, this line is skipped and later
                // resume calls stay ignored.
                isResuming = false
            }
        }
    }

    /**
     * Null means stacking has not been determined yet, as opposed to a pair of false values; only
     * this class can assign it.
     */
    var isStackedEnabled: Pair<Boolean, Boolean>? = null
        private set(value) {
            field = value
        }

    /**
     * Plain field, not Compose state, so changing it does not recompose readers.
     */
    var shouldShowStackOnClick: Boolean = false

    private var _iAmFollowerOfUserDelegate: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Kept private and state-backed, so only this class can set it while its reads in composition
     * are still observed.
     */
    private var iAmFollowerOfUser: Boolean
        get() = _iAmFollowerOfUserDelegate.value
        set(value) {
            _iAmFollowerOfUserDelegate.value = value
        }

    private var _isContentUserPrivateDelegate: MutableState<Boolean> = mutableStateOf(false)
    private var isContentUserPrivate: Boolean
        get() = _isContentUserPrivateDelegate.value
        set(value) {
            _isContentUserPrivateDelegate.value = value
        }

    /**
     * Refreshing just reloads the feed; filters, sort field and content identity are left as they
     * are.
     */
    override fun refresh() {
        loadFeed()
    }

}
