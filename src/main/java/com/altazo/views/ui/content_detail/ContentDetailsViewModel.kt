package com.altazo.views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.game_level.GameLevelSourceKey
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Holds the state behind the content detail screen. Every repository and the Application default
 * to null, so a caller builds only what its screen uses, and any use of them must be null-checked.
 * Refresh, loading-dialog and alert-dialog behaviour is delegated to the default implementations,
 * one new instance per view model.
 */
class ContentDetailsViewModel(
    private val contentProvider: IContentProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val adInfoProvider: IAdInfoProvider,
    private val contentRepository: ContentRepository? = null,
    private val chatRepository: ChatRepository? = null,
    private val activityRepository: ActivityRepository? = null,
    private val accountRepository: AccountRepository? = null,
    private val applicationRepository: ApplicationRepository? = null,
    private val commentRepository: CommentRepository? = null,
    private val adRepository: AdRepository? = null,
    private val audienceRepository: AudienceRepository? = null,
    private val connectionRepository: ConnectionRepository? = null,
    private val customListRepository: CustomListRepository? = null,
    private val rankingRepository: RankingRepository? = null,
    private val application: Application? = null,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    IContentDetailsViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel() {
    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }

    /**
     * A lateinit property that is never assigned in this class. It must be set from outside before
     * it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var navigationSettings: MasterNavigationSettings
    var contentId by mutableLongStateOf(0L)
    private var originalOrientation: Int? = null
    /**
     * Also lateinit and private, and nothing in this class assigns it, so reading it before an
     * assignment elsewhere in the class throws.
     */
    private lateinit var landingViewName: String
    var content: Content? by mutableStateOf(null)
    var onBack: () -> Unit = {}
    var needsPrivateContent: Boolean = false

    /**
     * Most flags are nullable Booleans that start as false. Readers must treat null apart from
     * true, for example with "== true", because a plain if-test on a Boolean? does not compile.
     */
    var hasLoadedOnce: Boolean? by mutableStateOf(false)
    var commentText: String? by mutableStateOf(null)
    var editingComment: Boolean? by mutableStateOf(false)
    var editComment: String? by mutableStateOf(null)
    var deletedComment: Boolean? by mutableStateOf(false)
    var showMessageButton: Boolean? by mutableStateOf(false)
    var requiresRefresh: Boolean? by mutableStateOf(false)
    var deletedActivity: Boolean? by mutableStateOf(false)
    /**
     * This is a plain field, not Compose state, so assigning it does not trigger recomposition.
     */
    var section: Section? = null
    var hideAudienceIdsSubtitle = listOf<Long>()

    var brandBackgroundImageAssetUrl: String? by mutableStateOf(null)
    var charityBackgroundImageAssetUrl: String? by mutableStateOf(null)

    var hasWatched: Boolean? by mutableStateOf(false)
    var isResuming: Boolean? by mutableStateOf(false)

    /**
     * This is a val holding an empty lambda, so it can never be replaced and a call to it does
     * nothing.
     */
    val onClickPostButton: () -> Unit = {}
    var onScrollDeltaChanged: (Float) -> Unit = {}

    /**
     * These are mutable collections held inside mutableStateOf. Changing their contents in place
     * does not notify Compose; only assigning a new map or set triggers recomposition.
     */
    var additionalCollapsableHeights: MutableMap<String, Dp> by mutableStateOf(mutableMapOf())
    var collapsables: MutableSet<String> by mutableStateOf(mutableSetOf())
    /**
     * Starts at 1f, which is presumably the unscaled size before any scroll happens.
     */
    var scrollScaleFactor by mutableFloatStateOf(1f)
    var maximumConstraints: Constraints? by mutableStateOf(null)

    var profileImage: String? by mutableStateOf(null)
    var profileId by mutableLongStateOf(0L)

    var toProfile: (Long) -> Unit = {}

    var contentDetailName: String? by mutableStateOf(null)
    var contentDetailHandleName: String? by mutableStateOf(null)
    var showContentDetailHandleName: Boolean? by mutableStateOf(false)
    var contentIsVerified: Boolean? by mutableStateOf(false)
    var contentDetailSubtitle: String? by mutableStateOf(null)
    var contentDetailHeaderImageUrl: String? by mutableStateOf(null)

    var contentDetailHeaderProfileImageUrl: String? by mutableStateOf(null)
    var contentDetailHeaderLogoBackgroundImageUrl: String? by mutableStateOf(null)
    var contentDetailHeaderLogoImageUrl: String? by mutableStateOf(null)

    var contentDetailHeaderVideoUrl: String? by mutableStateOf(null)
    var showContentDetailHeaderVideo: Boolean? by mutableStateOf(false)

    var showContentDetailContentList: Boolean? by mutableStateOf(false)
    /**
     * A private lateinit property that nothing in this class assigns. Reading it before it is set
     * throws.
     */
    private lateinit var contentListItems: ContentDetailRowContent

    var isLiked: Boolean? by mutableStateOf(false)
    var likeCount: Long? by mutableStateOf(null)
    var isFavorited: Boolean? by mutableStateOf(false)
    var sharedCount: Long? by mutableStateOf(null)

    var joinState: JoinState? by mutableStateOf(null)
    var showJoinButtonContent: Boolean? by mutableStateOf(false)

    /**
     * These lists are plain fields, not Compose state, so changes to them are invisible to the UI
     * until some state property is updated.
     */
    private var suggestionsList = mutableListOf<TagSpotterSuggestion>()
    private var selectedTagsList = mutableListOf<TagSpotterItem>()
    var currentTag: tagType? by mutableStateOf(null)
    /**
     * The list is wrapped in state, but add and remove calls on it do not recompose. Assign a new
     * list to publish a change.
     */
    var currentTagOptions: MutableList<TagOptions> by mutableStateOf(mutableListOf())
    var cursorPositionInTextField by mutableIntStateOf(0)
    private var tagSymbols = mutableListOf<TagOptions>()

    var commentsCount: Long? by mutableStateOf(null)
    var showCommentButtonContent: Boolean? by mutableStateOf(false)
    var onClickCommentsCount: () -> Unit = {}
    var userFollowersCount: Long? by mutableStateOf(null)
    var onClickFollowersCount: () -> Unit = {}
    var favoritedCount: Long? by mutableStateOf(null)
    var onClickFavoritedCount: () -> Unit = {}
    var onClickMoreOptions: () -> Unit = {}

    var membersCount: Long? by mutableStateOf(null)
    var onClickMembersCount: () -> Unit = {}

    var rating: ContentRating? by mutableStateOf(null)
    var ratingCount: Long? by mutableStateOf(null)
    /**
     * These three are meant to share the star row between them. Nothing in this class enforces
     * that rule or sets any of them beyond 0.
     */
    var wholeStarsToShow by mutableIntStateOf(0)
    var halfStarsToShow by mutableIntStateOf(0)
    var emptyStarsToShow by mutableIntStateOf(0)
    var onClickRating: () -> Unit = {}
    var watchedCount: Long? by mutableStateOf(null)
    var onClickWatchedCount: () -> Unit = {}

    var contentDetailAboutDescription: String? by mutableStateOf(null)
    var showAlternateColor: Boolean? by mutableStateOf(false)

    var contentDetailAboutVideoUrl: String? by mutableStateOf(null)
    var showContentDetailAboutVideo: Boolean? by mutableStateOf(false)

    var contentDetailAboutTitle: String? by mutableStateOf(null)
    var contentDetailAboutSubtitle: String? by mutableStateOf(null)
    var contentDetailAboutEpisodeNumber: Int? by mutableStateOf(null)
    var showContentDetailAboutEpisodeNumber: Boolean? by mutableStateOf(false)
    var aboutVideoIsPlaying: Boolean? by mutableStateOf(false)
    /**
     * Unlike its neighbours this flag is non-null, so it is only ever true or false.
     */
    var aboutVideoIsFullScreen: Boolean by mutableStateOf(false)
    var showContentDetailVIPInfo: Boolean? by mutableStateOf(false)

    var contentDetailAboutText: String? by mutableStateOf(null)
    var showContentDetailAboutText: Boolean? by mutableStateOf(false)

    //vip info
    var contentDetailAboutVIPIconUrl: String? by mutableStateOf(null)
    var contentDetailAboutVIPName: String? by mutableStateOf(null)
    var contentDetailAboutVIPTitle: String? by mutableStateOf(null)

    /**
     * Starts at 0L until a user id is assigned, so 0L means no user has been set yet.
     */
    var loggedInUserId by mutableLongStateOf(0L)
    var contentTabs: List<String>? by mutableStateOf(null)
    /**
     * A plain mutable list with no state wrapper, so editing it does not recompose.
     */
    var contentFilters: MutableList<String> = mutableListOf()

    private var audienceIds: MutableList<Long> = mutableListOf()

    var contentType: ContentTypeEnum? by mutableStateOf(null)

    private var contentAsPlaylist: Boolean = false
    private var parentContent: Content? = null
    private var audienceIdForContent: MutableList<Long> = mutableListOf()

    var hardcodedCategoryAds: Boolean by mutableStateOf(false)
    var showTabs: Boolean by mutableStateOf(false)

    private var nextInSeriesIndex: Int = 0
    /**
     * Both series fields default to empty and 0L, and nextInSeriesIndex starts at 0. An index must
     * stay inside the array's bounds before it is used on seriesContentAlbumIds.
     */
    var seriesContentAlbumIds: Array<Long> = arrayOf()
    var parentContentAlbumId: Long = 0L
    private var applicationFilters = mutableListOf<Long>()
    var typeContentDetailVM: ContentTypeEnum? by mutableStateOf(null)
    /**
     * An empty string is the initial value. Nothing here gives it a meaning.
     */
    var contentBackingType: String = ""
    var proceedAsPlaylist: Boolean = false
    var supplementalId: Long = 0L
    /**
     * Stays null until a Pager is assigned, so anything that collects from it must handle null.
     */
    var itemPager: Pager<GameLevelSourceKey, ISourceItem>? = null
    /**
     * These cover-image lists are plain fields, so changes to them do not recompose on their own.
     */
    var optionalCoverImages: MutableList<String> = mutableListOf()
    var optionalActivityCoverImages: MutableList<String> = mutableListOf()
    var teleportUrl: String? by mutableStateOf(null)

    var hideStatCounts: Boolean? by mutableStateOf(false)

}
