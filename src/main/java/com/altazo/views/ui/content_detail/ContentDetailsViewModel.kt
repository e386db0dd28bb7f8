/*
 * Backs a content detail screen. It loads one content item, and optionally its parent album,
 * through IContentProvider, copies the item's fields into Compose snapshot state for the UI, and
 * decides per content type which header parts, stats and tabs are shown. Navigation arguments are
 * read from SavedStateHandle in init, and then refresh() runs. The content callback of refresh()
 * fills the state, calls setShowUiElementsByContentType and updateTabs, and resolves the series or
 * playlist that playNextVideo follows. User actions such as like, favorite, share, comment, join,
 * delete and broadcast chat launch coroutines and write their results back into the same state.
 * Nearly every type-based flag dereferences `content`, so reading one before the first load
 * throws.
 */
package com.altazo.views.ui.content_detail

import com.altazo.views.ui.content_detail.performShareAndReport as runShare
import com.altazo.views.ui.content_detail.performComment as runComment
import com.altazo.views.ui.content_detail.performJoinGroup as runJoinGroup
import com.altazo.views.ui.content_detail.performLeaveGroup as runLeaveGroup
import com.altazo.views.ui.content_detail.performFlagContent as runFlagContent
import com.altazo.views.ui.content_detail.likeUnlikeContent as runLikeFollowUp
import com.altazo.views.ui.content_detail.favoriteUnfavoriteContent as runFavoriteFollowUp
import com.altazo.views.ui.content_detail.refreshContentDetails as refreshDetails
import com.altazo.views.ui.content_detail.setupCustomListItems as loadCustomListContentItems
import com.altazo.views.ui.content_detail.setupPackOrLevelItems as loadQuizContentItems
import com.altazo.views.ui.content_detail.performDeleteTextPost as deleteTextPostCoroutine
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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.game_level.GameLevelSource
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.utility.navigation.defaults.MembersListParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.altazo.app_common.datamodel.user.User
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import android.net.Uri
import androidx.paging.PagingData
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import kotlinx.coroutines.flow.Flow
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.sdk.enums.Ownership
import kotlinx.coroutines.flow.first
import com.altazo.common.compose.Utility
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import android.content.res.Configuration
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatDataModel
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import org.koin.java.KoinJavaComponent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.helpers.LogCat
import kotlin.text.Regex
import com.altazo.common.compose.di.qualifiers.feed.ContentDetailAdsInfoQualifier


/**
 * The optional repositories default to null, but many paths use them with `!!`, so whichever path
 * runs needs its repository injected. Refresh, loading and alert-dialog behaviour are delegated to
 * the default implementations named after `by`, which supply isRefreshing, setLoading and
 * showLoadingDialog.
 */
@HiltViewModel
class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    override val stringResourceProvider: IStringResourceProvider,
    override val loggedInUserProvider: ILoggedInUserProvider,
    @ContentDetailAdsInfoQualifier override val adInfoProvider: IAdInfoProvider,
    override val contentRepository: ContentRepository? = null,
    override val chatRepository: ChatRepository? = null,
    override val activityRepository: ActivityRepository? = null,
    override val accountRepository: AccountRepository? = null,
    override val applicationRepository: ApplicationRepository? = null,
    override val commentRepository: CommentRepository? = null,
    override val adRepository: AdRepository? = null,
    private val audienceRepository: AudienceRepository? = null,
    private val connectionRepository: ConnectionRepository? = null,
    private val customListRepository: CustomListRepository? = null,
    override val rankingRepository: RankingRepository? = null,
    override val application: Application? = null,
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
     * This must be assigned by the screen before any navigation callback runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Set from the "episode_album_id" navigation argument in init; it is -1 when the argument is
     * absent. It is also the id searched for in series lists to find the next episode.
     */
    override var contentId by mutableLongStateOf(0L)
    override var originalOrientation: Int? = null
    /**
     * Chooses the first tab through initialLandingPage(); init overwrites it with the
     * "landing_view_name" argument, falling back to the same default.
     */
    override var landingViewName: String = "seriesTab"
    // Null until the content is loaded; reading it before then throws, as every reader
    // dereferences it.
    private val contentState = mutableStateOf<Content?>(null)
    override var content: Content
        get() = contentState.value!!
        set(value) { contentState.value = value }
    override var onBack: () -> Unit = {}
    /**
     * Passed to contentProvider.getContent for the main item only; the parent album request always
     * asks with true.
     */
    override var needsPrivateContent: Boolean = false

    /**
     * Snapshot-backed so the UI can react. refresh() uses it to send viewed analytics and the News
     * watched event only on the first successful load.
     */
    override var hasLoadedOnce: Boolean by mutableStateOf(false)
    override var commentText: AnnotatedString by mutableStateOf(AnnotatedString(""))
    override var editingComment: Boolean by mutableStateOf(false)
    override var editComment: Comment? by mutableStateOf<Comment?>(null)
    override var deletedComment: Comment? by mutableStateOf<Comment?>(null)
    override var showMessageButton: Boolean by mutableStateOf(false)
        private set

    /**
     * Raised by RefreshComments() and lowered by CommentsRefreshed(), so the comment list can poll
     * it as a one-shot signal.
     */
    override var requiresRefresh: Boolean by mutableStateOf(false)
    /**
     * Set only after DeletePost succeeds, so observers can drop that activity from lists already
     * on screen.
     */
    override var deletedActivity: Activity? by mutableStateOf(null)
    /**
     * Filled by setSectionByContentType during refresh and passed to every analytics call, so
     * events sent before the first load carry Section.Undefined.
     */
    override var section: Section = Section.Undefined
    /**
     * Loaded from the settings data store at the end of updateTabs; it stays empty until that
     * coroutine reaches its last steps.
     */
    override var hideAudienceIdsSubtitle: List<Long> = emptyList()

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")

    /**
     * Guard for watchedEpisode: set before the network call so repeated calls do nothing, and
     * cleared again if the recorded activity comes back invalid.
     */
    override var hasWatched: Boolean by mutableStateOf(false)
    override var isResuming: Boolean by mutableStateOf(false)

    override val onClickPostButton: () -> Unit = {}
    override var onScrollDeltaChanged: (Float) -> Unit = {}

    /**
     * This and the following overridden properties are thin wrappers over private snapshot states
     * declared further down, so UI reads recompose when the view model writes them.
     */
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = _additionalCollapsableHeights.value
        set(value) {
            _additionalCollapsableHeights.value = value
        }

    override var collapsables: MutableMap<String, CollapsableItem>
        get() = _collapsables.value
        set(value) {
            _collapsables.value = value
        }

    override var scrollScaleFactor: Float
        get() = _scrollScaleFactor.floatValue
        set(value) {
            _scrollScaleFactor.floatValue = value
        }

    override var maximumConstraints: Constraints
        get() = _maxConstraints.value
        set(value) {
            _maxConstraints.value = value
        }

    /**
     * Seeded from the logged-in user's photo in init.
     */
    override var profileImage: String
        get() {
            return _profileImageUrl.value
        }
        set(value) {
            _profileImageUrl.value = value
        }

    /**
     * Seeded with the logged-in user's id in init; the backing state starts at -1.
     */
    override var profileId: Long
        get() {
            return _profileId.longValue
        }
        set(value) {
            _profileId.longValue = value
        }

    /**
     * Backed by a plain field rather than snapshot state, so replacing the lambda does not trigger
     * recomposition.
     */
    override var toProfile: (Long) -> Unit
        get() {
            return _toProfile
        }
        set(value) {
            _toProfile = value
        }

    /**
     * The header text fields from here on are overwritten from the loaded content each time the
     * content callback in refresh() runs.
     */
    override var contentDetailName: String
        get() {
            return _contentDetailName.value
        }
        set(value) {
            _contentDetailName.value = value
        }

    override var contentDetailHandleName: String
        get() {
            return _contentDetailHandleName.value
        }
        set(value) {
            _contentDetailHandleName.value = value
        }

    override var showContentDetailHandleName: Boolean
        get() {
            return _showContentDetailHandleName.value
        }
        set(value) {
            _showContentDetailHandleName.value = value
        }

    override var contentIsVerified: Boolean
        get() {
            return _contentIsVerified.value
        }
        set(value) {
            _contentIsVerified.value = value
        }

    override var contentDetailSubtitle: String
        get() {
            return _contentDetailSubtitle.value
        }
        set(value) {
            _contentDetailSubtitle.value = value
        }

    override var contentDetailHeaderImageUrl: String
        get() {
            return _contentDetailHeaderImageUrl.value
        }
        set(value) {
            _contentDetailHeaderImageUrl.value = value
        }

    override var contentDetailHeaderProfileImageUrl: String
        get() {
            return _contentDetailHeaderProfileImageUrl.value
        }
        set(value) {
            _contentDetailHeaderProfileImageUrl.value = value
        }

    override var contentDetailHeaderLogoBackgroundImageUrl: String
        get() {
            return _contentDetailHeaderLogoBackgroundImageUrl.value
        }
        set(value) {
            _contentDetailHeaderLogoBackgroundImageUrl.value = value
        }

    override var contentDetailHeaderLogoImageUrl: String
        get() {
            return _contentDetailHeaderLogoImageUrl.value
        }
        set(value) {
            _contentDetailHeaderLogoImageUrl.value = value
        }

    override var contentDetailHeaderVideoUrl: String
        get() {
            return _contentDetailHeaderVideoUrl.value
        }
        set(value) {
            _contentDetailHeaderVideoUrl.value = value
        }

    override var showContentDetailHeaderVideo: Boolean
        get() {
            return _showContentDetailHeaderVideo.value
        }
        set(value) {
            _showContentDetailHeaderVideo.value = value
        }

    override var showContentDetailContentList: Boolean
        get() {
            return _showContentDetailContentList.value
        }
        set(value) {
            _showContentDetailContentList.value = value
        }

    /**
     * The `content` lambda defers building a ContentSource until it is invoked, so
     * contentRepository only has to be non-null by then; a null repository at that point throws on
     * `!!`.
     */
    override var contentListItems = ContentDetailRowContent(
        activityRepository = activityRepository,
        category = HardcodedCategoryResponse(),
        content = {
            ContentSource(
                contentRepository = contentRepository!!,
            )
        },
    )
    override var isLiked: Boolean
        get() {
            return _isLiked.value
        }
        set(value) {
            _isLiked.value = value
        }
    /**
     * Stored as text; refresh() and likeUnlikeContent both rewrite it from content.likeCount after
     * the content changes.
     */
    override var likeCount: String
        get() {
            return _likeCount.value
        }
        set(value) {
            _likeCount.value = value
        }

    override var isFavorited: Boolean
        get() {
            return _isFavorited.value
        }
        set(value) {
            _isFavorited.value = value
        }

    override var sharedCount: String
        get() {
            return _sharedCount.value
        }
        set(value) {
            _sharedCount.value = value
        }

    /**
     * Set from the loaded content, or Unjoined when the content has none. showPostButton,
     * updateTabs and checkIfJoinedUserHasGroupAudienceId all compare it to Joined.
     */
    override var joinState: JoinState
        get() {
            return _joinState.value
        }
        set(value) {
            _joinState.value = value
        }

    override var showJoinButtonContent: Boolean
        get() {
            return _showJoinButtonContent.value
        }
        set(value) {
            _showJoinButtonContent.value = value
        }

    /**
     * Plain field, not snapshot state: mutating or replacing the list does not by itself notify
     * Compose.
     */
    override var suggestionsList: MutableList<TagSpotterSuggestion>
        get() {
            return _suggestionsList
        }
        set(value) {
            _suggestionsList = value
        }

    override var selectedTagsList: MutableList<TagSpotterItem>
        get() {
            return _selectedTagsList
        }
        set(value) {
            _selectedTagsList = value
        }

    override var currentTag: String
        get() {
            return _currentTag.value
        }
        set(value) {
            _currentTag.value = value
        }

    override var currentTagOptions: TagOptions?
        get() {
            return _currentTagOptionsState.value
        }
        set(value) {
            _currentTagOptionsState.value = value
        }

    override var cursorPositionInTextField: Int
        get() {
            return _cursorPosition.intValue
        }
        set(value) {
            _cursorPosition.intValue = value
        }

    /**
     * Starts with three entries, and initTagsOptions appends the '@' and '#' entries during init,
     * so the list holds five entries once construction finishes.
     */
    override var tagSymbols: MutableList<TagOptions>
        get() {
            return _tagSymbols
        }
        set(value) {
            _tagSymbols = value
        }

    override var commentsCount: String
        get() {
            return _commentsCount.value
        }
        set(value) {
            _commentsCount.value = value
        }

    override var showCommentButtonContent: Boolean
        get() {
            return _showCommentButtonContent.value
        }
        set(value) {
            _showCommentButtonContent.value = value
        }

    override var onClickCommentsCount: () -> Unit
        get() = _onClickCommentsCount
        set(value) {
            _onClickCommentsCount = value
        }

    override var userFollowersCount: String
        get() {
            return _userFollowersCount.value
        }
        set(value) {
            _userFollowersCount.value = value
        }

    override var onClickFollowersCount: () -> Unit
        get() = _onClickFollowersCount
        set(value) {
            _onClickFollowersCount = value
        }

    override var favoritedCount: String
        get() {
            return _favoritedCount.value
        }
        set(value) {
            _favoritedCount.value = value
        }

    override var onClickFavoritedCount: () -> Unit
        get() = _onClickFavoritedCount
        set(value) {
            _onClickFavoritedCount = value
        }

    override var onClickMoreOptions: () -> Unit
        get() = _onClickMoreOptions
        set(value) {
            _onClickMoreOptions = value
        }

    override var membersCount: String
        get() {
            return _membersCount.value
        }
        set(value) {
            _membersCount.value = value
        }

    /**
     * Opens the members list on its first page for the loaded content; it needs both
     * navigationSettings and content to be set when clicked.
     */
    override var onClickMembersCount: () -> Unit = {
        navigationSettings.toMembersList.invoke(
            MembersListParameters(
                content_id = content!!.id,
                landing_page_index = 0
            )
        )
    }

    override var rating: String
        get() {
            return _rating.value
        }
        set(value) {
            _rating.value = value
        }

    override var ratingCount: String
        get() {
            return _ratingCount.value
        }
        set(value) {
            _ratingCount.value = value
        }

    /**
     * The three star counts are computed together in refresh(), so they have to be changed as a
     * group.
     */
    override var wholeStarsToShow: Int
        get() {
            return _wholeStarsToShow.intValue
        }
        set(value) {
            _wholeStarsToShow.intValue = value
        }

    override var halfStarsToShow: Int
        get() {
            return _halfStarsToShow.intValue
        }
        set(value) {
            _halfStarsToShow.intValue = value
        }

    override var emptyStarsToShow: Int
        get() {
            return _emptyStarsToShow.intValue
        }
        set(value) {
            _emptyStarsToShow.intValue = value
        }

    override var onClickRating: () -> Unit
        get() = _onClickRating
        set(value) {
            _onClickRating = value
        }

    /**
     * Stored as text and rewritten from content.watchedCount on each load.
     */
    override var watchedCount: String
        get() = watchedCountState.value
        set(value) { watchedCountState.value = value }

    override var onClickWatchedCount: () -> Unit = {}

    override var contentDetailAboutDescription: String
        get() = contentDetailAboutDescriptionState.value
        set(value) { contentDetailAboutDescriptionState.value = value }

    override var showAlternateColor: Boolean
        get() = showAlternateColorState.value
        set(value) { showAlternateColorState.value = value }

    override var contentDetailAboutVideoUrl: String
        get() = contentDetailAboutVideoUrlState.value
        set(value) { contentDetailAboutVideoUrlState.value = value }

    override var showContentDetailAboutVideo: Boolean
        get() = showContentDetailAboutVideoState.value
        set(value) { showContentDetailAboutVideoState.value = value }

    override var contentDetailAboutTitle: String
        get() = contentDetailAboutTitleState.value
        set(value) { contentDetailAboutTitleState.value = value }

    override var contentDetailAboutSubtitle: String
        get() = contentDetailAboutSubtitleState.value
        set(value) { contentDetailAboutSubtitleState.value = value }

    override var contentDetailAboutEpisodeNumber: String
        get() = contentDetailAboutEpisodeNumberState.value
        set(value) { contentDetailAboutEpisodeNumberState.value = value }

    override var showContentDetailAboutEpisodeNumber: Boolean
        get() = showContentDetailAboutEpisodeNumberState.value
        set(value) { showContentDetailAboutEpisodeNumberState.value = value }

    override var aboutVideoIsPlaying: Boolean
        get() = aboutVideoIsPlayingState.value
        set(value) { aboutVideoIsPlayingState.value = value }

    override var aboutVideoIsFullScreen: Boolean
        get() = aboutVideoIsFullScreenState.value
        set(value) { aboutVideoIsFullScreenState.value = value }

    override var showContentDetailVIPInfo: Boolean
        get() = showContentDetailVIPInfoState.value
        set(value) { showContentDetailVIPInfoState.value = value }

    override var contentDetailAboutText: String
        get() = contentDetailAboutTextState.value
        set(value) { contentDetailAboutTextState.value = value }

    override var showContentDetailAboutText: Boolean
        get() = showContentDetailAboutTextState.value
        set(value) { showContentDetailAboutTextState.value = value }

    override var contentDetailAboutVIPIconUrl: String
        get() = contentDetailAboutVIPIconUrlState.value
        set(value) { contentDetailAboutVIPIconUrlState.value = value }

    override var contentDetailAboutVIPName: String
        get() = contentDetailAboutVIPNameState.value
        set(value) { contentDetailAboutVIPNameState.value = value }

    override var contentDetailAboutVIPTitle: String
        get() = contentDetailAboutVIPTitleState.value
        set(value) { contentDetailAboutVIPTitleState.value = value }

    override var loggedInUserId: Long
        get() = loggedInUserIdState.longValue
        set(value) { loggedInUserIdState.longValue = value }

    /**
     * Starts as a single None tab so the UI always has a non-empty list before updateTabs
     * publishes the real tabs.
     */
    override var contentTabs by mutableStateOf<List<ContentDetailTabType>>(
        listOf(ContentDetailTabType.None)
    )

    /**
     * Each enable*ContentUi method replaces this with a single public-ownership filter. The series
     * lookups pass it on, and an empty list is sent as null.
     */
    override var contentFilters: MutableList<String> = mutableListOf()

    /**
     * Emptied at the start of each content callback and then copied from the content by the
     * enable*ContentUi methods. buildTabContents uses it as the default audience for the Posts
     * tab.
     */
    override var audienceIds: MutableList<Long> = mutableListOf()

    override var contentType: String
        get() = contentTypeState.value
        set(value) { contentTypeState.value = value }

    override var contentAsPlaylist: Boolean = false
    override var parentContent: Content? = null
    /**
     * Either a one-element list holding the content's series audience id, or empty when that id is
     * the -1 sentinel.
     */
    override var audienceIdForContent: MutableList<Long> = mutableListOf()

    /**
     * Filled in updateTabs from the ad info provider; its active categories decide the tabs, and
     * the Posts tab looks up its filters here.
     */
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse
        get() = hardcodedCategoryAdsState.value
        set(value) { hardcodedCategoryAdsState.value = value }

    override var showTabs: Boolean
        get() = showTabsState.value
        set(value) { showTabsState.value = value }

    /**
     * Index into seriesContentAlbumIds of the item to play next. -1 means the list has not been
     * resolved yet, and updateSeriesContentIds then fetches it. A value equal to the list size
     * means the series is used up.
     */
    override var nextInSeriesIndex: Int = 0
    /**
     * Album ids of the current series or playlist, in play order; playNextVideo reads the id at
     * nextInSeriesIndex.
     */
    override var seriesContentAlbumIds: Array<Long> = arrayOf()
    /**
     * -1 means there is no parent album; refresh() then skips the parent request and does not wait
     * for it.
     */
    override var parentContentAlbumId: Long = 0L
    /**
     * Replaced asynchronously at the start of refresh(), so a Posts tab built before that
     * coroutine finishes gets the previous list.
     */
    override var applicationFilters = mutableListOf<Long>()
    override var typeContentDetailVM: ITypeContentDetailVM?
        get() = typeContentDetailVMState.value
        set(value) { typeContentDetailVMState.value = value }

    /**
     * Backing class name sent with the content request; init falls back to the album class when
     * the argument is missing.
     */
    var contentBackingType: String = ""
    /**
     * Starts as a copy of contentAsPlaylist and is switched off when playback moves on to another
     * series, so playNextVideo stops passing playlist arguments from then on.
     */
    var proceedAsPlaylist: Boolean = false
    var supplementalId: Long = 0L
    /**
     * Pages of 10 starting at offset 0. The source factory builds a GameLevelSource with two
     * nulls, and `questions` exposes the flow.
     */
    var itemPager = Pager(
        config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        ),
        initialKey = GameLevelSourceKey(
            start = 0,
        ),
        pagingSourceFactory = { GameLevelSource(null, null) }
    )

    override var optionalCoverImages: MutableList<String> = mutableListOf()
    override var optionalActivityCoverImages: MutableList<String> = mutableListOf()
    override var teleportUrl: String?
        get() = teleportUrlState.value
        set(value) { teleportUrlState.value = value }

    override var hideStatCounts: Boolean
        get() = hideStatCountsState.value
        set(value) { hideStatCountsState.value = value }

    /**
     * -1 is the "no content" sentinel shared with Content(-1L) and the other id fields.
     */
    // ----------------------------------------------------

    private val _profileImageUrl = mutableStateOf("")
    /**
     * -1 is the starting value until init copies the logged-in user's id.
     */
    private val _profileId = mutableLongStateOf(-1)
    private val loggedInUserIdState = mutableLongStateOf(-1L)
    private var _tagSymbols: MutableList<TagOptions> = mutableListOf(
        TagOptions.Metric,
        TagOptions.HashTag,
        TagOptions.Mention
    )

    /**
     * Property initializers and this block run top to bottom, so the snapshot states declared
     * below init are still unset while it runs. refresh() is called from here, and its content
     * callback writes those states, so the callback must not run before construction has finished.
     */
    init {
        profileId = loggedInUserProvider.getLoggedInUser().id
        loggedInUserId = loggedInUserProvider.getLoggedInUser().id
        profileImage = loggedInUserProvider.getLoggedInUser().photoUrl

        // Each argument read here has a fallback, so a missing key leaves a sentinel such as -1 or
        // a default string rather than failing.
        val reg = savedStateHandle.get<Long>("episode_album_id")
        contentId = reg ?: -1L

        val ll = savedStateHandle.get<String>("landing_view_name")
        landingViewName = ll ?: "seriesTab"

        // -1 tells updateSeriesContentIds to work out the series itself; a passed index skips that
        // lookup.
        val ni = savedStateHandle.get<Int>("series_index")
        nextInSeriesIndex = ni ?: -1

        // series_list holds the album ids as a bracketed, comma separated list
        val seriesArrayAsString = savedStateHandle.get<String>("series_list") ?: ""
        // Example: "[12,34]" becomes [12, 34], while "" and "[]" both become an empty array
        // because the single empty piece is filtered out. Each piece goes through toLong, so the
        // list must hold plain digits without spaces; "12, 34" would throw on " 34".
        seriesContentAlbumIds = seriesArrayAsString.removeSurrounding("[", "]").split(",").filter { it.isNotEmpty() }.map { it.toLong() }.toTypedArray()

        val npc = savedStateHandle.get<Boolean>("needs_private_content")
        needsPrivateContent = npc ?: false

        val parentContentAlbumId = savedStateHandle.get<Long>("parent_content_album_id")
        this.parentContentAlbumId = parentContentAlbumId ?: -1L

        // Both the public flag and the playlist-continuation flag start from the same argument.
        val lplaylist = savedStateHandle.get<Boolean>("content_as_playlist") ?: false
        contentAsPlaylist = lplaylist
        proceedAsPlaylist = contentAsPlaylist

        val lbackingType = savedStateHandle.get<String>("content_backing_type")
        contentBackingType = lbackingType ?: ClassNameApiMap.ALBUM.toString()

        val lsupplemental = savedStateHandle.get<Long>("content_supplemental_id")
        supplementalId = lsupplemental ?: -1L

        // refresh() starts loading; initTagsOptions then adds the '@' and '#' tag handlers to
        // tagSymbols.
        refresh()
        initTagsOptions()
    }
    /**
     * Reads the loaded content's type, so it throws if the content has not arrived yet.
     */
    override val contentTypeType: Type
        get() = content!!.type

    override val scope: CoroutineScope
        get() = viewModelScope

    override val commentableContent: Content
        get() = content!!

    /**
     * Hands the work to createComment with the view model scope. On success it copies the new
     * comment count from the content and records two analytics events: one carries the Commented
     * aggregate, the other the content title as an item.
     */
    override fun CreateComment(context: Context) {
        createComment(context, scope) {
            if (it) {
                commentsCount = content!!.commentCount.toString()
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = this.section, subSection = SubSection.CommentList, action = Action.CommentSubmitted), customId=commentableContent.id, customMessage=commentableContent.title,customType = commentableContent.contentType, aggregate = Aggregate.Commented)
                AppCommonApplication.addAnalytic(Analytic(category = Category.Usage, section = this.section, subSection = SubSection.CommentList, action = Action.CommentSubmitted, items= listOf(this.content!!.title)), customId=commentableContent.id, customMessage=commentableContent.title,customType = commentableContent.contentType)
            }
        }
    }

    /**
     * Only the comment counter is refreshed on success; the list itself is refreshed elsewhere.
     */
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) {
            if(it){
                commentsCount = content!!.commentCount.toString()
            }
        }
    }

    /**
     * The completion callback is empty, so editing changes no view-model state here.
     */
    override fun EditComment(context: Context, comment: Comment) {
       editComment(context, comment, scope) {
       }
    }

    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    /**
     * On success it records the deleted activity and reloads the paging items of every Posts tab
     * in the current tab list, so the post disappears without a full refresh.
     */
    override fun DeletePost(context: Context, activity: Activity) {
        deletePost(context, scope, activity) {
            if(it) {
                deletedActivity = activity
                contentTabs.forEach {
                    if(it == ContentDetailTabType.Posts){
                        it.rowContent.refreshLazyPagingItems()
                    }
                }
            }
        }
    }

    /**
     * Posts are never counted, and hasWatched stops repeats. The flag is set before the request so
     * a second call during the request returns early; an invalid result resets it so a later call
     * can try again.
     */
    override fun watchedEpisode(content: Content) {
        if (content.type == Type.Post || hasWatched) {
            return
        }
        hasWatched = true
        content.generateWatchedAnalytics(section)
        viewModelScope.launch {
            val activity = activityRepository!!.createActivity(ActivityType.Watched, content)
            // Allow another attempt when the watched activity was not recorded
            if (!activity.isValid) {
                hasWatched = false
            }
        }
    }

    /**
     * Resuming the screen goes through the same refresh(), which ignores the call while an earlier
     * refresh is still pending.
     */
    override fun resume() {
        refresh()
    }

    /**
     * Only group-based types can show the post button: either the user has joined, or the content
     * marks them as joinable owner.
     */
    override val showPostButton: Boolean
        get() = if(isContentTypeAGroupBasedType(contentTypeType)) (joinState == JoinState.Joined) || content!!.isJoinableOwner else false

    /**
     * Shows a loading dialog with a localized text, or an empty text without an Application,
     * deletes the list for the logged-in user, and hides the dialog. The screen is left through
     * onBack only when the repository reports success.
     */
    override fun deleteCustomList(customList: CustomList) {
        scope.launch {
            setLoading(isLoading = true, text = application?.getString(
                R.string.progress_deleting_custom_list) ?: "")
            val deleted = customListRepository!!.deleteCustomList(loggedInUserId, customList.id)
            setLoading(false)
            if(deleted){
                onBack.invoke()
            }
        }
    }
    private val _additionalCollapsableHeights = mutableStateOf<Map<String, Dp>>(mutableMapOf())
    private val _collapsables = mutableStateOf<MutableMap<String, CollapsableItem>>(mutableMapOf())
    private val _scrollScaleFactor = mutableFloatStateOf(0f)
    private val _maxConstraints = mutableStateOf(Constraints())
    /**
     * True only for text posts.
     */
    override val showContentDetailTextPostHeader: Boolean
        get() = when (content!!.type) {
            Type.Post -> true
            else -> false
        }

    /**
     * Falls back to an empty User when the content has no owner, so callers never see null.
     */
    override val contentOwner: User
        get() = content!!.contentOwner ?: User()

    /**
     * Runs the delete-text-post helper, imported under another name, in the view model scope.
     */
    override fun performDeleteTextPost(context: Context, content: Content) {
        scope.launch {
            deleteTextPostCoroutine(
                context = context,
                content = content
            )
        }
    }

    private var _toProfile: (Long) -> Unit = { profile -> }
    // title
    private val _contentDetailName = mutableStateOf("")
    /**
     * The plain title is hidden for posts, custom lists and quizzes, which use other headers.
     */
    override val showContentDetailName: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                Type.Post -> false
                Type.CustomList -> false
                Type.Quiz -> false
                else -> true
            }
            return shouldShow
        }

    // Show Handle Name
    private val _contentDetailHandleName = mutableStateOf("")
    private val _showContentDetailHandleName = mutableStateOf(false)
    // User Verified
    private val _contentIsVerified = mutableStateOf(false)
    /**
     * The when has only an else branch, so this is false for every type; the same holds for the
     * profile image, logo background and logo flags below.
     */
    override val showContentIsVerified: Boolean
        get() {
            return when (content!!.type) {
                else -> false
            }
        }

    // subtitle
    private val _contentDetailSubtitle = mutableStateOf("")
    /**
     * Same rule as the title: hidden for posts, custom lists and quizzes.
     */
    override val showContentDetailSubtitle: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                Type.Post -> false
                Type.CustomList -> false
                Type.Quiz -> false
                else -> true
            }
            return shouldShow
        }

    // Content Header Image
    private val _contentDetailHeaderImageUrl = mutableStateOf("")
    /**
     * Every type except Quiz shows the header image.
     */
    override val showContentHeaderImage: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                Type.Quiz -> false
                else -> true
            }
            return shouldShow
        }

    // Header Profile Image
    private val _contentDetailHeaderProfileImageUrl = mutableStateOf("")
    override val showContentHeaderProfileImage: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                else -> false
            }
            return shouldShow
        }

    // Header Logo Background Image
    private val _contentDetailHeaderLogoBackgroundImageUrl = mutableStateOf("")
    override val showContentHeaderLogoBackgroundImage: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                else -> false
            }
            return shouldShow
        }

    // Header Logo Image
    private val _contentDetailHeaderLogoImageUrl = mutableStateOf("")
    override val showContentHeaderLogoImage: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                else -> false
            }
            return shouldShow
        }

    // Content Header Video
    private val _contentDetailHeaderVideoUrl = mutableStateOf("")
    private val _showContentDetailHeaderVideo = mutableStateOf(false)
    /**
     * Custom lists and quizzes get the large title instead of the regular name and subtitle.
     */
    override val showContentDetailHeaderLargeTitle: Boolean
        get() {
            val shouldShow = when (content!!.type) {
                Type.CustomList -> true
                Type.Quiz -> true
                else -> false
            }
            return shouldShow
        }

    // Content List for Header
    private val _showContentDetailContentList = mutableStateOf(false)
    private var _contentHeaderList: ContentDetailRowContent =
        ContentDetailRowContent()
    /**
     * Quizzes hide the social row; every other type shows it.
     */
    override val showSocialInteractions: Boolean
        get() {
            return when (content!!.type) {
                Type.Quiz -> false
                else -> true
            }
        }

    private val _isLiked = mutableStateOf(false)
    private val _likeCount = mutableStateOf("")
    // Show Like Button Content
    override val showLikeButtonContent: Boolean
        get() {
            val show = when (content!!.type) {
                else -> true
            }
            return show
        }

    private val _isFavorited = mutableStateOf(false)
    /**
     * Like the like button above, favorite and share are shown for every type.
     */
    override val showFavoriteButtonContent: Boolean
        get() {
            val show = when (content!!.type) {
                else -> true
            }
            return show
        }
    private val _sharedCount = mutableStateOf("")
    override val showShareButtonContent: Boolean
        get() {
            val show = when (content!!.type) {
                else -> true
            }
            return show
        }

    // Main Header Buttons
    private val _joinState = mutableStateOf(JoinState.Unjoined)
    private val _showJoinButtonContent = mutableStateOf(false)
    // Tag Management Properties
    private var _suggestionsList: MutableList<TagSpotterSuggestion> = mutableListOf()
    private var _selectedTagsList: MutableList<TagSpotterItem> = mutableListOf()
    private val _currentTag = mutableStateOf("")
    /**
     * Starts on the Metric option; the tag field replaces it as the user types tag symbols.
     */
    private val _currentTagOptionsState = mutableStateOf<TagOptions?>(TagOptions.Metric)
    // Tracks the cursor position when a tag is selected for managing tags in the TagSpotter
    private val _cursorPosition = mutableIntStateOf(0)

    // Stats
    override val showStats: Boolean
        get() {
            // Posts and quizzes hide the stats row.
            val show = when (content!!.type) {
                Type.Post -> false
                Type.Quiz -> false
                else -> true
            }
            return show
        }

    // Stats Comment Section
    override val showCommentsCount: Boolean
        get() {
            // The comments count is hidden for every type, and the followers count below is shown
            // for every type.
            return when (content!!.type) {
                else -> false
            }
        }

    private val _commentsCount = mutableStateOf("")
    private val _showCommentButtonContent = mutableStateOf(false)
    private var _onClickCommentsCount: () -> Unit = {}
    // Stats Followers Count
    override val showFollowersCount: Boolean
        get() {
            return when (content!!.type) {
                else -> true
            }
        }

    private val _userFollowersCount = mutableStateOf("")
    private var _onClickFollowersCount: () -> Unit = {}
    // Stats Favorited Count
    override val showFavoritedCount: Boolean
        get() {
            // Hidden for every type, because the when has only an else branch.
            return when (content!!.type) {
                else -> false
            }
        }

    private val _favoritedCount = mutableStateOf("")
    private var _onClickFavoritedCount: () -> Unit = {}
    // More Options
    override val showMoreOptions: Boolean
        get() {
            // Custom lists never show more options, posts and episodes always do, and every other
            // type shows them only if it is group-based.
            return when (content!!.type) {
                Type.CustomList -> false
                Type.Post -> true
                Type.Episode -> true
                else -> isContentTypeAGroupBasedType(content!!.type)
            }
        }

    override val loggedInUserIsAppAdmin: Boolean
        get() {
            return loggedInUserProvider.loggedInUser.isAdmin
        }

    private var _onClickMoreOptions: () -> Unit = {}
    // Members
    private val _membersCount = mutableStateOf("")
    override val showMembersCount: Boolean
        get() {
            // Member count and member button are tied to group-based types only.
            return isContentTypeAGroupBasedType(content!!.type)
        }

    override val showMemberButtonContent: Boolean
        get() {
            return isContentTypeAGroupBasedType(content!!.type)
        }

    private var _onClickMembersCount: () -> Unit = {}
    // Rating
    override val showRating: Boolean
        get() {
            // Every type except News shows the rating.
            return when (content!!.type) {
                Type.News -> false
                else -> true
            }
        }
    private val _rating = mutableStateOf("")
    private val _ratingCount = mutableStateOf("")
    private val _wholeStarsToShow = mutableIntStateOf(0)
    private val _halfStarsToShow = mutableIntStateOf(0)
    private val _emptyStarsToShow = mutableIntStateOf(0)
    private var _onClickRating: () -> Unit = {}
    override val showWatchedCount: Boolean
        get() {
            return when (content!!.type) {
                else -> true
            }
        }


    private val watchedCountState = mutableStateOf<String>("")
    /**
     * The watched button is shown for News only.
     */
    override val showWatchedButtonContent: Boolean
        get() = when(content!!.type){
            Type.News -> true
            else -> false
        }

    private val contentDetailAboutDescriptionState = mutableStateOf<String>("")
    /**
     * The about section is hidden for every type.
     */
    override val showAboutSection: Boolean
        get() = when(content!!.type){
            else -> false
        }

    // Matched by the position of the type in its enum
    override val showContentDetailAboutDescription: Boolean
        get() = when(content!!.type.ordinal){
            // Reordering or inserting entries in the Type enum changes which types show the
            // description, because the match uses ordinal values rather than names.
            3, 5, 7, 8, 10, 11, 12, 18 -> true
            else -> false
        }

    private val showAlternateColorState = mutableStateOf(false)
    private val contentDetailAboutVideoUrlState = mutableStateOf<String>("")
    private val showContentDetailAboutVideoState = mutableStateOf<Boolean>(false)
    private val contentDetailAboutTitleState = mutableStateOf<String>("")
    /**
     * Star is the only type that hides the about title; the other listed branches give the same
     * true as else.
     */
    override val showContentDetailAboutTitle: Boolean
        get() = when(content!!.type){
            Type.Agenda, Type.Course, Type.SmartCourse -> true
            Type.Book, Type.Charity, Type.Podcast -> true
            Type.Image, Type.Sermon -> true
            Type.Star -> false
            else -> true
        }

    private val contentDetailAboutSubtitleState = mutableStateOf<String>("")
    /**
     * News, Brand, Charity and Star hide the about subtitle; every other type shows it.
     */
    override val showContentDetailAboutSubtitle: Boolean
        get() = when(content!!.type){
            Type.Agenda, Type.Course, Type.SmartCourse -> true
            Type.Album, Type.Book, Type.Post -> true
            Type.Sermon, Type.Survey, Type.Webpage -> true
            Type.News, Type.Brand, Type.Charity, Type.Star -> false
            else -> true
        }

    private val contentDetailAboutEpisodeNumberState = mutableStateOf<String>("")
    private val showContentDetailAboutEpisodeNumberState = mutableStateOf<Boolean>(false)
    private val aboutVideoIsPlayingState = mutableStateOf<Boolean>(false)
    private val aboutVideoIsFullScreenState = mutableStateOf<Boolean>(false)
    private val showContentDetailVIPInfoState = mutableStateOf<Boolean>(false)
    private val contentDetailAboutTextState = mutableStateOf<String>("")
    private val showContentDetailAboutTextState = mutableStateOf<Boolean>(false)
    private val contentDetailAboutVIPIconUrlState = mutableStateOf<String>("")
    private val contentDetailAboutVIPNameState = mutableStateOf<String>("")
    private val contentDetailAboutVIPTitleState = mutableStateOf<String>("")
    /**
     * The about time line is shown for News only.
     */
    override val showContentDetailAboutTime: Boolean
        get() = when(content!!.type){
            Type.News -> true
            else -> false
        }

    /**
     * The CTA button needs a News item whose link URL is present and not blank.
     */
    override val showContentDetailAboutCTAButton: Boolean
        get() = when(content!!.type){
            Type.News -> {
                (!content!!.newsMetaData?.cta_linkto?.url.isNullOrBlank())
            }
            else -> false
        }

    override val contentDetailAboutCTAButtonText: String
        get() = when(content!!.type){
            Type.News -> {
                // The button label is the host part of the CTA link, so a link without a host,
                // such as a relative path or an empty value, yields an empty label.
                Uri.parse(content!!.newsMetaData?.cta_linkto?.url ?: "").host ?: ""
            }
            else -> ""
        }

    /**
     * Empty when the item has no news metadata or link, which matches the hidden button state
     * above.
     */
    override val contentDetailAboutCTALink: String
        get() = content!!.newsMetaData?.cta_linkto?.url ?: ""

    override val contentDetailAboutCTAValue: String
        get() = content!!.newsMetaData?.cta_linkto?.value ?: ""

    private val contentTabsState = mutableStateOf<List<ContentDetailTabType>>(listOf())
    private val contentTypeState = mutableStateOf<String>("")
    private val hardcodedCategoryAdsState = mutableStateOf<HardcodedCategoryAdResponse>(HardcodedCategoryAdResponse())
    private val showTabsState = mutableStateOf<Boolean>(false)
    /**
     * Compares the content type string stored by setShowUiElementsByContentType, so before the
     * first load the string is empty and this is false.
     */
    override val needsOrientationLockedToPortrait: Boolean
        get() = contentType == Constants.LIST_CONTENT_TYPE_NEWS
                    || contentType == Constants.LIST_CONTENT_TYPE_GROUPS
                        || contentType == Constants.LIST_CONTENT_TYPE_POST
                        || contentType == "influencer"

    private val typeContentDetailVMState = mutableStateOf<ITypeContentDetailVM?>(null)
    /**
     * Exposes the flow of itemPager, whose pages come from GameLevelSource.
     */
    override val questions: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow

    private val teleportUrlState = mutableStateOf<String?>("")
    private val hideStatCountsState = mutableStateOf<Boolean>(false)
    /**
     * The isRefreshing guard makes overlapping calls no-ops. It is cleared only inside the main
     * content callback, so if that callback never runs, later refresh calls are ignored too.
     */
    override fun refresh() {
        if (!isRefreshing) {
            isRefreshing = true

            // First refresh the application filters.
            scope.launch {
                // This finishes independently of the content load, so it may land after the Posts
                // tab has been built.
                applicationFilters = AppCommonApplication.getApplicationFilters().toMutableList()
            }

            //Clear out the activity cache.
            activityRepository?.clearCache()

            // -1 marks "no parent album". The parent loads on its own, so the series ids are
            // updated by whichever of the two requests returns last.
            var pendingParent = parentContentAlbumId != -1L
            var loadedContent: Content? = null
            // Worked order: if the parent answers first, pendingParent becomes false while
            // loadedContent is still null, so nothing runs there, and the content callback then
            // calls updateSeriesContentIds with the parent. If the content answers first, it
            // stores loadedContent and waits, and the parent callback then makes the call. Either
            // way it runs once with both values.
            if (parentContentAlbumId != -1L) {
                // The parent is always requested as an album, with supplemental id 0 and private
                // content allowed.
                contentProvider.getContent(parentContentAlbumId, 0, ClassNameApiMap.ALBUM.toString(), true, scope) { contentObj ->
                    parentContent = contentObj
                    pendingParent = false
                    loadedContent?.let { updateSeriesContentIds(it, contentObj) }
                }
            }

            //Call to get content.
            contentProvider.getContent(contentId, supplementalId, contentBackingType, needsPrivateContent, viewModelScope) { contentObj: Content ->
                content = contentObj

                // Header fields are copied straight from the freshly loaded item; the handle is
                // cleared on every load.
                contentDetailName = contentObj.title
                contentDetailHeaderImageUrl = contentObj.detailImage
                contentDetailHeaderProfileImageUrl = contentObj.coverImage
                // The header profile image and the logo both use the cover image.
                contentDetailHeaderLogoImageUrl = contentObj.coverImage
                contentDetailHandleName = ""
                contentDetailHeaderVideoUrl = content!!.videoUrl

                setContentDetailSubtitleByContentType(contentObj.contentType, contentObj)
                // The section is set here, before the first-load analytics further down, which tag
                // their events with it.
                setSectionByContentType(contentObj.contentType)

                isLiked = contentObj.isLiked
                likeCount = contentObj.likeCount.toString()

                isFavorited = contentObj.isFavorite
                sharedCount = contentObj.shareCount.toString()

                // Join state is set before updateTabs runs, because the group tab filtering reads
                // it.
                joinState = contentObj.joinState ?: JoinState.Unjoined
                watchedCount = contentObj.watchedCount.toString()

                favoritedCount = contentObj.favoriteCount.toString()

                commentsCount = contentObj.commentCount.toString()

                membersCount = contentObj.memberCount.toString()

                teleportUrl = contentObj.teleportUrl

                // The "#.#" pattern with rounding DOWN truncates to one decimal and drops a
                // trailing zero. Example: 3.79 gives "3.7" with 3 whole stars, 4.0 gives "4", and
                // a negative rating gives 0 whole stars through coerceAtLeast.
                val df = DecimalFormat("#.#")
                df.roundingMode = RoundingMode.DOWN

                val calculatedRating = contentObj.rating
                // Truncated to one decimal place.
                rating = df.format(calculatedRating).toString()
                // Determine the number of whole stars to show.
                wholeStarsToShow = floor(calculatedRating).toInt().coerceAtLeast(0)
                // The fractional part is only printed, because half stars are fixed at zero.
                val remainder = calculatedRating - floor(calculatedRating)
                println("remainder = $remainder")
                // Half stars are not shown.
                halfStarsToShow = 0
                // Empty stars fill the rest of the maximum: a 3.7 rating leaves RATING_MAX_STARS
                // minus 3 empty stars.
                emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)

                // Both branches use the same format; counts of zero or below are shown as 0, so -2
                // prints the same as 0.
                ratingCount = if (contentObj.ratingCount > 0) stringResourceProvider.getString(R.string.rating_count_format, contentObj.ratingCount) else stringResourceProvider.getString(R.string.rating_count_format, 0)

                // Set the audience ids.
                audienceIds = mutableListOf()

                // A series audience id of -1 is treated as no series audience.
                audienceIdForContent =
                    if (-1L != contentObj.audienceIdForSeries)
                        mutableListOf(contentObj.audienceIdForSeries)
                    else
                        mutableListOf()

                contentDetailAboutText = stringResourceProvider.getString(R.string.about)

                // Set up the about pane.
                contentDetailAboutTitle = setAboutTitleByContentType(contentObj.contentType, contentObj).orEmpty()
                contentDetailAboutSubtitle = contentObj.aboutSubtitle
                // The episode number label is formatted even for types that hide it; visibility is
                // decided separately.
                contentDetailAboutEpisodeNumber = stringResourceProvider.getString(R.string.format_episode_num, contentObj.episodeNumber)
                contentDetailAboutDescription = contentObj.description

                contentDetailAboutVideoUrl = contentObj.aboutVideoUrl

                contentDetailAboutVIPIconUrl = contentObj.starThumbPhoto
                contentDetailAboutVIPName = contentObj.starName
                contentDetailAboutVIPTitle = stringResourceProvider.getString(R.string.vip_title_star)

                // Runs after audienceIds was emptied above and before updateTabs, so the
                // type-specific audiences and filters are in place when the Posts tab is built.
                setShowUiElementsByContentType(contentObj.contentType)

                //Set up the show tab state.
                updateTabs()

                // The detail refresh helper runs in its own coroutine, so the callback continues
                // without waiting for it.
                scope.launch {
                    refreshDetails()
                }

                loadedContent = content
                // If the parent request is still pending, the parent callback makes this call
                // instead; see the pendingParent handshake above.
                if (!pendingParent) updateSeriesContentIds(content!!, parentContent)

                // Cleared here, inside the content callback, so a new refresh can start once this
                // load has been applied.
                isRefreshing = false

                // Viewed analytics are sent only on the first successful load, and opening a News
                // item counts as watching it; later refreshes skip both.
                if (!hasLoadedOnce) {
                    content!!.generateViewedAnalytics(section)

                    if (content!!.type.isTypeOf(Type.News)) {
                        watchedEpisode(content!!)
                    }
                }
                hasLoadedOnce = true
            }
        }
    }

    /**
     * Does nothing unless joinState is Joined. A joined user lacking the group audience is added
     * to it, using -1 when the content has no safe audience id. Every joined call then syncs the
     * user with the group owner's items and both group chat ids.
     */
    suspend fun checkIfJoinedUserHasGroupAudienceId(content: Content, loggedInUser: User) {
        // Check to make sure the user has the correct audience.
        if (joinState == JoinState.Joined) {
            // If we're joined, make sure the group audience is added for the user
            // and the user is synced with the group's related items.

            if (!loggedInUser.hasAudience(content.safeAudienceId ?: -1L)) {
                contentRepository?.addGroupAudienceToUsers(listOf(loggedInUser.id),
                    content.safeAudienceId ?: -1L)
            }

            contentRepository?.syncUserWithGroupRelatedItems(content.groupOwnerId,
                content.safeAudienceId ?: -1L,
                content.groupAudienceOperator,
                listOf(content.groupChatId, content.groupBroadcastChatId))
        }
    }
    /**
     * The per-type default tabs are computed right away; everything else runs in a coroutine. It
     * loads ad categories, turns them into tabs, applies the playlist and group rules, builds the
     * tab contents, publishes the list, resets every tab's paging, and finally reads settings from
     * the data store.
     */
    override fun updateTabs() {
        val defaultContentTypeTabs = getDefaultTabsForType(type = content!!.type).toList()
        var contentTabsList = defaultContentTypeTabs

        viewModelScope.launch {
            activityRepository?.clearCache()

            // A null ad response is replaced by an empty response, so the category list is empty
            // and the default tabs are used.
            hardcodedCategoryAds = adInfoProvider.getAdInformation(
                    categoryContentType = content!!.type, contentAsPlaylist = contentAsPlaylist
                ) ?: HardcodedCategoryAdResponse()

            // Only brands and charities get a logo background, taken from the ad info provider.
            contentDetailHeaderLogoBackgroundImageUrl = when (content!!.type) {
                    Type.Brand -> adInfoProvider.getBrandBackgroundImageUrl()
                    Type.Charity -> adInfoProvider.getCharityBackgroundImageUrl()
                    else -> ""
                }

            // Active categories are sorted by type and mapped to tab types, using the title when
            // the type is blank, and each tab takes the category title. Whatever fromString maps
            // to None is dropped.
            contentTabsList = hardcodedCategoryAds
                .categories.filter { value -> value.active }.sortedBy { it.type }
                .map { response ->
                    // Falls back to the title when the category has no type
                    val responseType = response.type
                    ContentDetailTabType.fromString(
                        if (!responseType.isNullOrBlank()) responseType else response.title ?: "",
                        stringResourceProvider
                    ).apply { tabTitle = response.title ?: "" }
                }.filter { tab -> tab != ContentDetailTabType.None }

            // Check if list is empty after processing
            if (contentTabsList.isEmpty()) {
                // With no usable categories, the per-type defaults are used minus None; for a
                // Post, [Comments, None, None] becomes [Comments]. The playlist and group rules
                // below do not apply on this path.
                contentTabsList = defaultContentTypeTabs.filter { tabType -> tabType != ContentDetailTabType.None }
            } else {
                // In playlist mode the Episodes tab is swapped for Playlist and all other tabs
                // keep their positions.
                if (contentAsPlaylist) {
                    contentTabsList = contentTabsList
                        .map { tab ->
                            if (tab == ContentDetailTabType.Episodes) ContentDetailTabType.Playlist else tab
                        }.toMutableList()
                }

                // Non-members get no tabs at all. Members lose Related, and also SubGroups when
                // the group has none; the Comments tab then depends on app config.
                if (isContentTypeAGroupBasedType(content!!.type)) {
                    // Group tabs are only shown to joined members
                    contentTabsList =
                        if (joinState != JoinState.Joined) mutableListOf()
                        else (content as IGroup).let { group ->
                            if (group.hasSubGroups()) {
                                contentTabsList.filterNot { tabType -> tabType == ContentDetailTabType.Related }
                            } else {
                                contentTabsList.filterNot { tabType -> tabType == ContentDetailTabType.SubGroups || tabType == ContentDetailTabType.Related }
                            }
                        }.toMutableList()

                    contentTabsList =
                        filteredTabsByGroupTypesShow(tabsList = contentTabsList).toMutableList()
                }
            }

            // Tab contents are built before the list is published, so the UI never sees a Posts
            // tab without its row content.
            buildTabContents(tabs = contentTabsList.toList())

            // The tab bar is hidden whenever the final list is empty, for example for a group the
            // user has not joined.
            showTabs = contentTabsList.isNotEmpty()
            this@ContentDetailsViewModel.contentTabs = contentTabsList.toMutableList()

            // Setting each index to -1 and reloading its paging makes the next buildTabContents
            // call create a new Posts source instead of reusing the old one.
            contentTabs.let { contentTabs ->
                contentTabs.forEach { tabType ->
                    tabType.rowContent.index = -1
                    tabType.rowContent.refreshLazyPagingItems()
                }
            }

            // These reads require a non-null Application; each one takes the first value emitted
            // by the settings data store.
            hideAudienceIdsSubtitle = SettingsProtocImpl.getSettingsDataStore(application!!)
                    .data.first().hideAudienceIdsSubtitleList

            brandBackgroundImageAssetUrl = SettingsProtocImpl.getSettingsDataStore(application)
                    .data.first().brandBackgroundImageAssetUrl

            charityBackgroundImageAssetUrl = SettingsProtocImpl.getSettingsDataStore(application)
                    .data.first().charityBackgroundImageAssetUrl
        }
    }

    /**
     * The app config flag counts as false when the repository or its response is missing. For
     * plain Group content it also drives the comment button, and when it is false the Comments tab
     * is removed.
     */
    private suspend fun filteredTabsByGroupTypesShow(tabsList: List<ContentDetailTabType>): List<ContentDetailTabType> {
        val shouldGroupTypesShowComments =
            applicationRepository?.getAppConfigResponse()
                ?.shouldGroupTypesShowComments ?: false

        if (content!!.type.isTypeOf(Type.Group)) showCommentButtonContent = shouldGroupTypesShowComments

        return if (shouldGroupTypesShowComments)
            tabsList
        else
            tabsList.filterNot { it == ContentDetailTabType.Comments }
    }

    /**
     * The raw type string is stored first because needsOrientationLockedToPortrait reads it. The
     * branch is then chosen from the loaded content's Type. In the else branch the group rule and
     * the post-prefix rule are checked separately, so both can apply.
     */
    fun setShowUiElementsByContentType(contentType: String) {
        this.contentType = contentType

        when (contentTypeType) {
            Type.CustomList -> {
                enableCustomListContentUi()
            }

            Type.Quiz -> {
                enableQuizContentUi()
            }

            Type.Episode -> {
                enableEpisodeContentUi()
            }

            Type.News -> {
                enableNewsContentUi()
            }

            Type.Brand -> {
                enableBrandsContentUi()
            }

            Type.Charity -> {
                enableCharitiesContentUi()
            }

            Type.Seasons -> {
                enableSeasonsContentUi()
            }

            Type.Series -> {
                enableSeriesContentUi()
            }

            Type.Star -> {
                enableStarContentUi()
            }

            Type.Category -> {
                enableCategoryContentUi()
            }

            else -> {
                if (isContentTypeAGroupBasedType(contentTypeType)) {
                    enableGroupsContentUi()
                }

                if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                    enableTextPostContentUi()
                }
            }
        }
    }

    /**
     * Only custom lists and quizzes have list items to load; each load runs in its own coroutine
     * and other types do nothing.
     */
    internal fun setupContentListItems(
        content: Content,
    ) {
        when (content.type) {
            Type.CustomList -> {
                viewModelScope.launch {
                    loadCustomListContentItems(
                        content = content
                    )
                }
            }

            Type.Quiz -> {
                viewModelScope.launch {
                    loadQuizContentItems(
                        content = content
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Each enable*ContentUi method copies the content's audience ids and sets a single
     * public-ownership filter. The methods differ only in which header, about and join flags they
     * switch, and they leave flags they do not mention as they were.
     */
    private fun enableEpisodeContentUi() {
        showContentDetailHeaderVideo = true
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }


    private fun enableStarContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutVideo = false
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableBrandsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        // Brands and charities show the about video only when the content has a non-empty about
        // video URL.
        showContentDetailAboutVideo = !content!!.aboutVideoUrl.isNullOrEmpty()
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableCharitiesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        showContentDetailAboutVideo = !content!!.aboutVideoUrl.isNullOrEmpty()
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }


    fun enableCategoryContentUi() {
        showContentDetailHeaderVideo = false
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    /**
     * Series also turn on the about text and the VIP block, whose values refresh() fills from the
     * star fields.
     */
    fun enableSeriesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutText = true
        showContentDetailVIPInfo = true
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableSeasonsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }
    //region Public Functions
    fun enableGroupsContentUi() {
        showContentDetailHeaderVideo = false
        // Owners do not get a join button; everyone else does.
        showJoinButtonContent = !content!!.isJoinableOwner
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableTextPostContentUi() {
        // Text posts show the header video only when they carry a non-blank video URL, and they
        // force the tab bar on.
        showContentDetailHeaderVideo = content!!.videoUrl.isNotBlank()
        showJoinButtonContent = false
        showContentDetailAboutEpisodeNumber = true
        showTabs = true
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }
    //endregion

    //region Private Functions
    private fun enableCustomListContentUi() {
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableNewsContentUi() {
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableQuizContentUi() {
        audienceIds = content!!.audienceIds.toMutableList()
        contentFilters = listOf("PUBLIC").toMutableList()
    }
    //endregion

    //region IContentDetailsViewModel

    fun setContentDetailSubtitleByContentType(contentType: String, content: Content) {
        // Both branches set the subtitle to the description, so the type currently makes no
        // difference.
        when (content.type) {
            Type.News -> {
                contentDetailSubtitle = content.description
            }
            else -> {
                contentDetailSubtitle = content.description
            }
        }
    }

    /**
     * The type comes from the string, not from content.type. For episodes, brands, charities,
     * seasons, stars and categories an empty about title becomes a localized default built from
     * the title. Other types return the about title of `content`, which in refresh() is the same
     * object as contentObj.
     */
    fun setAboutTitleByContentType(contentType: String, contentObj: Content): String? {
        val aboutTitle = content!!.aboutTitle
        return when (Content.getTypeFromContentType(contentType)) {
            Type.Episode, Type.Brand, Type.Charity, Type.Seasons, Type.Star, Type.Category -> {
                if (contentObj.aboutTitle.isNullOrEmpty()) {
                    stringResourceProvider.getString(
                        com.altazo.views.R.string.content_detail_default_about_title_format,
                        contentObj.title
                    )
                } else {
                    contentObj.aboutTitle
                }
            }
            else -> aboutTitle
        }
    }

    /**
     * The passed content is not used; the toggle acts on the view model's own content.
     */
    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        likeUnlikeContent(context, completionBlock)
    }

    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        favoriteUnfavoriteContent(context, completionBlock)
    }

    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runShare(content, context, completionBlock)
        }
    }

    /**
     * Navigation to the comments screen happens first; the comment helper and the completion block
     * then run in the view model scope.
     */
    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        navigationSettings.toComments(
            CommentsParameters(
                contentId = content.id,
                section = section,
                type = content.type
            )
        )
        scope.launch {
            runComment(completionBlock)
        }
    }

    /**
     * Join, leave and flag each hand the passed content and context to their helper in a
     * coroutine.
     */
    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runJoinGroup(content, context, completionBlock)
        }
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runLeaveGroup(content, context, completionBlock)
        }
    }

    override fun performFlagContent(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            runFlagContent(content, context, completionBlock)
        }
    }
    //endregion

    //region IWorksOnLikable, IWorksOnFavoritable
    fun likeUnlikeContent(context: Context, completionBlock: suspend () -> Unit = {}) {

        // The current like flag picks the action. A failure shows an alert with the content title.
        // A like success sends analytics and launches the follow-up separately, so completionBlock
        // does not wait for it. On every outcome the UI flag and count are then copied back from
        // the content.
        viewModelScope.launch {

            //run async
            if (content!!.isLiked == false) {
                //perform like action
                if (!content!!.performLike(contentRepository!!)) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_like_thing_format, content!!.title)
                    )
                } else {
                    //Generate like analytics
                    content!!.generateLikedAnalytics(section)
                    //perform follow up
                    viewModelScope.launch {
                        runLikeFollowUp()
                    }
                }
            } else {
                //perform unlike action
                if (content!!.performUnLike(contentRepository!!) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unlike_thing_format, content!!.title)
                    )
                } else {
                    //Generate unlike analytics
                    content!!.generateUnlikedAnalytics(section)
                }
            }

            isLiked = content!!.isLiked
            likeCount = content!!.likeCount.toString()

            completionBlock()
        }

    }

    /**
     * Same flow as liking: the favorite flag picks the action, failures alert, and successful
     * favorites launch their follow-up separately. The shown flag and favorited count are copied
     * back from the content afterwards.
     */
    fun favoriteUnfavoriteContent(context: Context, completionBlock: suspend () -> Unit = {}) {
        viewModelScope.launch {

            //run async
            if (content!!.isFavorite == false) {
                //perform favorite action
                if (!content!!.performFavorite(contentRepository!!)) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_favorite_thing_format, content!!.title)
                    )
                } else {
                    //Generate favorited analytics
                    content!!.generateFavoritedAnalytics(section)
                    //perform follow up
                    viewModelScope.launch {
                        runFavoriteFollowUp()
                    }
                }
            } else {
                //perform unfavorite action
                if (content!!.performUnFavorite(contentRepository!!) == false) {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unfavorite_thing_format, content!!.title)
                    )
                } else {
                    //Generate unfavorited analytics
                    content!!.generateUnfavoritedAnalytics(section)
                }
            }

            isFavorited = content!!.isFavorite
            favoritedCount = content!!.favoriteCount.toString()

            completionBlock()
        }
    }
    //endregion


    // Loads the ids of the current playlist or series once, then moves on to the next series
    // when the current one has been played through.
    private fun updateSeriesContentIds(content: Content, parentContent: Content? = null) {
        // Example: with ids [5, 8, 9] and current id 9 the index becomes 3, which equals the size,
        // so the next series is fetched. An id missing from the list gives indexOf -1 and index 0,
        // the first item. If the series lookup returns early, the index stays -1 and no next
        // series is fetched.
        viewModelScope.launch {
            if (nextInSeriesIndex == -1) {
                if (parentContent != null && contentAsPlaylist) {
                    getVideosForThisPlaylist(content, parentContent)
                } else {
                    getVideosForThisSeries(this@ContentDetailsViewModel.content!!)
                }
            }
            if (nextInSeriesIndex >= seriesContentAlbumIds.size) {
                proceedAsPlaylist = false
                getNextSeries(
                    this@ContentDetailsViewModel.content!!
                )
            }
        }
    }

    /**
     * Playlist order comes from the parent list's ids, and the next index is the position after
     * the current album. An album not in the list gives index 0.
     */
    private suspend fun getVideosForThisPlaylist(
        content: Content,
        parentContent: Content?
    ) {
        if (parentContent != null) {
            seriesContentAlbumIds = parentContent.customListMetadata.listIds.toTypedArray()

            val nextContent: Int = seriesContentAlbumIds.indexOf(content.albumId) + 1
            nextInSeriesIndex = nextContent
        }
    }

    /**
     * Content without a series audience keeps the index at -1. Otherwise the ordered episode ids
     * are fetched, with empty filters sent as null, and the next index is the one after the
     * current content id.
     */
    private suspend fun getVideosForThisSeries(content: Content) {
        if (content.audienceIdForSeries == -1L) return
        val list =
            contentRepository
                ?.fetchAllEpisodeIdsForSeriesOrdered(
                    content.audienceIdForSeries,
                    contentFilters.ifEmpty { null },
                ) ?: emptyList()

        val nextContent: Int = list.indexOf(contentId) + 1
        nextInSeriesIndex = nextContent
        seriesContentAlbumIds = list.toTypedArray()
    }

    /**
     * Opens the content's existing chat directly, with no user ids, and uses the title and group
     * image as placeholders while it loads.
     */
    override fun navigateToChat(content: Content) {
        navigationSettings.toConversation(
            DefaultNavigateToConversationParameters(
                chatId = content.chatId,
                chatType = content.contentType,
                contentId = content.id,
                userIds = emptyList(),
                placeholderTitle = content.title,
                placeholderImageUrl = content.groupImageUrl,
                sendHeyyepLinkAtStartup = false,
            )
        )
    }

    /**
     * Looks up the group's broadcast chat under the app owner account, using -1 when no id is
     * available. An existing chat is synced with new audience members using its stored operator,
     * defaulting to OR. Otherwise a new chat is created, and when valid its id is saved on the
     * group through an update. The dialog is then hidden and the conversation opened with whatever
     * chat resulted, which may be an empty Chat.
     */
    override fun navigateToBroadcastChat(content: Content) {
        scope.launch {
            showLoadingDialog = true
            val accountId: Long = applicationRepository?.getAppOwnerAccountId() ?: -1L
            val classId = content.albumId.toString()
            var chat =
                chatRepository?.findGroupChat(
                    accountId,
                    classId,
                    Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST,
                    content.contentOwner!!.id == accountId,
                )

            if (chat != null) {
                val chatCurrentMetadata =
                    Altazo.getInstance().gson.fromJson(chat.metaData, ChatDataModel::class.java)
                chatRepository!!.syncChatWithNewAudienceMembers(
                    content.contentOwner!!.id,
                    chat.id,
                    chatCurrentMetadata.audienceOperator ?: AudienceOperator.OR,
                )
            } else {
                // No broadcast chat exists yet: create one, attach it to the content
                // and then open it.
                val broadcastChatData =
                    ChatDataModel(
                        audienceOperator = AudienceOperator.OR,
                        albumAudienceId = content.safeAudienceId,
                    )
                val metaData = Altazo.getInstance().gson.toJson(broadcastChatData)
                val newchat =
                    chatRepository?.createBroadcastChat(
                        content.contentOwner!!.id,
                        "${content.title}_$classId",
                        emptyList(),
                        AudienceOperator.OR,
                        metaData,
                        content.albumId,
                        ClassNameApiMap.ALBUM,
                    )
                chat = newchat ?: Chat()

                if (chat.isValid()) {
                    content.groupBroadcastChatId = chat.id

                    val lastLocation = AppCommonApplication.lastLocation
                    contentRepository!!.performUpdateGroup(
                        content as IGroup,
                        location = lastLocation,
                        accountId = content.contentOwner!!.id,
                    )
                }
            }
            showLoadingDialog = false

            navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    chatId = chat.id,
                    chatType = chat.chatType,
                    contentId = content.groupId,
                    userIds = emptyList(),
                    placeholderTitle = content.title,
                    placeholderImageUrl = content.groupImageUrl,
                    sendHeyyepLinkAtStartup = false,
                    createAsBroadcastChat = true,
                )
            )
        }
    }

    /**
     * The about video forces full screen by itself; the header video does so only in landscape
     * orientation.
     */
    override fun isFullScreen(orientationState: Int): Boolean =
        aboutVideoIsFullScreen ||
                (showContentDetailHeaderVideo &&
                        orientationState == Configuration.ORIENTATION_LANDSCAPE)

    /**
     * The about video wins when it is the one in full screen; otherwise the header video URL is
     * returned.
     */
    override fun fullScreenVideoUrl(): String =
        if (aboutVideoIsFullScreen) {
            contentDetailAboutVideoUrl
        } else {
            contentDetailHeaderVideoUrl
        }

    /**
     * Unknown landing names map to Episodes, and a tab type missing from the list falls back to
     * page 0. Example: "feedTab" with tabs [Comments, Feed] returns 1.
     */
    override fun initialLandingPage(): Int {
        val initialPageType =
            when (landingViewName) {
                "commentsTab" -> ContentDetailTabType.Comments
                "relatedTab" -> ContentDetailTabType.Related
                "seriesTab" -> ContentDetailTabType.Series
                "feedTab" -> ContentDetailTabType.Feed
                else -> ContentDetailTabType.Episodes
            }
        val index = contentTabs.indexOfFirst {
            it == initialPageType
        }
        return if (index == -1) 0 else index
    }

    /**
     * The next screen gets seriesIndex one past the item it plays, so its own next item is ready
     * without a lookup. Parent and playlist arguments are passed only while proceedAsPlaylist
     * holds; otherwise the parent is -1 and playlist mode is off.
     */
    override fun playNextVideo() {
        if (hasNextVideo()) {
            val mediaId = seriesContentAlbumIds[nextInSeriesIndex]
            navigationSettings.toContentDetail(
                ContentDetailParameters(
                    contentAlbumId = mediaId,
                    contentType = content!!.contentType,
                    landingViewName = landingViewName,
                    seriesIndex =  nextInSeriesIndex + 1,
                    seriesContentAlbumIds =  if (proceedAsPlaylist)
                        parentContent?.customListMetadata?.listIds?.toTypedArray() ?: emptyArray()
                    else
                        seriesContentAlbumIds,
                    parentContentAlbumId = if (proceedAsPlaylist)
                        parentContentAlbumId
                    else
                        -1,
                    contentAsPlaylist = if (proceedAsPlaylist)
                        contentAsPlaylist
                    else
                        false
                )
            )
        }
    }

    /**
     * True only for an index that is not -1 and below the list size. Example: index 2 with 3 ids
     * is true, and index 3 is false.
     */
    override fun hasNextVideo(): Boolean {
        val nextIndex =
            if (nextInSeriesIndex != -1 && nextInSeriesIndex < seriesContentAlbumIds.size) {
                nextInSeriesIndex
            } else {
                -1
            }
        return nextIndex != -1
    }
    /**
     * The album and series audience lists always hold one element, so their takeIf never yields
     * null; only the filters can be sent as null. An empty result leaves the index and ids as they
     * were.
     */
    private suspend fun getNextSeries(content: Content) {
        val episodes = contentRepository?.fetchAllEpisodeIdsForNextSeriesOrdered(content.categoryIds, listOf(content.albumId).takeIf { it.isNotEmpty() }, listOf(content.audienceIdForSeries).takeIf { it.isNotEmpty() }, contentFilters.takeIf { it.isNotEmpty() })?: emptyList()
        if (episodes.isNotEmpty()) {
            nextInSeriesIndex = (episodes.indexOf(contentId) + 1)
            seriesContentAlbumIds = episodes.toTypedArray()
        }
    }

    /**
     * Titles are resolved from string resources on each call. Types not listed get no default
     * tabs, and the Post defaults include None twice.
     */
    fun getDefaultTabsForType(type: Type): List<ContentDetailTabType> {
        val defaultTabs: MutableList<ContentDetailTabType> = when (type) {
            Type.Post -> mutableListOf(
                ContentDetailTabType.Comments,
                ContentDetailTabType.None,
                ContentDetailTabType.None
            )
            Type.Quiz -> mutableListOf(
                ContentDetailTabType.UpNext,
                ContentDetailTabType.Comments
            )
            Type.CustomList -> mutableListOf(
                ContentDetailTabType.Comments,
                ContentDetailTabType.Feed
            )
            else -> mutableListOf()
        }

        return defaultTabs.apply {
            forEach {
                it.tabTitle = stringResourceProvider.getString(it.title)
            }
        }
    }

    /**
     * Only the Posts tab gets work here. Its category is matched case-insensitively by type
     * against the Posts tab title. Group content prefers its posting audiences when there are any
     * and adds public and private ownership filters. The row content is created only when the
     * tab's index is -1, so existing row content is kept otherwise.
     */
    fun buildTabContents(tabs: List<ContentDetailTabType>) {
        tabs.forEachIndexed { index, contentDetailTabType ->
            when(contentDetailTabType) {
                ContentDetailTabType.Posts -> {
                    val category = hardcodedCategoryAds.categories.firstOrNull {
                        it.type.compareTo(ContentDetailTabType.Posts.tabTitle, ignoreCase = true) == 0
                    } ?: HardcodedCategoryResponse()

                    LogCat.d("ActivityPostTab", "Section is valid? ${category.isValid()}")
                    var audienceIds = this.audienceIds.toList()
                    val filterTypes = category.filters.toMutableList()
                    if (Content.isContentTypeAGroupBasedType(content!!.type)) {
                        if (content!!.audienceIdsForPosting.isNotEmpty()) {
                            audienceIds = content!!.audienceIdsForPosting.toMutableList()
                        }
                        filterTypes.addAll(listOf(Ownership.PUBLIC.toString(), Ownership.PRIVATE.toString()))
                    }
                    LogCat.d("ActivityPostTab", "Post Tab Index: ${tabs[index].rowContent.index}")
                    if (tabs[index].rowContent.index == -1) {

                        LogCat.d("ActivityPostTab", "Creating a new search for Post...")
                        tabs[index].rowContent = ContentDetailRowContent(
                            index = 0,
                            loggedInUserId = loggedInUserId,
                            audienceIds = audienceIds,
                            applicationFilters = applicationFilters,
                            filters = filterTypes,
                            feedSource = { FeedSource(activityRepository!!, loggedInUserId) },
                            contentType = Constants.LIST_CONTENT_TYPE_TEXTPOST_WILDCARD,
                            listContentHeaderTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            showHeader = true,
                            createdContent = contentRepository?.createdContent,
                            activityRepository = activityRepository!!,
                            hardcodedCategoryResponse = category
                        )
                    }
                }
                ContentDetailTabType.None -> {

                }
                ContentDetailTabType.Episodes -> {

                }
                ContentDetailTabType.Feed -> {

                }
                ContentDetailTabType.Locations -> {

                }
                ContentDetailTabType.Comments -> {

                }
                ContentDetailTabType.About -> {

                }
                ContentDetailTabType.Playlist -> {

                }
                ContentDetailTabType.SubGroups -> {

                }
                ContentDetailTabType.Related -> {

                }
                ContentDetailTabType.Series -> {

                }
                ContentDetailTabType.Seasons -> {

                }
                ContentDetailTabType.Star -> {

                }
                ContentDetailTabType.UpNext -> {

                }
            }
        }
    }

    override fun initTagsOptions() {
        // @
        val pattern = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*\$")
        val style = SpanStyle(
            color = Color.Blue,

        )

        tagSymbols.add(
            TagOptions(
                '@',
                pattern,
                ::searchUsersSource,
                style
            )
        )

        // #
        val style1 = SpanStyle(
            fontWeight = FontWeight.Bold
        )
        tagSymbols.add(
            TagOptions(
                '#',
                Regex("(?:^|\\s)#([^\\s#]+)\\s*\$"),
                ::searchHashTagsSource,
                style1
            )
        )
    }

    /**
     * Returns at most 20 connections matching the keyword across friends, contacts, followers and
     * following. The title prefers the handle; the subtitle is the name when a handle exists and
     * empty otherwise, so a blank handle gives the name as title with no subtitle.
     */
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        return connectionRepository!!.fetchConnectionListByName(
            keyword = tag,
            accountId = loggedInUserProvider.loggedInUser.id,
            start = 0,
            limit = 20,
            filters = listOf(ConnectionApiMap.FRIENDS, ConnectionApiMap.CONTACT, ConnectionApiMap.FOLLOWER, ConnectionApiMap.FOLLOWING),
            location = AppCommonApplication.lastLocation
        ).map { connection ->
            TagSpotterSuggestion(
                title = connection.handle.takeIf { it.isNotBlank() } ?: connection.name,
                subtitle = connection.handle.takeIf { it.isBlank() }?.let { "" } ?: connection.name,
                imageUrl = connection.photoUrl
            )
        }
    }

    /**
     * Hashtag suggestions: audiences of the hashtag type whose name matches "#" + tag. With no
     * audience repository or no result the list is empty.
     */
    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
        return audienceRepository?.searchAudience(
            loggedInUserProvider.loggedInUser.id,
            keyword = "#$tag",
            audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG
        )?.map { audienceResponse ->
            TagSpotterSuggestion(
                title = audienceResponse.name,
                subtitle = audienceResponse.description
            )
        } ?: emptyList()
    }

}
