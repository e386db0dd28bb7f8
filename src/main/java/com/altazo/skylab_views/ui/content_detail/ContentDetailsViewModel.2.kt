package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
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
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.utility.navigation.defaults.MembersListParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import javax.inject.Inject

/**
 * Content detail screen state. Most fields are Compose state so the UI recomposes on change. The
 * init block reads navigation arguments before calling refresh(), so the first load sees the
 * requested id.
 */
class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,

    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val adInfoProvider: IAdInfoProvider,
    private val contentRepository: ContentRepository?,
    private val skylabContentRepository: com.altazo.white_label.repository.ContentRepository?,

    private val connectionRepository: ConnectionRepository?,
    private val chatRepository: ChatRepository?,
    private val activityRepository: ActivityRepository?,
    private val accountRepository: AccountRepository?,
    private val applicationRepository: ApplicationRepository?,
    private val commentRepository: CommentRepository?,
    private val adRepository: AdRepository?,
    private val customListRepository: CustomListRepository?,
    private val rankingRepository: RankingRepository?,
    private val application: Application?,
    private val whiteLabelRepository: WhiteLabelRepository?,
    private val actionTasksRepository: ActionTasksRepository?,
    private val skylabActivityRepository: SkylabActivityRepository?,
    private val audienceRepository: AudienceRepository?,
    private val gson: Gson,

    savedStateHandle: SavedStateHandle
) : IContentDetailsViewModel, ViewModel(),

    IViewModelRefreshable,
    IViewModelShowLoadingDialog,
    IViewModelSetGetResults,
    IViewModelShowAlertDialog {

    /**
     * Holds -1 until the init block reads "episode_album_id", and stays -1 when that argument is
     * absent.
     */
    private val contentIdDelegate: MutableLongState = mutableLongStateOf(-1L)
    override var contentId by contentIdDelegate

    var landingViewName = "seriesTab"

    /**
     * A placeholder with id -1 keeps content non-null before the first load, so readers need no
     * null checks.
     */
    private val contentDelegate: MutableState<Content> = mutableStateOf(Content(-1L))
    override var content
        get() = contentDelegate.value
        set(value) {
            contentDelegate.value = value
        }

    override var onBack: () -> Unit
        get() = _onBack
        set(value) {
            _onBack = value
        }
    /**
     * This is a plain var, not Compose state. Assigning a new callback does not recompose, and
     * readers pick it up on their next access.
     */
    private var _onBack: () -> Unit = {}

    private val hasLoadedOnceDelegate: MutableState<Boolean> = mutableStateOf(false)
    override var hasLoadedOnce by hasLoadedOnceDelegate

    private val commentTextDelegate: MutableState<AnnotatedString> = mutableStateOf(AnnotatedString(""))
    override var commentText by commentTextDelegate

    private val editingCommentDelegate = mutableStateOf(false)
    override var editingComment: Boolean by editingCommentDelegate
    private val editCommentDelegate = mutableStateOf<Any?>(null)
    override var editComment: Any? by editCommentDelegate
    private val deletedCommentDelegate = mutableStateOf<Any?>(null)
    override var deletedComment: Any? by deletedCommentDelegate
    private val requiresRefreshDelegate = mutableStateOf(false)
    override var requiresRefresh: Boolean by requiresRefreshDelegate
    private val deletedActivityDelegate = mutableStateOf<Any?>(null)
    override var deletedActivity: Any? by deletedActivityDelegate

    override var section: Section
        get() = _section
        set(value) {
            _section = value
        }
    private var _section: Section = Section.Undefined

    override var hideAudienceIdsSubtitle: List<Long>
        get() = _hideAudienceIdsSubtitle
        set(value) {
            _hideAudienceIdsSubtitle = value
        }
    private var _hideAudienceIdsSubtitle = listOf<Long>()

    private val brandBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")
    override var brandBackgroundImageAssetUrl by brandBackgroundImageAssetUrlDelegate
    private val charityBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")
    override var charityBackgroundImageAssetUrl by charityBackgroundImageAssetUrlDelegate

    private val hasWatchedDelegate = mutableStateOf(false)
    override var hasWatched by hasWatchedDelegate
    private val isResumingDelegate = mutableStateOf(false)
    override var isResuming by isResumingDelegate

    override val onClickPostButton: () -> Unit = {}

    private val hasPlayedAudioDelegate = mutableStateOf(false)
    override var hasPlayedAudio by hasPlayedAudioDelegate
    private val hasPlayedVideoDelegate = mutableStateOf(false)
    override var hasPlayedVideo by hasPlayedVideoDelegate

    override var onScrollDeltaChanged: (Float) -> Unit
        get() = _onScrollDeltaChanged
        set(value) {
            _onScrollDeltaChanged = value
        }
    private var _onScrollDeltaChanged: (Float) -> Unit = { _ -> }

    /**
     * The map sits inside State, so reassigning the property notifies observers. Editing entries
     * of the same map in place does not, because the State's reference stays the same.
     */
    private val additionalCollapsableHeightsDelegate = mutableStateOf(mutableMapOf<Any, Float>())
    override var additionalCollapsableHeights by additionalCollapsableHeightsDelegate

    private val collapsablesDelegate = mutableStateOf(mutableMapOf<Any, Float>())
    override var collapsables: MutableMap<Any, Float> by collapsablesDelegate

    private val scrollScaleFactorDelegate =
        mutableFloatStateOf(1f)

    override var scrollScaleFactor by scrollScaleFactorDelegate

    /**
     * Unbounded until real measurements are assigned. Code that reads maxWidth or maxHeight must
     * allow for Constraints.Infinity.
     */
    private val maximumConstraintsDelegate: MutableState<Constraints> =
        mutableStateOf(
            Constraints(
                minWidth = 0,
                maxWidth = Constraints.Infinity,
                minHeight = 0,
                maxHeight = Constraints.Infinity
            )
        )
    override var maximumConstraints: Constraints by maximumConstraintsDelegate

    private val profileImageDelegate = mutableStateOf("")
    override var profileImage by profileImageDelegate // loggedInUser profile image

    private val profileIdDelegate = mutableLongStateOf(-1L)
    override var profileId by profileIdDelegate

    override var toProfile: (Long) -> Unit = {}

    private val contentDetailNameDelegate = mutableStateOf("")
    override var contentDetailName: String by contentDetailNameDelegate

    private val contentDetailHandleNameDelegate = mutableStateOf("")
    override var contentDetailHandleName: String by contentDetailHandleNameDelegate

    private val showContentDetailHandleNameDelegate = mutableStateOf(false)
    override var showContentDetailHandleName by showContentDetailHandleNameDelegate

    private val contentIsVerifiedDelegate = mutableStateOf(false)
    override var contentIsVerified by contentIsVerifiedDelegate

    private val contentDetailSubtitleDelegate = mutableStateOf("")
    override var contentDetailSubtitle by contentDetailSubtitleDelegate

    private val contentDetailHeaderImageUrlDelegate = mutableStateOf("")
    override var contentDetailHeaderImageUrl by contentDetailHeaderImageUrlDelegate

    private val contentDetailHeaderProfileImageUrlDelegate = mutableStateOf("")
    override var contentDetailHeaderProfileImageUrl by contentDetailHeaderProfileImageUrlDelegate

    private val contentDetailHeaderLogoBackgroundImageUrlDelegate = mutableStateOf("")
    override var contentDetailHeaderLogoBackgroundImageUrl by contentDetailHeaderLogoBackgroundImageUrlDelegate

    private val contentDetailHeaderLogoImageUrlDelegate = mutableStateOf("")
    override var contentDetailHeaderLogoImageUrl by contentDetailHeaderLogoImageUrlDelegate

    private val contentDetailHeaderVideoUrlDelegate = mutableStateOf("")
    override var contentDetailHeaderVideoUrl by contentDetailHeaderVideoUrlDelegate

    private val showContentDetailHeaderVideoDelegate = mutableStateOf(false)
    override var showContentDetailHeaderVideo by showContentDetailHeaderVideoDelegate

    private val showContentDetailContentListDelegate = mutableStateOf(false)
    override var showContentDetailContentList by showContentDetailContentListDelegate

    /**
     * This initializer runs during construction, before the init block, so getActivityRepository()
     * is called with the navigation arguments not yet read. The contentSource lambda delays
     * getContentRepository() until a source is built, and its !! throws NullPointerException if
     * that returns null.
     */
    override var contentListItems: ContentDetailRowContent = ContentDetailRowContent(
        row = 0,
        hardcodedCategory = HardcodedCategoryResponse(),
        activityRepository = getActivityRepository(),
        contentSource = {
            ContentSource(
                contentRepository = getContentRepository()!!
            )
        }
    )

    private val isLikedDelegate = mutableStateOf(false)
    override var isLiked: Boolean by isLikedDelegate

    private val likeCountDelegate = mutableStateOf("0")
    override var likeCount: String by likeCountDelegate

    private val isFavoritedDelegate = mutableStateOf(false)
    override var isFavorited: Boolean by isFavoritedDelegate

    private val sharedCountDelegate = mutableStateOf("0")
    override var sharedCount: String by sharedCountDelegate

    private val joinStateDelegate = mutableStateOf<JoinState>(JoinState.Unjoined)
    override var joinState: JoinState by joinStateDelegate

    private val showJoinButtonContentDelegate = mutableStateOf(false)
    override var showJoinButtonContent: Boolean by showJoinButtonContentDelegate

    private val commentsCountDelegate = mutableStateOf("0")
    override var commentsCount: String by commentsCountDelegate

    private val showCommentButtonContentDelegate = mutableStateOf(true)
    override var showCommentButtonContent: Boolean by showCommentButtonContentDelegate

    override var onClickCommentsCount: () -> Unit
        get() = _onClickCommentsCount
        set(value) {
            _onClickCommentsCount = value
        }
    private var _onClickCommentsCount: () -> Unit = {}

    private val userFollowersCountDelegate = mutableStateOf("0")
    override var userFollowersCount: String by userFollowersCountDelegate

    override var onClickFollowersCount: () -> Unit
        get() = _onClickFollowersCount
        set(value) {
            _onClickFollowersCount = value
        }
    private var _onClickFollowersCount: () -> Unit = {}

    val favoritedCountDelegate = mutableStateOf("0")
    override var favoritedCount by favoritedCountDelegate

    override var onClickFavoritedCount: () -> Unit
        get() = _onClickFavoritedCount
        set(value) {
            _onClickFavoritedCount = value
        }
    private var _onClickFavoritedCount: () -> Unit = {}

    override var onClickMoreOptions: () -> Unit
        get() = _onClickMoreOptions
        set(value) {
            _onClickMoreOptions = value
        }
    private var _onClickMoreOptions: () -> Unit = {}

    private val membersCountDelegate = mutableStateOf("0")
    override var membersCount: String by membersCountDelegate

    override var onClickMembersCount: () -> Unit
        get() = _onClickMembersCount
        set(value) {
            _onClickMembersCount = value
        }
    /**
     * content.id is read when the click happens, not when this lambda is created, so it follows
     * whatever content was loaded last.
     */
    private var _onClickMembersCount: () -> Unit = {
        getNavigationSettings().toMembersList.invoke(
            MembersListParameters(content.id, 0)
        )
    }

    /**
     * The defaults describe a full rating before load: "5.0" with RATING_MAX_STARS whole stars and
     * no half or empty stars. Change these together.
     */
    private val ratingDelegate = mutableStateOf("5.0")
    override var rating: String by ratingDelegate

    private val ratingCountDelegate = mutableStateOf("")
    override var ratingCount: String by ratingCountDelegate

    private val wholeStarsToShowDelegate = mutableIntStateOf(Constants.RATING_MAX_STARS)
    private val halfStarsToShowDelegate = mutableIntStateOf(0)
    private val emptyStarsToShowDelegate = mutableIntStateOf(0)
    override var wholeStarsToShow: Int by wholeStarsToShowDelegate
    override var halfStarsToShow: Int by halfStarsToShowDelegate
    override var emptyStarsToShow: Int by emptyStarsToShowDelegate

    override var onClickRating: () -> Unit
        get() = _onClickRating
        set(value) {
            _onClickRating = value
        }
    /**
     * contentId and contentBackingType are read at click time. contentBackingType is declared
     * further down, but it is set by the time any click can run.
     */
    private var _onClickRating: () -> Unit = {
        getNavigationSettings().toRating.invoke(
            RatingParameters(
                id = contentId,
                backingType = contentBackingType
            )
        )
    }

    private val watchedCountDelegate = mutableStateOf("0")
    override var watchedCount: String by watchedCountDelegate

    override var onClickWatchedCount: () -> Unit
        get() = _onClickWatchedCount
        set(value) {
            _onClickWatchedCount = value
        }
    private var _onClickWatchedCount: () -> Unit = {}

    private val contentDetailAboutDescriptionDelegate = mutableStateOf("")
    override var contentDetailAboutDescription: String by contentDetailAboutDescriptionDelegate

    private val showAlternateColorDelegate = mutableStateOf(false)
    override var showAlternateColor by showAlternateColorDelegate

    private val contentDetailAboutVideoUrlDelegate = mutableStateOf("")
    override var contentDetailAboutVideoUrl by contentDetailAboutVideoUrlDelegate

    private val showContentDetailAboutVideoDelegate = mutableStateOf(false)
    override var showContentDetailAboutVideo: Boolean
        get() = showContentDetailAboutVideoDelegate.value
        set(value) {
            showContentDetailAboutVideoDelegate.value = value
        }

    private val contentDetailAboutTitleDelegate = mutableStateOf("")
    override var contentDetailAboutTitle by contentDetailAboutTitleDelegate

    private val contentDetailAboutSubtitleDelegate = mutableStateOf("")
    override var contentDetailAboutSubtitle by contentDetailAboutSubtitleDelegate

    private val contentDetailAboutEpisodeNumberDelegate = mutableStateOf("")
    override var contentDetailAboutEpisodeNumber:String by contentDetailAboutEpisodeNumberDelegate

    private val showContentDetailAboutEpisodeNumberDelegate = mutableStateOf(false)
    override var showContentDetailAboutEpisodeNumber: Boolean by showContentDetailAboutEpisodeNumberDelegate

    private val aboutVideoIsPlayingDelegate = mutableStateOf(false)
    override var aboutVideoIsPlaying: Boolean by aboutVideoIsPlayingDelegate

    private val aboutVideoIsFullScreenDelegate = mutableStateOf(false)
    override var aboutVideoIsFullScreen: Boolean by aboutVideoIsFullScreenDelegate

    /**
     * Album unless the "content_backing_type" argument says otherwise. The rating screen receives
     * this value.
     */
    private var contentBackingType: String = ClassNameApiMap.ALBUM.toString()

    /**
     * The logged-in user fields are set first, then the navigation arguments, and refresh() and
     * initTagsOptions() run last so they see the final argument values. For "series_list",
     * "[12,34]" gives [12, 34], and a missing or "[]" value gives an empty array because split's
     * empty piece is filtered out. Each piece goes to toLong() untrimmed, so "[12, 34]" throws
     * NumberFormatException on " 34", as does any non-numeric entry.
     */
    init {
        profileId = getLoggedInUserProvider().loggedInUser.id
        loggedInUserId = getLoggedInUserProvider().loggedInUser.id
        profileImage = getLoggedInUserProvider().loggedInUser.photoUrl

        // Navigation arguments passed in through the saved state
        contentId = savedStateHandle.get<Long>("episode_album_id") ?: -1L
        // Falls back to the same "seriesTab" default the property starts with.
        landingViewName = savedStateHandle.get<String>("landing_view_name") ?: "seriesTab"
        // -1 stands for no position in a series.
        nextInSeriesIndex = savedStateHandle.get<Int>("series_index") ?: -1
        // series_list holds the album ids as a bracketed, comma-separated list
        seriesContentAlbumIds = (savedStateHandle.get<String>("series_list") ?: "")
            .removeSurrounding("[", "]")
            .split(",")
            .filter { !it.isNullOrEmpty() }
            .map { it.toLong() }
            .toTypedArray()
        // The boolean arguments default to false when absent.
        needsPrivateContent = savedStateHandle.get<Boolean>("needs_private_content") ?: false
        parentContentAlbumId = savedStateHandle.get<Long>("parent_content_album_id") ?: -1L
        contentAsPlaylist = savedStateHandle.get<Boolean>("content_as_playlist") ?: false
        // Both flags start equal. Only contentAsPlaylist records what navigation asked for, so
        // proceedAsPlaylist can be changed later without losing that.
        proceedAsPlaylist = contentAsPlaylist
        contentBackingType = savedStateHandle.get<String>("content_backing_type") ?: ClassNameApiMap.ALBUM.toString()
        // -1 when no supplemental id was passed.
        supplementalId = savedStateHandle.get<Long>("content_supplemental_id") ?: -1L

        // This must stay after every savedStateHandle read, or the load runs with default ids.
        refresh()
        initTagsOptions()
    }
}
