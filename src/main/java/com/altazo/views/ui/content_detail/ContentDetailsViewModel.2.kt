package com.altazo.views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.app_common.paging.game_level.GameLevelSource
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
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.utility.navigation.defaults.MembersListParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import javax.inject.Inject

class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    private val stringResourceProvider: IStringResourceProvider,
    val loggedInUserProvider: ILoggedInUserProvider,
    private val adInfoProvider: IAdInfoProvider,
    val contentRepository: ContentRepository?,
    private val chatRepository: ChatRepository?,
    val activityRepository: ActivityRepository?,
    private val accountRepository: AccountRepository?,
    private val applicationRepository: ApplicationRepository?,
    private val commentRepository: CommentRepository?,
    private val adRepository: AdRepository?,
    private val audienceRepository: AudienceRepository?,
    private val connectionRepository: ConnectionRepository?,
    private val customListRepository: CustomListRepository?,
    private val rankingRepository: RankingRepository?,
    private val application: Application?,
    savedStateHandle: SavedStateHandle
): ViewModel(), IContentDetailsViewModel, IViewModelRefreshable, IViewModelShowLoadingDialog, IViewModelShowAlertDialog {
    /**
     * -1 is the "no content" sentinel shared with Content(-1L) and the other id fields.
     */
    private var contentId by mutableLongStateOf(-1L)
    private var landingViewName = "seriesTab"
    private var content by mutableStateOf(Content(-1L))
    private var onBack: () -> Unit = {}

    private var hasLoadedOnce by mutableStateOf(false)
    private var commentText by mutableStateOf(AnnotatedString(""))
    private var editingComment by mutableStateOf(false)
    private var editComment by mutableStateOf<Comment?>(null)
    private var deletedComment by mutableStateOf<Comment?>(null)
    private var showMessageButton by mutableStateOf(true)
    override var requiresRefresh by mutableStateOf(false)
    private var deletedActivity by mutableStateOf<ActivityContent?>(null)
    /**
     * Plain fields like this one are not Compose state, so changing them never triggers
     * recomposition on its own.
     */
    private var section = Section.Undefined
    private var hideAudienceIdsSubtitle: List<Long> = listOf()
    private var brandBackgroundImageAssetUrl by mutableStateOf("")
    private var charityBackgroundImageAssetUrl by mutableStateOf("")
    private var hasWatched by mutableStateOf(false)
    private var isResuming by mutableStateOf(false)

    private val onClickPostButton: () -> Unit = {}
    private var onScrollDeltaChanged: (Float) -> Unit = {}
    /**
     * Held in state so that replacing the whole map triggers recomposition. Changing the map in
     * place would not.
     */
    private var additionalCollapsableHeights: Map<String, Int> by mutableStateOf(mutableMapOf())
    private var collapsables: Map<String, Boolean> by mutableStateOf(mutableMapOf())
    private var scrollScaleFactor by mutableFloatStateOf(1F)

    /**
     * Starts unbounded in both directions until real layout constraints are recorded.
     */
    private var maximumConstraints by mutableStateOf(
        Constraints(minWidth = 0, maxWidth = Int.MAX_VALUE, minHeight = 0, maxHeight = Int.MAX_VALUE)
    )

    // ----------------------------------------------------
    // Content Detail Header Card fields
    // ----------------------------------------------------
    private var profileImage by mutableStateOf("")
    private var profileId by mutableLongStateOf(-1L)

    // goto destination
    private var toProfile: (profileId: Long) -> Unit = { _ ->  Unit }

    private var contentDetailName by mutableStateOf("")
    private var contentDetailHandleName by mutableStateOf("")
    private var showContentDetailHandleName by mutableStateOf(false)
    private var contentIsVerified by mutableStateOf(false)
    private var contentDetailSubtitle by mutableStateOf("")

    private var contentDetailHeaderImageUrl by mutableStateOf("")
    private var contentDetailHeaderProfileImageUrl by mutableStateOf("")
    private var contentDetailHeaderLogoBackgroundImageUrl by mutableStateOf("")
    private var contentDetailHeaderLogoImageUrl by mutableStateOf("")
    private var contentDetailHeaderVideoUrl by mutableStateOf("")
    private var showContentDetailHeaderVideo by mutableStateOf(false)
    private var showContentDetailContentList by mutableStateOf(false)

    /**
     * The source creator unwraps contentRepository with !!, so building a source with a null
     * repository throws. Construction itself does not fail, because the lambda only runs when a
     * source is requested.
     */
    private var contentListItems = ContentDetailRowContent(
        activityRepository = activityRepository,
        loadedContent = HardcodedCategoryResponse(),
        sourceCreator = {
            ContentSource(
                contentRepository = contentRepository!!,
            )
        },
    )
    // ----------------------------------------------------

    // ----------------------------------------------------
    // Compact Content Detail Header Card fields
    // ----------------------------------------------------
    private var isLiked by mutableStateOf(false)

    private var likeCount by mutableStateOf("0")

    private var isFavorited by mutableStateOf(false)

    private var sharedCount by mutableStateOf("0")

    private var joinState by mutableStateOf(JoinState.Unjoined)

    private var showJoinButtonContent by mutableStateOf(false)

    /**
     * A state list, so adding or removing suggestions recomposes observers.
     */
    private var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()

    private var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()

    private var currentTag by mutableStateOf("")

    private var currentTagOptions by mutableStateOf<TagOptions?>(null)

    private var cursorPositionInTextField by mutableIntStateOf(0)

    /**
     * A plain list, not state, so changes here are not observed by the UI.
     */
    private var tagSymbols: MutableList<TagOptions> = mutableListOf()

    private var commentsCount by mutableStateOf("0")

    private var showCommentButtonContent by mutableStateOf(true)

    private var onClickCommentsCount: () -> Unit = {}
    // ----------------------------------------------------

    // ----------------------------------------------------
    // Extended Compact Content Detail Header Card fields
    // ----------------------------------------------------
    private var userFollowersCount by mutableStateOf("0")
    private var onClickFollowersCount: () -> Unit = {}

    private var favoritedCount by mutableStateOf("0")
    private var onClickFavoritedCount: () -> Unit = {}

    private var onClickMoreOptions: () -> Unit = {}
    // ----------------------------------------------------

    // ----------------------------------------------------
    // Expanded Extended Compact Content Detail Header Card fields
    // ----------------------------------------------------
    private var membersCount by mutableStateOf("0")

    /**
     * Reads content.id when clicked, not when the lambda is created, so it uses whatever content
     * has loaded by then. Profile id 0 is passed as a fixed value.
     */
    private var onClickMembersCount: () -> Unit = {
        navigationSettings.toMembersList.invoke(
            MembersListParameters(
                contentId = content.id,
                profileId = 0
            )
        )
    }

    /**
     * Rating, counts and similar values are kept as display strings, so they are shown as given
     * rather than calculated.
     */
    private var rating by mutableStateOf("5.0")

    private var ratingCount by mutableStateOf("")

    /**
     * Star counts default to a full row of whole stars, matching the initial rating text "5.0".
     */
    private var wholeStarsToShow by mutableIntStateOf(Constants.RATING_MAX_STARS)

    private var halfStarsToShow by mutableIntStateOf(0)

    private var emptyStarsToShow by mutableIntStateOf(0)

    /**
     * Uses contentId and contentBackingType as they are at click time, not the loaded content's
     * id.
     */
    private var onClickRating: () -> Unit = {
        navigationSettings.toRating.invoke(RatingParameters(contentId, contentBackingType))
    }

    private var watchedCount by mutableStateOf("0")
    private var onClickWatchedCount: () -> Unit = {}
    // ----------------------------------------------------

    // ----------------------------------------------------
    // Content Detail About Card
    // ----------------------------------------------------
    private var contentDetailAboutDescription by mutableStateOf("")

    private var showAlternateColor by mutableStateOf(false)

    private var contentDetailAboutVideoUrl by mutableStateOf("")

    private var showContentDetailAboutVideo by mutableStateOf(false)

    private var contentDetailAboutTitle by mutableStateOf("")

    private var contentDetailAboutSubtitle by mutableStateOf("")

    private var contentDetailAboutEpisodeNumber by mutableStateOf("")

    private var showContentDetailAboutEpisodeNumber by mutableStateOf(false)

    private var aboutVideoIsPlaying by mutableStateOf(false)
    private var aboutVideoIsFullScreen by mutableStateOf(false)

    private var showContentDetailVIPInfo by mutableStateOf(false)

    private var contentDetailAboutVIPIconUrl by mutableStateOf("")
    private var contentDetailAboutVIPName by mutableStateOf("")
    private var contentDetailAboutVIPTitle by mutableStateOf("")

    private var contentDetailAboutText by mutableStateOf("")
    private var showContentDetailAboutText by mutableStateOf(false)
    // ----------------------------------------------------

    // ----------------------------------------------------
    // Menu Options
    // ----------------------------------------------------
    private var loggedInUserId by mutableLongStateOf(-1L)

    /**
     * Starts with only the None tab until the real tabs are known.
     */
    private var contentTabs by mutableStateOf<List<ContentDetailTabType>>(
        listOf(ContentDetailTabType.None)
    )

    private var contentFilters: MutableList<HardcodedCategoryContentFilter> = mutableStateListOf()
    /**
     * A state list, so UI reading the ids sees additions without the list being reassigned.
     */
    private var audienceIds: MutableList<Long> = mutableStateListOf()
    private var contentType by mutableStateOf("")
    private var audienceIdForContent: List<Long> = listOf()
    private var hardcodedCategoryAds by mutableStateOf(HardcodedCategoryAdResponse())
    private var showTabs by mutableStateOf(true)
    /**
     * -1 means no series position was passed.
     */
    private var nextInSeriesIndex = -1
    private var seriesContentAlbumIds: Array<Long> = arrayOf()
    private var parentContentAlbumId = -1L
    private var applicationFilters: List<HardcodedCategoryFilters> = listOf()
    private var typeContentDetailVM by mutableStateOf<IContentDetailsViewModel?>(null)

    private var contentBackingType = ClassNameApiMap.ALBUM.toString()
    /**
     * -1 means no supplemental id was supplied.
     */
    private var supplementalId = -1L

    /**
     * The initial key reads content.id while the property initializers run, before init sets
     * contentId, so it is always built from the placeholder Content(-1L). The paging source
     * factory passes nulls and ignores the key, so this pager yields nothing of its own until
     * itemPager is reassigned.
     */
    var itemPager = Pager(
        config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        ),
        initialKey = GameLevelSourceKey(
            pageSize = 0,
            requestedPage = 0,
            initialPageIndex = content.id,
            applicationId = 0L,
        ),
        pagingSourceFactory = { GameLevelSource(null, null) }
    )

    var optionalCoverImages: List<String> = listOf()
    var optionalActivityCoverImages: List<String> = listOf()

    var teleportUrl by mutableStateOf<String?>(null)
    private var hideStatCounts by mutableStateOf(true)
    // ----------------------------------------------------

    init {
        // The logged-in user is looked up three times, so a provider returning a different user
        // between calls would leave the id and photo mismatched. profileId starts as the logged-in
        // user's own id until content loading replaces it.
        profileId = loggedInUserProvider.getLoggedInUser().id
        loggedInUserId = loggedInUserProvider.getLoggedInUser().id
        profileImage = loggedInUserProvider.getLoggedInUser().photoUrl

        // A missing argument leaves contentId at -1, the same sentinel used for an unloaded
        // Content.
        val reg = savedStateHandle.get<Long>("episode_album_id")
        contentId = reg ?: -1L

        val ll = savedStateHandle.get<String>("landing_view_name")
        // Falls back to the same default the field starts with, so a missing argument changes
        // nothing.
        setLandingViewName(ll ?: "seriesTab")

        val ni = savedStateHandle.get<Int>("series_index")
        setNextInSeriesIndex(ni ?: -1)

        // series_list holds the album ids as a bracketed, comma separated list
        val seriesArrayAsString = savedStateHandle.get<String>("series_list") ?: ""
        // Parses the bracketed list, e.g. "[12,34]" becomes [12, 34]. The empty-piece filter means
        // a missing key, "" or "[]" gives an empty array rather than failing on toLong(""). A
        // non-numeric or whitespace-padded piece such as "12, 34" still throws
        // NumberFormatException here, during construction.
        setSeriesContentAlbumIds(
            seriesArrayAsString.removeSurrounding("[", "]").split(",").filter { it.isNotEmpty() }.map { it.toLong() }.toTypedArray()
        )

        val npc = savedStateHandle.get<Boolean>("needs_private_content")
        setNeedsPrivateContent(npc ?: false)

        val parentContentAlbumId = savedStateHandle.get<Long>("parent_content_album_id")
        // -1 stands for "no parent album", matching the field's initial value.
        setParentContentAlbumId(parentContentAlbumId ?: -1L)

        val lplaylist = savedStateHandle.get<Boolean>("content_as_playlist") ?: false
        setContentAsPlaylist(lplaylist)
        // Reads back the value just stored, so proceedAsPlaylist starts equal to the
        // "content_as_playlist" argument, which defaults to false.
        proceedAsPlaylist = getContentAsPlaylist()

        val lbackingType = savedStateHandle.get<String>("content_backing_type")
        // A missing backing type falls back to the album type, the same value the field is
        // initialized with, and onClickRating passes it on.
        contentBackingType = lbackingType ?: ClassNameApiMap.ALBUM.toString()

        val lsupplemental = savedStateHandle.get<Long>("content_supplemental_id")
        supplementalId = lsupplemental ?: -1L

        // Runs last so every value restored from the saved state above, including contentId,
        // backing type and supplemental id, is already set when the refresh reads them.
        refresh()
        initTagsOptions()
    }
}
