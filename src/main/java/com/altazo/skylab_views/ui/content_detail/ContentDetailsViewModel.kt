package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import com.google.gson.Gson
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
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.Altazo
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.ContentRepository as SkylabContentRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every repository and the Application default to null, so a caller supplies only what it uses,
 * and code that touches them has to handle null. Refresh, loading, results and alert-dialog
 * behaviour are delegated to the Default implementations. A new instance of each is created with
 * every ViewModel.
 */
class ContentDetailsViewModel (
    private val contentProvider: IContentProvider,
    private val stringResourceProvider: IStringResourceProvider,
    private val loggedInUserProvider: ILoggedInUserProvider,
    private val adInfoProvider: IAdInfoProvider,
    private val contentRepository: ContentRepository? = null,
    private val skylabContentRepository: SkylabContentRepository? = null,
    private val connectionRepository: ConnectionRepository? = null,
    private val chatRepository: ChatRepository? = null,
    private val activityRepository: ActivityRepository? = null,
    private val accountRepository: AccountRepository? = null,
    private val applicationRepository: ApplicationRepository? = null,
    private val commentRepository: CommentRepository? = null,
    private val adRepository: AdRepository? = null,
    private val customListRepository: CustomListRepository? = null,
    private val rankingRepository: RankingRepository? = null,
    private val application: Application? = null,
    private val whiteLabelRepository: WhiteLabelRepository? = null,
    private val actionTasksRepository: ActionTasksRepository? = null,
    private val skylabActivityRepository: SkylabActivityRepository? = null,
    private val audienceRepository: AudienceRepository? = null,
    val gson: Gson = Altazo.getInstance().getGson(),
    handle: SavedStateHandle
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel() {

    companion object {
        val TAG: String = ContentDetailsViewModel::class.java.simpleName
    }


    // Must be assigned before onBack or onClickCommentsCount runs, because both lambdas read it at
    // click time.
    lateinit var navigationSettings: MasterNavigationSettings

    // Plain fields, not Compose state, so changing them never triggers recomposition.
    private var needsPrivateContent = false
    private var isExecutive = false

    private var originalOrientation: Int? = null


    private var parentContent: Content? = null

    // Comes from the "contentId" entry of the SavedStateHandle, and is -1 when that entry is
    // missing. It is kept as Compose state so readers recompose when it changes.
    private var contentId by mutableLongStateOf(handle.get<Long>("contentId") ?: -1L)
    // Falls back to the FAVORITES landing view name when the saved state has no "landingViewName".
    private var landingViewName = handle.get<String>("landingViewName") ?: ContentGalleryLandingView.FAVORITES.name

    private var content by mutableStateOf<Content?>(null)

    // Plain field as well, so it does not recompose readers.
    private var proceedAsPlaylist = false

    // Reads navigationSettings when invoked, not when built, so it works only after
    // navigationSettings has been assigned. An earlier call throws
    // UninitializedPropertyAccessException.
    private var onBack: () -> Unit = { navigationSettings.navHostController.popBackStack() }

    // Starts as null rather than false, so "not yet set" stays distinct from either Boolean value.
    private var hasLoadedOnce by mutableStateOf<Boolean?>(null)

    private var commentText by mutableStateOf("")
    private var editingComment by mutableStateOf(false)
    private var editComment by mutableStateOf(SkylabComment())
    private var deletedComment by mutableStateOf(SkylabComment())

    private var requiresRefresh by mutableStateOf(false)
    private var deletedActivity by mutableStateOf(SkylabActivity())

    // Analytics section for this screen. Its label, type, section path and path all use the
    // CONTENT_DETAILS code, with index 0 and id -1. The comments click passes it to trackClick.
    private var section = Section(
        sectionLabel = SkylabActivityReportingCodes.CONTENT_DETAILS,
        sectionType = SkylabActivityReportingCodes.CONTENT_DETAILS,
        sectionPath = SkylabActivityReportingCodes.CONTENT_DETAILS,
        sectionIndex = 0,
        isUser = false,
        sectionId = -1,
        path = SkylabActivityReportingCodes.CONTENT_DETAILS
    )

    private var hideAudienceIdsSubtitle = listOf(117L, 82L)

    private var brandBackgroundImageAssetUrl by mutableStateOf<String?>(null)
    private var charityBackgroundImageAssetUrl by mutableStateOf<String?>(null)

    // Null until first assigned, as with hasLoadedOnce.
    private var hasWatched by mutableStateOf<Boolean?>(null)
    private var isResuming by mutableStateOf(false)

    private val onClickPostButton = { stringResourceProvider.showToast("Clicked post button") }

    private var hasPlayedAudio by mutableStateOf(false)
    private var hasPlayedVideo by mutableStateOf(false)

    private var onScrollDeltaChanged: (Float) -> Unit = {}
    // Holds a read-only map, so an update has to assign a whole new map. Only a new assignment
    // notifies Compose.
    private var additionalCollapsableHeights by mutableStateOf(mapOf<Int /*key*/, CollapsedHeight /*value*/>())
    // Same rule as the heights map: replace the list instead of changing it in place.
    private var collapsables by mutableStateOf(listOf<Int>())
    // Starts at 1f, the factor that leaves sizes unchanged.
    private var scrollScaleFactor by mutableFloatStateOf(1f)
    private var maximumConstraints by mutableStateOf<Constraints?>(null)

    private var profileImage by mutableStateOf<Int>(R.drawable.skylab_content_detail_icon)
    private var profileId by mutableLongStateOf(-1L)
    private var toProfile: (Long) -> Unit = {}

    private var contentDetailName by mutableStateOf("")
    private var contentDetailHandleName by mutableStateOf("")
    private var showContentDetailHandleName by mutableStateOf(false)
    private var contentIsVerified by mutableStateOf(false)
    private var contentDetailSubtitle by mutableStateOf("")
    private var contentDetailHeaderImageUrl by mutableStateOf<String?>("")
    private var contentDetailHeaderProfileImageUrl by mutableStateOf<String?>("")
    private var contentDetailHeaderLogoBackgroundImageUrl by mutableStateOf<String?>("")
    private var contentDetailHeaderLogoImageUrl by mutableStateOf<String?>("")
    private var contentDetailHeaderVideoUrl by mutableStateOf<String?>("")
    private var showContentDetailHeaderVideo by mutableStateOf(false)
    private var showContentDetailContentList by mutableStateOf(false)
    // Not Compose state, unlike the fields around it. Assigning it alone does not recompose
    // anything.
    private var contentListItems: ContentDetailRowContent? = null

    private var isLiked by mutableStateOf(false)
    private var likeCount by mutableStateOf(0)

    private var isFavorited by mutableStateOf(false)
    private var sharedCount by mutableStateOf(0)

    // Nullable, so null is a third state besides joined (true) and not joined (false).
    private var joinState by mutableStateOf<Boolean?>(false)
    private var showJoinButtonContent by mutableStateOf(false)

    private var commentsCount by mutableStateOf(0)
    private var showCommentButtonContent by mutableStateOf(false)
    // Navigates to the comments screen for the current contentId and landingViewName. It passes an
    // empty journey list and -1 for the embedded content, task item and audio/draw arguments. The
    // click tracking runs in its own IO scope, so clearing this ViewModel does not cancel it.
    // trackEvent runs on the caller's thread. comment_count falls back to 0 while content is still
    // null.
    private var onClickCommentsCount: () -> Unit = {
        navigationSettings.navHostController.navigate(
            SkylabCommentsScreen(
                contentId = contentId,
                journeyIds = listOf(),
                embeddedContentId = -1,
                landingViewName = landingViewName,
                taskItemId = -1L,
                addingAudioOrDraw = -1,
            )
        )
        CoroutineScope(Dispatchers.IO).launch { trackClick(goToCommentPage = section) }
        trackEvent(
            pageTitle = content?.contentTitle ?: SkylabActivityReportingCodes.CONTENT_DETAILS,
            actionType = "Clicked To Comments",
            actionPath = "comments",
            data = hashMapOf("comment_count" to (content?.commentCount ?: 0))
        )
    }

    private var userFollowersCount by mutableStateOf(0)
    // toProfile is a no-op until it is replaced, and profileId stays -1 until it is set. This
    // handler and the other count and option handlers read both values at click time, so they
    // follow any later reassignment.
    private var onClickFollowersCount: () -> Unit = { toProfile.invoke(profileId) }

    private var favoritedCount by mutableStateOf(0)
    private var onClickFavoritedCount: () -> Unit = { toProfile.invoke(profileId) }

    private var onClickMoreOptions: () -> Unit = { toProfile.invoke(profileId) }

    private var membersCount by mutableStateOf(0)
    private var onClickMembersCount: () -> Unit = { toProfile.invoke(profileId) }

    private var rating by mutableStateOf(0.0)
    private var ratingCount by mutableStateOf(1)

    private var wholeStarsToShow by mutableIntStateOf(0)
    private var halfStarsToShow by mutableIntStateOf(0)
    private var emptyStarsToShow by mutableIntStateOf(0)

    private var onClickRating: () -> Unit = { stringResourceProvider.showToast("Clicked Rating") }

    private var watchedCount by mutableStateOf(0)
    private var onClickWatchedCount: () -> Unit = { stringResourceProvider.showToast("Clicked Watched Count") }

    private var contentDetailAboutDescription by mutableStateOf<String?>(null)

    private var showAlternateColor by mutableStateOf(false)

    private var contentDetailAboutVideoUrl by mutableStateOf<String?>(null)
    private var showContentDetailAboutVideo by mutableStateOf(false)

    private var contentDetailAboutTitle by mutableStateOf("")
    private var contentDetailAboutSubtitle by mutableStateOf("")
    private var contentDetailAboutEpisodeNumber by mutableStateOf("")
    private var showContentDetailAboutEpisodeNumber by mutableStateOf(false)

    private var aboutVideoIsPlaying by mutableStateOf(false)
    private var aboutVideoIsFullScreen by mutableStateOf(false)

    private var showContentDetailVIPInfo by mutableStateOf(false)
    private var contentDetailAboutText by mutableStateOf("")
    private var showContentDetailAboutText by mutableStateOf(true)

    private var contentDetailAboutVIPIconUrl by mutableStateOf<String?>(null)
    private var contentDetailAboutVIPName by mutableStateOf("")
    private var contentDetailAboutVIPTitle by mutableStateOf("")

    private var loggedInUserId by mutableLongStateOf(-1L)

    private var contentTabs by mutableStateOf<List<ContentTabContent>?>(null)

    // Plain lists that are replaced, not observed, so changes here are not seen by Compose.
    private var contentFilters = listOf<String>()
    private var audienceIds = listOf<Long>()

    private var contentType by mutableStateOf<String?>(null)
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    private lateinit var audienceIdForContent: List<Long>

    // Same lateinit rule: it must be assigned before the first read.
    private lateinit var applicationFilters: List<Long>

    private var contentAsPlaylist = false

    private var hardcodedCategoryAds by mutableStateOf<List<SkylabAdCycleModel>?>(null)


    private var showTabs by mutableStateOf(false)



    // Index into seriesContentAlbumIds, which stays null until it is assigned.
    // parentContentAlbumId starts at -1.
    private var nextInSeriesIndex = 0
    private var seriesContentAlbumIds: Array<Long>? = null
    private var parentContentAlbumId = -1L

    private var typeContentDetailVM by mutableStateOf(true)

    private var contentBackingType: String = "skylab"
    private var supplementalId: Long = 0

    private var itemPager : Pager<GameLevelSourceKey, ISourceItem>? = null

    private var optionalCoverImages: List<String>? = null
    private var optionalActivityCoverImages: List<String>? = null

    private var suggestionsList: List<TagSpotterSuggestion>? = null
    private var selectedTagsList: List<TagSpotterItem>? = null
    private var currentTag by mutableStateOf<TagSpotterSuggestion?>(null)
    private var currentTagOptions by mutableStateOf<TagOptions?>(null)
    private var cursorPositionInTextField by mutableIntStateOf(0)
    private var tagSymbols = TagSpotterDefaults.tagSymbols
    private var teleportUrl by mutableStateOf("")
    private var hideStatCounts by mutableStateOf(true)
    private var fromStackedSearch by mutableStateOf(false)

    private var showActions by mutableStateOf(false)
    private var actionSettings by mutableStateOf(SkylabWhiteLabelAppSettings.ActionSettingsModel())
    private var taskTypeResponse by mutableStateOf<AttemptedActivities?>(null)

}
