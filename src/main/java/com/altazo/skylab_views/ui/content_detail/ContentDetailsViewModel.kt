/*
 * Backs a content detail screen with Compose state that the UI reads directly. Content types
 * include episodes, series, brands, groups, posts, news, quizzes and custom lists. The init block
 * reads navigation arguments from the SavedStateHandle and calls refresh. refresh asks
 * contentProvider for the content and, in its callback, copies titles, images, counts and rating
 * into state holders, applies per-type visibility, rebuilds tabs, and starts group-membership and
 * next-episode lookups in coroutines. Many getters derive visibility from content.type on each
 * read, so replacing content updates them together. User actions such as like, favorite, comment,
 * join, chat and tasks call repositories and write results back; navigation goes through
 * navigationSettings, which must be assigned before any navigating call runs.
 */
package com.altazo.skylab_views.ui.content_detail

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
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
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.paging.content.ContentSource
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.utility.navigation.defaults.MembersListParameters
import com.altazo.views.utility.navigation.defaults.RatingParameters
import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.help.AnalyticHelp
import com.altazo.views.ui.content_detail.ContentDetailTabType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Named
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.compose.datamodel.activity.ActivityType
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.white_label.data_model.ChannelUtils
import android.net.Uri
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryAdResponse
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import kotlinx.coroutines.flow.Flow
import com.altazo.white_label.data_model.SkylabGroupMetaData
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.white_label.data_model.Group
import kotlinx.coroutines.flow.first
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.common.compose.Utility
import com.altazo.sdk.enums.Ownership
import com.altazo.views.utility.navigation.defaults.CommentsParameters
import android.content.res.Configuration
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatDataModel
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.sdk.enums.AudienceOperator
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters
import com.altazo.white_label.data_model.interfaces.IGroup
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.helpers.LogCat
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.SkylabCategoryTask
import android.text.TextUtils
import com.altazo.skylab_views.R
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.white_label.data_model.ActionsModel
import com.altazo.white_label.data_model.GetTasksResponse
import com.altazo.white_label.data_model.LinkToData
import com.altazo.white_label.data_model.SkylabCategory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.views.utility.navigation.DefaultNavigateToTextInputDialogParameters
import androidx.compose.runtime.Stable
import dagger.hilt.android.qualifiers.ApplicationContext
import com.altazo.common.compose.di.qualifiers.feed.ContentDetailAdsInfoQualifier

/**
 * Hilt injects the constructor. Most repositories are nullable with null defaults. Calls written
 * with ?. skip their work when a repository is absent, while calls written with !! throw
 * NullPointerException, so a screen that reaches those paths needs the matching repository
 * supplied. The four IViewModel interfaces are implemented by delegating to default objects
 * created once per ViewModel. gson defaults to the SDK's shared instance and is used to read group
 * metadata.
 */
@HiltViewModel
class ContentDetailsViewModel @Inject constructor(
    private val contentProvider: IContentProvider,
    override val stringResourceProvider: IStringResourceProvider,
    override val loggedInUserProvider: ILoggedInUserProvider,
    @ContentDetailAdsInfoQualifier override val adInfoProvider: IAdInfoProvider,
    override val contentRepository: ContentRepository? = null,
    private val skylabContentRepository: SkylabContentRepository? = null,
    private val connectionRepository: ConnectionRepository? = null,
    override val chatRepository: ChatRepository? = null,
    override val activityRepository: ActivityRepository? = null,
    override val accountRepository: AccountRepository? = null,
    override val applicationRepository: ApplicationRepository? = null,
    override val commentRepository: CommentRepository? = null,
    override val adRepository: AdRepository? = null,
    private val customListRepository: CustomListRepository? = null,
    override val rankingRepository: RankingRepository? = null,
    override val application: Application? = null,
    val whiteLabelRepository: WhiteLabelRepository? = null,
    private val actionTasksRepository: ActionTasksRepository? = null,
    private val skylabActivityRepository: SkylabActivityRepository? = null,
    private val audienceRepository: AudienceRepository? = null,
    val gson: Gson = Altazo.getInstance().getGson(),
    savedStateHandle: SavedStateHandle
) : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelSetGetResults by DefaultSetGetResultsViewModel(),
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel() {

    companion object {
        /**
         * Log tag for this class, used when the group rank analytic in generateLoadedAnalytics
         * fails.
         */
        val TAG: String = ContentDetailsViewModel::class.java.simpleName

}

    // lateinit: every navigation lambda reads it (members list, rating, comments, chat, dialogs,
    // deep links, task requests), and reading it before assignment throws
    // UninitializedPropertyAccessException. createRequestTaskTypeObj also hands it to the task
    // repository.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Comes from the "needs_private_content" argument and is passed with the main content request;
    // the parent content request in refresh always asks for private content regardless of this
    // flag.
    override var needsPrivateContent: Boolean = false

    private var isExecutiveValue: Boolean = false

    override var originalOrientation: Int? = null

    // Filled asynchronously by refresh when parentContentAlbumId is not -1. updateSeriesContentIds
    // receives whatever value it holds when the main content callback runs, and playNextVideo
    // reads its custom-list ids when continuing as a playlist.
    override var parentContent: Content? = null

    // The id passed to contentProvider and searched for in series episode lists; it starts at 0
    // and init replaces it with "episode_album_id", or -1 when that argument is absent.
    override var contentId: Long by mutableLongStateOf(0L)

    // Chosen landing tab name; init defaults it to "seriesTab", initialLandingPage maps it to a
    // tab index, and playNextVideo forwards it unchanged to the next item.
    override var landingViewName: String = ""

    // Reads and writes go through contentDelegate, so only assigning a new Content notifies
    // Compose. Changing a field on the current object, as onCodeInputResult and
    // navigateToBroadcastChat do, leaves observers unaware until the next assignment.
    override var content: Content
        get() = contentDelegate.value
        set(value) {
            contentDelegate.value = value
        }

    // Starts equal to contentAsPlaylist in init. updateSeriesContentIds clears it when the
    // playlist or series index runs past the end; after that, playNextVideo forwards the plain
    // series list and -1 as the parent.
    private var proceedAsPlaylist: Boolean = false

    // Invoked after a custom list is deleted successfully; defaults to a no-op lambda.
    override var onBack: () -> Unit
        get() = _onBack
        set(value) {
            _onBack = value
        }

    // Guards the one-time analytics in refresh. The first callback sends the viewed and loaded
    // analytics (and the news watched record) and then sets this flag, so later refreshes from
    // resume or favoriting do not send them again.
    override var hasLoadedOnce: Boolean by mutableStateOf(false)

    override var commentText: AnnotatedString by mutableStateOf(AnnotatedString(""))

    override var editingComment: Boolean by mutableStateOf(false)

    override var editComment: Comment? by mutableStateOf(null)

    override var deletedComment: Comment? by mutableStateOf(null)

    // Handshake flag for the comments list: RefreshComments sets it, updateTabs calls
    // RefreshComments when a Comments tab exists, and CommentsRefreshed clears it whatever value
    // it is given.
    override var requiresRefresh: Boolean by mutableStateOf(false)

    // Set only after deletePost reports success, holding the activity that was removed.
    override var deletedActivity: Activity? by mutableStateOf(null)

    // Analytics section attached to comment, like, favorite, watched and task events; refresh sets
    // it from the content type before any of the first-load analytics run.
    override var section: Section
        get() = _section
        set(value) {
            _section = value
        }

    // Replaced at the end of each updateTabs run with the list stored in the settings data store.
    override var hideAudienceIdsSubtitle: List<Long>
        get() = _hideAudienceIdsSubtitle
        set(value) {
            _hideAudienceIdsSubtitle = value
        }

    // Like charityBackgroundImageAssetUrl, read from the settings data store at the end of
    // updateTabs and empty until then.
    override var brandBackgroundImageAssetUrl : String by mutableStateOf("")

    override var charityBackgroundImageAssetUrl : String by mutableStateOf("")

    // Guards watchedEpisode so that only one watched activity is created; it is reset to false
    // when creating that activity fails.
    override var hasWatched: Boolean by mutableStateOf(false)

    override var isResuming: Boolean
        get() = isResumingState.value
        set(value) {
            isResumingState.value = value
        }

    // A fixed no-op; getOnClickPostButton returns this same lambda.
    override val onClickPostButton: () -> Unit = {}

    // Read-only view of hasPlayedAudioState; only setHasPlayedAudio changes it.
    override val hasPlayedAudio: Boolean get() = hasPlayedAudioState.value

    override val hasPlayedVideo: Boolean get() = hasPlayedVideoState.value

    override var onScrollDeltaChanged: (Float) -> Unit
        get() = _onScrollDeltaChanged
        set(value) {
            _onScrollDeltaChanged = value
        }

    // The map is swapped as a whole to notify readers; it starts as an empty HashMap.
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = additionalCollapsableHeightsState.value
        set(value) {
            additionalCollapsableHeightsState.value = value
        }

    // The map sits inside a MutableState, which only notices assignment of a new map; put or
    // remove on the current map does not trigger recomposition.
    override var collapsables: MutableMap<String, CollapsableItem>
        get() = collapsablesState.value
        set(value) {
            collapsablesState.value = value
        }

    // Backed by scrollScaleFactorState, which starts at 0f.
    override var scrollScaleFactor: Float
        get() = scrollScaleFactorState.floatValue
        set(value) {
            scrollScaleFactorState.floatValue = value
        }

    // Backed by maximumConstraintsState, which starts as Constraints(0, 0, 0, 0). That sets
    // minWidth, maxWidth, minHeight and maxHeight all to zero, a zero-size box until a caller
    // stores real constraints.
    override var maximumConstraints: Constraints
        get() = maximumConstraintsState.value
        set(value) {
            maximumConstraintsState.value = value
        }

    // profileImage and profileId are seeded in init from the logged-in user, not from the content
    // being shown.
    override var profileImage: String
        get() = profileImageState.value
        set(value) {
            profileImageState.value = value
        }

    override var profileId: Long
        get() = profileIdState.longValue
        set(value) {
            profileIdState.longValue = value
        }

    // The UI reaches it through getToProfile and setToProfile; their JvmName annotations keep
    // their JVM names apart from the property's generated accessors.
    override var toProfile: (Long) -> Unit = {}

    // Set to content.title on each refresh.
    override var contentDetailName: String
        get() = contentDetailNameState.value
        set(value) {
            contentDetailNameState.value = value
        }

    // Reset to an empty string on every refresh; nothing in this class sets a handle.
    override var contentDetailHandleName: String
        get() = contentDetailHandleNameState.value
        set(value) {
            contentDetailHandleNameState.value = value
        }

    override var showContentDetailHandleName: Boolean
        get() = showContentDetailHandleNameState.value
        set(value) {
            showContentDetailHandleNameState.value = value
        }

    override var contentIsVerified: Boolean
        get() = contentIsVerifiedState.value
        set(value) {
            contentIsVerifiedState.value = value
        }

    // refresh fills it through setContentDetailSubtitleByContentType, which yields
    // content.description for every type.
    override var contentDetailSubtitle: String
        get() = contentDetailSubtitleState.value
        set(value) {
            contentDetailSubtitleState.value = value
        }

    //endregion

    //region Public Value Parameters

    override var contentDetailHeaderImageUrl: String
        get() = contentDetailHeaderImageUrlState.value
        set(value) {
            contentDetailHeaderImageUrlState.value = value
        }

    // Both the profile image and the logo image get content.coverImage on refresh.
    override var contentDetailHeaderProfileImageUrl: String
        get() = contentDetailHeaderProfileImageUrlState.value
        set(value) {
            contentDetailHeaderProfileImageUrlState.value = value
        }

    // updateTabs sets it from adInfoProvider for Brand and Charity content, and to an empty string
    // for all other types.
    override var contentDetailHeaderLogoBackgroundImageUrl: String
        get() = contentDetailHeaderLogoBackgroundImageUrlState.value
        set(value) {
            contentDetailHeaderLogoBackgroundImageUrlState.value = value
        }


    override var contentDetailHeaderLogoImageUrl: String
        get() = contentDetailHeaderLogoImageUrlState.value
        set(value) {
            contentDetailHeaderLogoImageUrlState.value = value
        }

    override var contentDetailHeaderVideoUrl: String
        get() = contentDetailHeaderVideoUrlState.value
        set(value) {
            contentDetailHeaderVideoUrlState.value = value
        }

    // refresh first sets it from whether videoUrl is non-blank. setShowUiElementsByContentType
    // runs afterwards, so its per-type value wins; a Series with a video URL still ends up hidden.
    override var showContentDetailHeaderVideo: Boolean
        get() = showContentDetailHeaderVideoState.value
        set(value) {
            showContentDetailHeaderVideoState.value = value
        }

    override var showContentDetailContentList: Boolean
        get() = showContentDetailContentListState.value
        set(value) {
            showContentDetailContentListState.value = value
        }

    /**
     * This initializer runs during construction, before the init block, so activityRepository
     * is called with the navigation arguments not yet read. The contentSource lambda delays
     * contentRepository until a source is built, and its !! throws NullPointerException if
     * that returns null.
     */
    override var contentListItems: ContentDetailRowContent = ContentDetailRowContent(
        index = 0,
        hardcodedCategory = HardcodedCategoryResponse(),
        activityRepository = activityRepository,
        contentSource = {
            ContentSource(
                contentRepository = contentRepository!!
            )
        }
    )

    // isLiked and likeCount are written on refresh, and again by likeUnlikeContent, which copies
    // them back from content after each like or unlike call.
    override var isLiked: Boolean
        get() = isLikedState.value
        set(value) {
            isLikedState.value = value
        }

    override var likeCount: String
        get() = likeCountState.value
        set(value) {
            likeCountState.value = value
        }


    override var isFavorited: Boolean
        get() = isFavoritedState.value
        set(value) {
            isFavoritedState.value = value
        }

    // Share count as text, taken from content.shareCount on refresh.
    override var sharedCount: String
        get() = sharedCountState.value
        set(value) {
            sharedCountState.value = value
        }

    // Starts as Unjoined; refresh keeps the current value when the fetched content has a null
    // joinState.
    override var joinState: JoinState
        get() = joinStateState.value
        set(value) {
            joinStateState.value = value
        }

    // For group-based content it is hidden when the user is the joinable owner; text posts always
    // hide it.
    override var showJoinButtonContent: Boolean
        get() = showJoinButtonContentState.value
        set(value) {
            showJoinButtonContentState.value = value
        }

    override var commentsCount: String
        get() = commentsCountState.value
        set(value) {
            commentsCountState.value = value
        }

    // For Group content, filteredTabsByGroupTypesShow sets it from the app config flag
    // shouldGroupTypesShowComments, which counts as false when the config is missing.
    override var showCommentButtonContent: Boolean
        get() = showCommentButtonContentState.value
        set(value) {
            showCommentButtonContentState.value = value
        }

    override var onClickCommentsCount: () -> Unit
        get() = _onClickCommentsCount
        set(value) {
            _onClickCommentsCount = value
        }

    override var userFollowersCount: String
        get() = userFollowersCountState.value
        set(value) {
            userFollowersCountState.value = value
        }

    override var onClickFollowersCount: () -> Unit
        get() = _onClickFollowersCount
        set(value) {
            _onClickFollowersCount = value
        }

    override var favoritedCount: String
        get() = favoritedCountState.value
        set(value) {
            favoritedCountState.value = value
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
        get() = membersCountState.value
        set(value) {
            membersCountState.value = value
        }

    // Defaults to _onClickMembersCount, which opens the members list for content.id.
    override var onClickMembersCount: () -> Unit
        get() = _onClickMembersCount
        set(value) {
            _onClickMembersCount = value
        }

    // refresh formats content.rating with the pattern "#.#", rounding down. So 4.37 becomes "4.3",
    // 4.99 becomes "4.9" and 4.0 becomes "4".
    override var rating: String
        get() = ratingState.value
        set(value) {
            ratingState.value = value
        }

    override var ratingCount: String
        get() = ratingCountState.value
        set(value) {
            ratingCountState.value = value
        }

    // refresh derives the three star counts. wholeStarsToShow is floor(rating), clamped at 0;
    // halfStarsToShow is set to 0; emptyStarsToShow is RATING_MAX_STARS minus the other two. For
    // rating 3.7 that gives 3 whole, 0 half and RATING_MAX_STARS minus 3 empty.
    override var wholeStarsToShow: Int
        get() = wholeStarsToShowState.intValue
        set(value) {
            wholeStarsToShowState.intValue = value
        }

    override var halfStarsToShow: Int
        get() = halfStarsToShowState.intValue
        set(value) {
            halfStarsToShowState.intValue = value
        }

    override var emptyStarsToShow: Int
        get() = emptyStarsToShowState.intValue
        set(value) {
            emptyStarsToShowState.intValue = value
        }

    // Defaults to _onClickRating, which opens the rating screen with contentId and
    // contentBackingType.
    override var onClickRating: () -> Unit
        get() = _onClickRating
        set(value) {
            _onClickRating = value
        }

    override var watchedCount: String
        get() = watchedCountState.value
        set(value) {
            watchedCountState.value = value
        }

    override var onClickWatchedCount: () -> Unit
        get() = _onClickWatchedCount
        set(value) {
            _onClickWatchedCount = value
        }

    override var contentDetailAboutDescription: String
        get() = contentDetailAboutDescriptionState.value
        set(value) {
            contentDetailAboutDescriptionState.value = value
        }

    // Set to true for Brand and Charity content; other types leave it as it was.
    override var showAlternateColor: Boolean
        get() = showAlternateColorState.value
        set(value) {
            showAlternateColorState.value = value
        }

    override var contentDetailAboutVideoUrl: String
        get() = contentDetailAboutVideoUrlState.value
        set(value) {
            contentDetailAboutVideoUrlState.value = value
        }

    // Brand and Charity show the about video when aboutVideoUrl is non-empty; Star hides it; other
    // types leave it unchanged.
    override var showContentDetailAboutVideo: Boolean
        get() = showContentDetailAboutVideoDelegate.value
        set(value) {
            showContentDetailAboutVideoDelegate.value = value
        }

    // Filled by setAboutTitleByContentType, with null turned into an empty string.
    override var contentDetailAboutTitle: String
        get() = contentDetailAboutTitleState.value
        set(value) {
            contentDetailAboutTitleState.value = value
        }

    override var contentDetailAboutSubtitle: String
        get() = contentDetailAboutSubtitleState.value
        set(value) {
            contentDetailAboutSubtitleState.value = value
        }

    // Always formatted from content.episodeNumber; showContentDetailAboutEpisodeNumber decides
    // whether it appears.
    override var contentDetailAboutEpisodeNumber: String
        get() = contentDetailAboutEpisodeNumberState.value
        set(value) {
            contentDetailAboutEpisodeNumberState.value = value
        }

    override var showContentDetailAboutEpisodeNumber: Boolean
        get() = showContentDetailAboutEpisodeNumberState.value
        set(value) {
            showContentDetailAboutEpisodeNumberState.value = value
        }

    override var aboutVideoIsPlaying: Boolean
        get() = aboutVideoIsPlayingState.value
        set(value) {
            aboutVideoIsPlayingState.value = value
        }

    // Decides both isFullScreen and which URL fullScreenVideoUrl returns.
    override var aboutVideoIsFullScreen: Boolean
        get() = aboutVideoIsFullScreenState.value
        set(value) {
            aboutVideoIsFullScreenState.value = value
        }

    // Only the Series branch of setShowUiElementsByContentType turns this and
    // showContentDetailAboutText on.
    override var showContentDetailVIPInfo: Boolean
        get() = showContentDetailVIPInfoState.value
        set(value) {
            showContentDetailVIPInfoState.value = value
        }

    override var contentDetailAboutText: String
        get() = contentDetailAboutTextState.value
        set(value) {
            contentDetailAboutTextState.value = value
        }

    override var showContentDetailAboutText: Boolean
        get() = showContentDetailAboutTextState.value
        set(value) {
            showContentDetailAboutTextState.value = value
        }

    // Icon and name come from the content's star thumbnail and star name on each refresh.
    override var contentDetailAboutVIPIconUrl: String
        get() = contentDetailAboutVIPIconUrlState.value
        set(value) {
            contentDetailAboutVIPIconUrlState.value = value
        }

    override var contentDetailAboutVIPName: String
        get() = contentDetailAboutVIPNameState.value
        set(value) {
            contentDetailAboutVIPNameState.value = value
        }


    override var contentDetailAboutVIPTitle: String by mutableStateOf("")

    // Seeded in init from the logged-in user. It is the account id used for custom list deletion,
    // the Posts feed source and the admin check.
    override var loggedInUserId: Long by mutableLongStateOf(0L)

    // Replaced by updateTabs. initialLandingPage returns an index into this list, so the landing
    // page only matches once tabs are built.
    override var contentTabs: List<ContentDetailTabType> by mutableStateOf(emptyList())

    // Set per type to a single public ownership filter; the series lookups pass it on, sending
    // null when it is empty.
    override var contentFilters: List<String> by mutableStateOf(emptyList())

    // refresh clears it, and setShowUiElementsByContentType sets it back to content.audienceIds.
    // The Posts tab uses it as the default poster list.
    override var audienceIds: List<Long> by mutableStateOf(emptyList())

    // The raw content type string, stored by setShowUiElementsByContentType; the orientation lock
    // and the group access code checks compare against it.
    override var contentType: String by mutableStateOf("")

    // Holds the content's series audience id when it is not -1, otherwise an empty list.
    override var audienceIdForContent: List<Long> by mutableStateOf(emptyList())


    // Replaced asynchronously at the start of each refresh. The Posts tab copies whatever value it
    // holds when the tab is built, which can still be the previous list.
    override var applicationFilters = listOf<Long>()

    override var contentAsPlaylist: Boolean = false

    // Loaded from adInfoProvider in updateTabs. Its active categories define the tabs, and the
    // Posts tab looks up its own category in it.
    override var hardcodedCategoryAds: HardcodedCategoryAdResponse by mutableStateOf(HardcodedCategoryAdResponse())

    override var showTabs: Boolean by mutableStateOf(false)

    // Index into seriesContentAlbumIds of the next item to play. -1 means not yet known, which
    // makes updateSeriesContentIds look up the series or playlist.
    override var nextInSeriesIndex: Int = 0

    // Ordered album ids that playNextVideo walks; init fills it from "series_list", and the series
    // and playlist lookups replace it.
    override var seriesContentAlbumIds: Array<Long> = emptyArray()

    // -1 means there is no parent; any other value makes refresh fetch the parent content as well.
    override var parentContentAlbumId: Long = 0

    override var typeContentDetailVM: ITypeContentDetailVM? by mutableStateOf(null)

    // Passed to contentProvider and to the rating screen; defaults to the ALBUM class name string.
    private var contentBackingType: String = ClassNameApiMap.ALBUM.toString()

    private var supplementalId: Long = -1L

    private var itemPager : Pager<GameLevelSourceKey, ISourceItem>? = null

    override var optionalCoverImages: List<String> = emptyList()

    override var optionalActivityCoverImages: List<String> = emptyList()

    override var suggestionsList: MutableList<TagSpotterSuggestion> by mutableStateOf(mutableListOf())

    override var selectedTagsList: MutableList<TagSpotterItem> by mutableStateOf(mutableListOf())

    override var currentTag: String by mutableStateOf("")

    override var currentTagOptions: TagOptions? by mutableStateOf(null)

    override var cursorPositionInTextField: Int by mutableIntStateOf(0)

    override var currentTabIndex: Int by mutableIntStateOf(0)

    // initTagsOptions appends the '@' and '#' options; init calls it once, and each extra call
    // would add another pair.
    override var tagSymbols: MutableList<TagOptions> = mutableListOf()

    // Copied from content.teleportUrl on each refresh; it may be null.
    override var teleportUrl: String? by mutableStateOf(null)

    override var hideStatCounts: Boolean by mutableStateOf(false)

    // Selects the stacked card label for the loaded analytic of the activity and post detail
    // sections.
    var fromStackedSearch: Boolean by mutableStateOf(false)

    // Written by checkShowActionsButton, which runs after each load and again after group
    // membership sync.
    override var showActions: Boolean
        get() = showActionsState.value
        set(value) {
            showActionsState.value = value
        }

    override var actionSettings: ActionSettings?
        get() = actionSettingsState.value
        set(value) {
            actionSettingsState.value = value
        }

    // Cleared at the start of each task search in getTaskTypeSelfie, then left holding either a
    // copy of the matched task or a fallback task.
    private var taskTypeResponse: SkylabCategoryTask?
        get() = taskTypeResponseState.value
        set(value) {
            taskTypeResponseState.value = value
        }


    private val contentIdDelegate: MutableLongState = mutableLongStateOf(-1L)

    /**
     * A placeholder with id -1 keeps content non-null before the first load, so readers need no
     * null checks. Each fetched content replaces it, even one equal by id (Content.equals leaves the
     * counts out).
     */
    private val contentDelegate: MutableState<Content> = mutableStateOf(Content(-1L), referentialEqualityPolicy())

    private var _onBack: () -> Unit = {}

    private val hasLoadedOnceDelegate: MutableState<Boolean> = mutableStateOf(false)

    private val commentTextDelegate: MutableState<AnnotatedString> = mutableStateOf(AnnotatedString(""))

    private val editingCommentDelegate = mutableStateOf(false)

    private val editCommentDelegate = mutableStateOf<Any?>(null)

    private val deletedCommentDelegate = mutableStateOf<Any?>(null)

    private val requiresRefreshDelegate = mutableStateOf(false)

    private val deletedActivityDelegate = mutableStateOf<Any?>(null)

    private var _section: Section = Section.Undefined

    private var _hideAudienceIdsSubtitle = listOf<Long>()

    private val brandBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")

    private val charityBackgroundImageAssetUrlDelegate: MutableState<String> = mutableStateOf("")

    private val hasWatchedDelegate = mutableStateOf(false)

    private val isResumingDelegate = mutableStateOf(false)

    private val hasPlayedAudioDelegate = mutableStateOf(false)

    private val hasPlayedVideoDelegate = mutableStateOf(false)

    private var _onScrollDeltaChanged: (Float) -> Unit = { _ -> }

    private val additionalCollapsableHeightsDelegate = mutableStateOf(mutableMapOf<Any, Float>())

    private val collapsablesDelegate = mutableStateOf(mutableMapOf<Any, Float>())

    private val scrollScaleFactorDelegate =
        mutableFloatStateOf(1f)

    private val maximumConstraintsDelegate: MutableState<Constraints> =
        mutableStateOf(
            Constraints(
                minWidth = 0,
                maxWidth = Constraints.Infinity,
                minHeight = 0,
                maxHeight = Constraints.Infinity
            )
        )

    private val profileImageDelegate = mutableStateOf("")

    private val profileIdDelegate = mutableLongStateOf(-1L)

    private val contentDetailNameDelegate = mutableStateOf("")

    private val contentDetailHandleNameDelegate = mutableStateOf("")

    private val showContentDetailHandleNameDelegate = mutableStateOf(false)

    private val contentIsVerifiedDelegate = mutableStateOf(false)

    private val contentDetailSubtitleDelegate = mutableStateOf("")

    private val contentDetailHeaderImageUrlDelegate = mutableStateOf("")

    private val contentDetailHeaderProfileImageUrlDelegate = mutableStateOf("")

    private val contentDetailHeaderLogoBackgroundImageUrlDelegate = mutableStateOf("")

    private val contentDetailHeaderLogoImageUrlDelegate = mutableStateOf("")

    private val contentDetailHeaderVideoUrlDelegate = mutableStateOf("")

    private val showContentDetailHeaderVideoDelegate = mutableStateOf(false)

    private val showContentDetailContentListDelegate = mutableStateOf(false)

    private val isLikedDelegate = mutableStateOf(false)

    private val likeCountDelegate = mutableStateOf("0")

    private val isFavoritedDelegate = mutableStateOf(false)

    private val sharedCountDelegate = mutableStateOf("0")

    private val joinStateDelegate = mutableStateOf<JoinState>(JoinState.Unjoined)

    private val showJoinButtonContentDelegate = mutableStateOf(false)

    private val commentsCountDelegate = mutableStateOf("0")

    private val showCommentButtonContentDelegate = mutableStateOf(true)

    private var _onClickCommentsCount: () -> Unit = {}

    private val userFollowersCountDelegate = mutableStateOf("0")

    private var _onClickFollowersCount: () -> Unit = {}

    val favoritedCountDelegate = mutableStateOf("0")

    private var _onClickFavoritedCount: () -> Unit = {}

    private var _onClickMoreOptions: () -> Unit = {}

    private val membersCountDelegate = mutableStateOf("0")

    // Default members-count action. It reads content.id when clicked, so it follows the latest
    // loaded content, and passes 0 as the second parameter.
    private var _onClickMembersCount: () -> Unit = {
        navigationSettings.toMembersList.invoke(
            MembersListParameters(content.id, 0)
        )
    }

    private val ratingDelegate = mutableStateOf("5.0")

    private val ratingCountDelegate = mutableStateOf("")

    private val wholeStarsToShowDelegate = mutableIntStateOf(Constants.RATING_MAX_STARS)

    private val halfStarsToShowDelegate = mutableIntStateOf(0)

    private val emptyStarsToShowDelegate = mutableIntStateOf(0)

    // Default rating action; contentId and contentBackingType are read when it is clicked, not
    // when this lambda is created.
    private var _onClickRating: () -> Unit = {
        navigationSettings.toRating.invoke(
            RatingParameters(
                contentId = contentId,
                contentBackingType = contentBackingType
            )
        )
    }

    private val watchedCountDelegate = mutableStateOf("0")

    private var _onClickWatchedCount: () -> Unit = {}

    private val contentDetailAboutDescriptionDelegate = mutableStateOf("")

    private val showAlternateColorDelegate = mutableStateOf(false)

    private val contentDetailAboutVideoUrlDelegate = mutableStateOf("")

    private val showContentDetailAboutVideoDelegate = mutableStateOf(false)

    private val contentDetailAboutTitleDelegate = mutableStateOf("")

    private val contentDetailAboutSubtitleDelegate = mutableStateOf("")

    private val contentDetailAboutEpisodeNumberDelegate = mutableStateOf("")

    private val showContentDetailAboutEpisodeNumberDelegate = mutableStateOf(false)

    private val aboutVideoIsPlayingDelegate = mutableStateOf(false)

    private val aboutVideoIsFullScreenDelegate = mutableStateOf(false)

    // The enum type of the current content; before the first load this is the type of the
    // placeholder Content(-1L).
    override val contentTypeType: Type
        get() = content.type

    // Every coroutine launched through scope runs in viewModelScope and is cancelled when the
    // ViewModel is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // The content the comment helpers act on, which is always the current content.
    override val commentableContent: Content
        get() = content

    // Creates the comment through the shared createComment helper on scope. On success it reads
    // content.commentCount back into commentsCount and records three analytics: one with the
    // Commented aggregate, a second carrying the title in items, and a Post-section Commented
    // event. Post content also sends a ranking analytic tied to the owner's account and last
    // location. That path asserts contentOwner is non-null and throws NullPointerException
    // otherwise.
    override fun CreateComment(
        context: Context
    ) {
        createComment(
            context,
            scope,
        ) { result ->
            if (result) {
                commentsCount = content.commentCount.toString()
                AppCommonApplication.addAnalytic(Analytic(
                    category = Category.Usage,
                    section = section,
                    subSection = SubSection.CommentList,
                    action = Action.CommentSubmitted
                ),
                    customId = commentableContent.id,
                    customMessage = commentableContent.title,
                    customType = commentableContent.contentType,
                    aggregate = Aggregate.Commented,
                )

                //  Slug
                AppCommonApplication.addAnalytic(Analytic(
                    category = Category.Usage,
                    section = section,
                    subSection = SubSection.CommentList,
                    action = Action.CommentSubmitted,
                    items = listOf(content.title)
                ),
                    customId = commentableContent.id,
                    customMessage = commentableContent.title,
                    customType = commentableContent.contentType
                )

                AppCommonApplication.addAnalytic(Analytic(
                    category = Category.Usage,
                    section = Section.Post,
                    action = Action.Commented,
                ))
                // Only Post content reaches the ranking analytic below.
                if (contentTypeType.isTypeOf(com.altazo.common.compose.datamodel.analytics.Type.Post)) {
                    AppCommonApplication.instance.anaylticRepository.sendAnalytic(
                        AnalyticHelp.Builder().tag(
                            Analytic.createAnalyticsTag(
                                category = Category.Usage,
                                section = Section.UserPost,
                                action = Action.Commented
                            )
                        ).accountId(
                            content.contentOwner!!.id
                        ).latitude(AppCommonApplication.lastLocation?.latitude)
                            .longitude(AppCommonApplication.lastLocation?.longitude)
                            .updateRanking(true)
                            .build()
                    )
                }
            }
        }
    }

    // After a successful delete, commentsCount is re-read from content.commentCount.
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) { result ->
            if (result) {
                commentsCount = content.commentCount.toString()
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
        // The completion ignores the result, so counts and flags are unchanged after an edit.
        editComment(context, comment, scope) {  }
    }

    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    // On success, records deletedActivity and refreshes the paging items of the Posts tab if the
    // current tab list has one.
    override fun DeletePost(
        context: Context,
        activity: Activity
    ) {
        deletePost(context, scope, activity) { result ->
            if (result) {
                deletedActivity = activity
                for (tab in contentTabs) {
                    if (tab == ContentDetailTabType.Posts) {
                        tab.rowContent.refreshLazyPagingItems()
                    }
                }
            }
        }
    }


    private var isResumingState: MutableState<Boolean> = mutableStateOf(false)

    // Resuming reruns the full refresh, which is ignored while a previous refresh is still waiting
    // for its content.
    override fun resume() {
        refresh()
    }

    // For group-based content, the post button shows when the user has joined or is the joinable
    // owner; it is hidden for every other type.
    override val showPostButton: Boolean get() {
        return if (isContentTypeAGroupBasedType(contentTypeType)) {
            joinState == JoinState.Joined  || content.isJoinableOwner
        }
        else false
    }

    // The JvmName keeps this function's JVM name apart from the getter of onClickPostButton.
    @JvmName("getOnClickPostButtonFun")
    fun getOnClickPostButton(): (() -> Unit)? = onClickPostButton

    // Shows a loading dialog with the deleting message (empty text when application is null), then
    // deletes the list for loggedInUserId and hides the dialog. It leaves the screen through
    // onBack only when the repository reports the list deleted. customListRepository must be
    // supplied, because it is asserted non-null.
    override fun deleteCustomList(customList: CustomList) {
        scope.launch {
            setLoading(true, application?.getString(R.string.progress_deleting_custom_list) ?: "")
            val isDeleted = customListRepository!!.deleteCustomList(accountId = loggedInUserId, customListId = customList.id)
            setLoading(false)
            if (isDeleted) {
                onBack()
            }
        }

    }

    /**
     * Audio play analytics
     */
    private var hasPlayedAudioState: MutableState<Boolean> = mutableStateOf(false)

    fun setHasPlayedAudio(value: Boolean) {hasPlayedAudioState.value = value}

    // Records the play analytic only on the first call; later calls return early until
    // setHasPlayedAudio(false) is called.
    override fun playedAudio(content: Content, assetEntity: AssetEntity?) {
        if (hasPlayedAudio) return
        generatePlayedAudioAnalytics(content, assetEntity)
        setHasPlayedAudio(true)
    }

    // Builds the played analytic for an audio asset. The asset id comes from assetEntity, else the
    // content's first asset, else -1. When the album metadata carries a non-empty rank type, the
    // tag is that rank type with the asset id; otherwise a generic tag is used.
    private fun generatePlayedAudioAnalytics(content: Content, assetEntity: AssetEntity?) {
        val analyticsAlbumContent = ChannelUtils.toChannelAlbumMetaData(content.metaData, content.albumId)
        val assetId = assetEntity?.assetId ?: content.assets.getOrNull(0)?.assetId ?: -1L
        // The generic tag joins the prefix, Category.Usage, a folded type, the album id and the
        // asset id. News, Audio, Video and Streaming all fold to News, the three Topic types fold
        // to Topic, and other types stay as they are. For a Video with album 42 and asset 7, the
        // tag ends with "||42||7_" followed by Action.Played.
        val tag = "${Analytic.analyticTagPrefix}_${Category.Usage}_${when(content.type) { Type.News, Type.Audio, Type.Video, Type.Streaming -> Type.News ; Type.Topic, Type.TopicPost, Type.TopicCategory -> Type.Topic; else -> content.type }}||${content.albumId}||${assetId}_${Action.Played}"
        // Null metadata and an empty rank type both fall through to the generic tag.
        if (analyticsAlbumContent?.albumRankType?.isNotEmpty() == true) {
            val albumRankTag = "${analyticsAlbumContent.albumRankType}||${assetId}_${Action.Played}"
            AppCommonApplication.addAnalytic(
                customMessage = assetEntity?.title ?: content.title,
                aggregate = Aggregate.Played,
                tag = albumRankTag,
                customId = content.albumId,
                customLong = assetId,
                customType = content.contentType
            )
        }
        else {
            AppCommonApplication.addAnalytic(
                customMessage = assetEntity?.title ?: content.title,
                aggregate = Aggregate.Played,
                tag = tag,
                customId = content.albumId,
                customLong = assetId,
                customType = content.contentType
            )
        }
    }

    private var hasPlayedVideoState: MutableState<Boolean> = mutableStateOf(false)

    fun setHasPlayedVideo(value: Boolean) {hasPlayedVideoState.value = value}

    // Uses the same once-only guard as playedAudio but with its own flag, so one audio play and
    // one video play can each be recorded.
    override fun playedVideo(content: Content, assetEntity: AssetEntity?) {
        if (hasPlayedVideo) return
        generatePlayedVideoAnalytic(content, assetEntity)
        setHasPlayedVideo(true)
    }

    // Mirrors the audio analytic, except that the generic-tag branch records the Watched aggregate
    // while the rank-type branch records Played.
    private fun generatePlayedVideoAnalytic(content: Content, assetEntity: AssetEntity?) {
        val analyticsAlbumContent = ChannelUtils.toChannelAlbumMetaData(content.metaData, content.albumId)
        val assetId = assetEntity?.assetId ?: content.assets.getOrNull(0)?.assetId ?: -1L
        val tag = "${Analytic.analyticTagPrefix}_${Category.Usage}_${when(content.type) { Type.News, Type.Audio, Type.Video, Type.Streaming -> Type.News ; Type.Topic, Type.TopicPost, Type.TopicCategory -> Type.Topic; else -> content.type }}||${content.albumId}||${assetId}_${Action.Played}"
        if (analyticsAlbumContent?.albumRankType?.isNotEmpty() == true) {
            val albumRankTag = "${analyticsAlbumContent.albumRankType}||${assetId}_${Action.Played}"
            AppCommonApplication.addAnalytic(
                customMessage = assetEntity?.title ?: content.title,
                aggregate = Aggregate.Played,
                tag = albumRankTag,
                customId = content.albumId,
                customLong = assetId,
                customType = content.contentType
            )
        }
        else {
            AppCommonApplication.addAnalytic(
                customMessage = assetEntity?.title ?: content.title,
                aggregate = Aggregate.Watched,
                tag = tag,
                customId = content.albumId,
                customLong = assetId,
                customType = content.contentType
            )
        }
    }

    // Skips Post content and any call after the first. The flag is set before the network request,
    // so a second call while the request is running returns immediately. The launched request
    // needs activityRepository, and it clears the flag again when the returned activity is not
    // valid.
    override fun watchedEpisode(content: Content) {
        if (content.type == Type.Post) return
        if (hasWatched) return
        hasWatched = true
        content.generateWatchedAnalytics(section)
        viewModelScope.launch {
            val activity = activityRepository!!.createActivity(
                activityType = ActivityType.Watched,
                content = content
            )
            if (!activity.isValid) {
                // Let a later call retry when the activity was not created
                hasWatched = false
            }
        }
    }

    private var additionalCollapsableHeightsState: MutableState<Map<String, Dp>> = mutableStateOf(
        hashMapOf()
    )

    private var collapsablesState: MutableState<MutableMap<String, CollapsableItem>> = mutableStateOf(
        hashMapOf()
    )

    private var scrollScaleFactorState: MutableFloatState = mutableFloatStateOf(0f)

    private var maximumConstraintsState: MutableState<Constraints> =
        mutableStateOf(Constraints(0,0,0,0))

    // Only Post content uses the text post header.
    override val showContentDetailTextPostHeader: Boolean
        get() {
            return when(content.type) {
                Type.Post -> true
                else -> false
            }
        }

    // Falls back to an empty User when the content has no owner, so callers never see null.
    override val contentOwner: User
        get() = content.contentOwner ?: User()

    // Runs deleteTextPostTask on scope; the content argument is deleted, not the ViewModel's
    // current content.
    override fun performDeleteTextPost(context: Context, content: Content) {
        scope.launch {
            deleteTextPostTask(context, content)
        }
    }

    private var profileImageState: MutableState<String> = mutableStateOf("")

    private var profileIdState: MutableLongState = mutableLongStateOf(0L)

    @JvmName("getToProfileFun")
    fun getToProfile(): (Long) -> Unit = toProfile

    @JvmName("setToProfileFun")
    fun setToProfile(toProfile: (Long) -> Unit) {
        this.toProfile = toProfile
    }

    private var contentDetailNameState: MutableState<String> = mutableStateOf("")

    // The name, like showContentDetailSubtitle below, is hidden for Post, CustomList and Quiz and
    // shown for all other types.
    override val showContentDetailName: Boolean
        get() = when(content.type) {
            Type.Post, Type.CustomList, Type.Quiz -> false
            else -> true
        }

    private var contentDetailHandleNameState: MutableState<String> = mutableStateOf("")

    private var showContentDetailHandleNameState: MutableState<Boolean> = mutableStateOf(false)

    private var contentIsVerifiedState: MutableState<Boolean> = mutableStateOf(false)

    override val showContentIsVerified: Boolean
        get() = when(content.type) {
            else -> false
        }

    private var contentDetailSubtitleState: MutableState<String> = mutableStateOf("")

    override val showContentDetailSubtitle: Boolean
        get() = when(content.type) {
            Type.Post, Type.CustomList, Type.Quiz -> false
            else -> true
        }

    private var contentDetailHeaderImageUrlState: MutableState<String> = mutableStateOf("")

    private val contentDetailHeaderProfileImageUrlState = mutableStateOf("")

    private val contentDetailHeaderLogoBackgroundImageUrlState = mutableStateOf("")

    private val contentDetailHeaderLogoImageUrlState = mutableStateOf("")

    private val contentDetailHeaderVideoUrlState = mutableStateOf("")

    /**
     * The header video starts hidden, shown once the content has a video (an episode shows it
     * always, some types never), and the content list visible; callers turn the list off when
     * there is nothing to show.
     */
    private val showContentDetailHeaderVideoState = mutableStateOf(false)

    private val showContentDetailContentListState = mutableStateOf(true)

    // Quiz hides the header image; every other type shows it.
    override val showContentHeaderImage: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                else -> true
            }

    override val showContentHeaderProfileImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override val showContentHeaderLogoBackgroundImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override val showContentHeaderLogoImage: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    // Quiz and CustomList use the large header title.
    override val showContentDetailHeaderLargeTitle: Boolean
        get() =
            when (content.type) {
                Type.Quiz, Type.CustomList -> true
                else -> false
            }

    //endregion

    //region Private Social Interactions Value Parameters

    private val isLikedState = mutableStateOf(false)

    private val likeCountState = mutableStateOf("0")

    private val isFavoritedState = mutableStateOf(false)

    private val sharedCountState = mutableStateOf("0")

    // Starts as Unjoined until the first load supplies the content's join state.
    private val joinStateState = mutableStateOf(JoinState.Unjoined)

    private val showJoinButtonContentState = mutableStateOf(true)

    //endregion

    //region Public Social Interactions Value Parameters

    override val showSocialInteractions: Boolean
        get() =
            when (content.type) {
                Type.Quiz -> false
                else -> true
            }

    override val showLikeButtonContent: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override val showFavoriteButtonContent: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override val showShareButtonContent: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    //endregion

    //region Private Stats Value Parameters

    private val commentsCountState = mutableStateOf("0")

    private val showCommentButtonContentState = mutableStateOf(true)

    private val userFollowersCountState = mutableStateOf("0")

    private val favoritedCountState = mutableStateOf("0")

    private val membersCountState = mutableStateOf("0")

    private val ratingState = mutableStateOf("0")

    private val ratingCountState = mutableStateOf("0")

    private val wholeStarsToShowState = mutableIntStateOf(0)

    private val halfStarsToShowState = mutableIntStateOf(0)

    private val emptyStarsToShowState = mutableIntStateOf(0)

    private val watchedCountState = mutableStateOf("0")

    //endregion

    //region Public Stats Value Parameters

    override val showStats: Boolean
        get() =
            when (content.type) {
                Type.Post, Type.Quiz -> false
                else -> true
            }

    override val showCommentsCount: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    override val showFollowersCount: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override val showFavoritedCount: Boolean
        get() =
            when (content.type) {
                else -> false
            }

    // Post and Episode always offer more options, CustomList never does, and other types offer
    // them only when group-based.
    override val showMoreOptions: Boolean
        get() =
            when (content.type) {
                Type.Post,Type.Episode -> true
                Type.CustomList -> false
                else -> isContentTypeAGroupBasedType(content.type)
            }

    // Read from the logged-in user on every access, so a change of user is seen without reloading.
    override val loggedInUserIsAppAdmin: Boolean
        get() = loggedInUserProvider.loggedInUser.isAdmin

    override val showMembersCount: Boolean
        get() =
            isContentTypeAGroupBasedType(content.type)

    override val showMemberButtonContent: Boolean
        get() =
            isContentTypeAGroupBasedType(content.type)

    // News hides the rating and shows the watched button instead, through showWatchedButtonContent
    // below.
    override val showRating: Boolean
        get() =
            when (content.type) {
                Type.News -> false
                else -> true
            }

    override val showWatchedCount: Boolean
        get() =
            when (content.type) {
                else -> true
            }

    override val showWatchedButtonContent: Boolean
        get() =
            when (content.type) {
                Type.News -> true
                else -> false
            }

    //endregion

    //region Private About Section Value Parameters

    private val contentDetailAboutDescriptionState = mutableStateOf("")

    private val showAlternateColorState = mutableStateOf(false)

    private val contentDetailAboutVideoUrlState = mutableStateOf("")

    private val showContentDetailAboutVideoState = mutableStateOf(false)

    private val contentDetailAboutTitleState = mutableStateOf("")

    private val contentDetailAboutSubtitleState = mutableStateOf("")

    private val contentDetailAboutEpisodeNumberState = mutableStateOf("")

    private val showContentDetailAboutEpisodeNumberState = mutableStateOf(false)

    private val aboutVideoIsPlayingState = mutableStateOf(false)

    private val aboutVideoIsFullScreenState = mutableStateOf(false)

    private val showContentDetailVIPInfoState = mutableStateOf(false)

    private val contentDetailAboutTextState = mutableStateOf("")

    private val showContentDetailAboutTextState = mutableStateOf(false)

    private val contentDetailAboutVIPIconUrlState = mutableStateOf("")

    private val contentDetailAboutVIPNameState = mutableStateOf("")

    //endregion

    //region Public About Section Value Parameters

    override val showAboutSection: Boolean
        get() =
            when (content.type) {
                Type.Post -> false
                else -> false
            }

    // The description shows for CustomList, Episode, Brand, Charity and News.
    override val showContentDetailAboutDescription: Boolean
        get() =
            when (content.type) {
                Type.CustomList,
                Type.Episode, Type.Brand, Type.Charity, Type.News -> true

                else -> false
            }

    // Star hides the about title; every other type shows it.
    override val showContentDetailAboutTitle: Boolean
        get() = when (content.type) {
            Type.Star -> false
            else -> true
        }

    // News, Brand, Charity and Star hide the about subtitle.
    override val showContentDetailAboutSubtitle: Boolean
        get() =
            when (content.type) {
                Type.News, Type.Brand, Type.Charity, Type.Star -> false
                else -> true
            }

    // Only News shows the about time.
    override val showContentDetailAboutTime: Boolean
        get() = when (content.type) {
            Type.News -> {
                true
            }

            else -> {
                false
            }
        }


    // Only News with a non-blank CTA URL in its news metadata shows the button.
    override val showContentDetailAboutCTAButton: Boolean
        get() = when (content.type) {
            Type.News -> {
                content.newsMetaData?.cta_linkto?.url.isNullOrBlank().not()
            }

            else -> {
                false

            }
        }

    // The button text is the host part of the CTA URL as parsed by Uri, or an empty string when
    // the URL is missing or has no host; non-news content always gets an empty string.
    override val contentDetailAboutCTAButtonText: String
        get() = when (content.type) {
            Type.News -> {
                Uri.parse(content.newsMetaData?.cta_linkto?.url ?: "").host ?: ""
            }

            else -> {
                ""

            }
        }

    // Link and value both come from the news metadata's CTA and are empty when there is no news
    // metadata.
    override val contentDetailAboutCTALink: String
        get() = content.newsMetaData?.cta_linkto?.url ?: ""

    override val contentDetailAboutCTAValue: String
        get() = content.newsMetaData?.cta_linkto?.value ?: ""

    // Compares the raw contentType string, so it is false until setShowUiElementsByContentType has
    // stored the type on the first load.
    override val needsOrientationLockedToPortrait: Boolean
        get() = when (contentType) {
            Constants.LIST_CONTENT_TYPE_NEWS,
            Constants.LIST_CONTENT_TYPE_GROUPS,
            Constants.LIST_CONTENT_TYPE_POST,
            "influencer" -> {
                true
            }

            else -> {
                false
            }
        }

    // Requires itemPager to be assigned first; the getter asserts it non-null and throws
    // NullPointerException otherwise.
    override val questions: Flow<PagingData<ISourceItem>>
        get() = itemPager!!.flow

    // Loads or reloads the content. isRefreshing blocks overlapping calls and is cleared only
    // inside the main content callback, so a refresh requested before the previous content arrives
    // is dropped. The method starts fetching application filters, clears the activity cache and
    // fetches the parent when there is one. It then requests the content and applies it in the
    // callback.
    override fun refresh() {
        if(!isRefreshing) {
            isRefreshing = true
            // Runs in parallel with the content request, so the tabs built in this load may still
            // see the previous filter list.
            scope.launch {
                // fetch the current application filters
                applicationFilters = AppCommonApplication.getApplicationFilters()
            }


            //clear any cached data
            activityRepository?.clearCache()
            // The parent is fetched as private content and only stored in parentContent; nothing
            // else waits on it.
            if (parentContentAlbumId != -1L) {
                contentProvider.getContent(
                    parentContentAlbumId,
                    needsPrivateContent = true,
                    coroutineScope = scope,
                ) {
                    parentContent = it
                }
            }

            // The callback receives the loaded content. Everything below depends on content being
            // assigned first, because the helpers read this.content rather than it.
            contentProvider.getContent(
                contentId,
                supplementalId,
                contentBackingType,
                needsPrivateContent,
                viewModelScope
            ) {

                // Assigning a new object notifies every state derived from content.
                content = it

                contentDetailName = content.title
                contentDetailHeaderImageUrl = if (content.detailImage.isEmpty()) {
                    content.coverImage
                }
                else {
                    content.detailImage
                }
                contentDetailHeaderProfileImageUrl = content.coverImage
                contentDetailHeaderLogoImageUrl = content.coverImage
                contentDetailHandleName = ""
                contentDetailHeaderVideoUrl = content.videoUrl
                showContentDetailHeaderVideo = content.videoUrl.isNotBlank()

                // Subtitle and section are set before any analytics in this callback, so the
                // first-load events carry the section for this content type.
                setContentDetailSubtitleByContentType(it.contentType, it)

                setSectionByContentType(it.contentType)

                isLiked = it.isLiked
                likeCount = it.likeCount.toString()
                isFavorited = it.isFavorite
                sharedCount = it.shareCount.toString()
                // A null join state in the response keeps the current one.
                joinState = it.joinState ?: joinState
                watchedCount = it.watchedCount.toString()
                favoritedCount = it.favoriteCount.toString()
                commentsCount = it.commentCount.toString()
                membersCount = it.memberCount.toString()
                teleportUrl = content.teleportUrl

                // "#.#" with RoundingMode.DOWN keeps at most one decimal and truncates, never
                // rounding up.
                val decimalFormat = DecimalFormat("#.#")
                decimalFormat.roundingMode = RoundingMode.DOWN

                rating = decimalFormat.format(it.rating)

                // split into whole stars and half stars
                val wholeStars = floor(it.rating)
                val remainder = it.rating - wholeStars
                System.out.println("remainder = ${remainder}")
                // coerceAtLeast(0) keeps a negative rating from producing a negative whole-star
                // count.
                wholeStarsToShow = wholeStars.toInt().coerceAtLeast(0)
                halfStarsToShow = 0
                emptyStarsToShow = Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)
                // The count is formatted with the rating count format; counts of 0 or less are
                // shown as 0.
                ratingCount = if(content.ratingCount > 0) stringResourceProvider.getString(
                    R.string.rating_count_format, content.ratingCount)
                else stringResourceProvider.getString(R.string.rating_count_format, 0)

                // Cleared here so that types without a branch in setShowUiElementsByContentType
                // end with no audience ids instead of the previous load's.
                audienceIds = listOf()
                audienceIdForContent = if(-1L != content.audienceIdForSeries) listOf(content.audienceIdForSeries)
                                    else listOf()

                contentDetailAboutText = stringResourceProvider.getString(R.string.about)
                // setAboutTitleByContentType reads this.content in its fallback branch, which is
                // why content is assigned above first.
                contentDetailAboutTitle = setAboutTitleByContentType(it.contentType,it) ?: ""
                contentDetailAboutSubtitle = content.aboutSubtitle
                contentDetailAboutEpisodeNumber =
                    stringResourceProvider.getString(
                        R.string.format_episode_num,
                        content.episodeNumber)

                contentDetailAboutDescription = content.description


                contentDetailAboutVideoUrl = content.aboutVideoUrl
                contentDetailAboutVIPIconUrl = content.starThumbPhoto
                contentDetailAboutVIPName = content.starName
                contentDetailAboutVIPTitle = stringResourceProvider.getString(R.string.vip_title_star)

                // Runs before updateTabs, because the Posts tab built there reads the audienceIds
                // and contentFilters set by the per-type step.
                setShowUiElementsByContentType(it.contentType)

                updateTabs()

                // Group membership sync runs in its own coroutine and can call
                // checkShowActionsButton again once audiences are synced.
                scope.launch {
                    this@ContentDetailsViewModel.syncGroupMembership()
                }

                // Receives parentContent as it is now. If the parent request has not returned yet,
                // this is null and the series lookup is used instead of the playlist.
                updateSeriesContentIds(content, parentContent)

                checkShowActionsButton()

                // Cleared once tabs and lookups have been started; the one-time analytics follow.
                isRefreshing = false

                // First load only: the viewed and loaded analytics are sent, and News is marked
                // watched as soon as it opens.
                if(!hasLoadedOnce) {
                    content.generateViewedAnalytics(section)
                    generateLoadedAnalytics(section)
                    if(content.type.isTypeOf(Type.News)) {
                        watchedEpisode(content)
                    }
                }

                hasLoadedOnce = true

            }


        }
    }

    // Shows the actions button only for Group content the user has joined whose metadata holds an
    // enabled action item with applied actions; any missing piece counts as false. It also stores
    // that item's settings in actionSettings.
    fun checkShowActionsButton(){
        val actionItem = getActionItemFromMetadata(content.metaData)
        actionSettings = actionItem?.settings

        // Uses content.joinState from the loaded object, not the joinState state, so it follows
        // the value the content arrived with.
        showActions = content.type == Type.Group &&
                (actionSettings?.hasActionsApplied() ?: false) &&
                content.joinState == JoinState.Joined &&
                (actionItem?.enabled ?: false)
    }

    /** For group-based types, makes sure a joined user's group audience id is on the content. */
    suspend fun syncGroupMembership() {
        if (isContentTypeAGroupBasedType(content.type)) {
            checkIfJoinedUserHasGroupAudienceId(content, loggedInUser = loggedInUserProvider.loggedInUser)
        }
    }

    // Returns at once unless joinState is Joined. Otherwise it adds the user to the group audience
    // when missing and syncs the user into the group chat and broadcast chat. It then repeats both
    // steps for the album audience from the group metadata. A metadata parse failure ends with
    // checkShowActionsButton only.
    suspend fun checkIfJoinedUserHasGroupAudienceId(content : Content, loggedInUser : User){
        if(joinState != JoinState.Joined){
            return
        }

        // a missing group audience id is treated as -1
        val groupAudienceId = content.safeAudienceId ?: -1L
        // With no group audience id, the value -1 is passed to hasAudience and, if that returns
        // false, to addGroupAudienceToUsers.
        if(!loggedInUser.hasAudience(groupAudienceId)){
            contentRepository?.addGroupAudienceToUsers(listOf(loggedInUser.id),
                groupAudienceId
            )
        }

        // make sure logged in user is part of the chat and broadcast chats
        contentRepository?.syncUserWithGroupRelatedItems(content.groupOwnerId, groupAudienceId, content.groupAudienceOperator, listOf(content.groupChatId, content.groupBroadcastChatId))

        val sdkGson = Altazo.getInstance().gson
        // Any exception from parsing, including malformed metadata, gives null instead of
        // propagating.
        val groupMetadata = try { sdkGson.fromJson(content.metaData, SkylabGroupMetaData::class.java) } catch(exception : Throwable) { null }

        if(groupMetadata == null){
            checkShowActionsButton()
            return
        }

        (groupMetadata.albumAudienceId)?.let{ audienceIdForAlbum ->
            if(!loggedInUser.hasAudience(audienceIdForAlbum))
                contentRepository?.addGroupAudienceToUsers(listOf(loggedInUser.id), audienceIdForAlbum)

            // The chat sync runs for the album audience whether or not the user already had it.
            contentRepository?.syncUserWithGroupRelatedItems(content.groupOwnerId, audienceIdForAlbum, content.groupAudienceOperator, listOf(content.groupChatId, content.groupBroadcastChatId))
        }

        checkShowActionsButton()
    }

    // Rebuilds the tab list. The type's default tabs are taken synchronously, and the coroutine
    // then loads the ad and category config. Active categories, sorted by order and mapped to tab
    // types, replace the defaults; only when none remain are the defaults used, minus None.
    // Example: a Post with no active categories gets Comments, None, None, which becomes just
    // Comments.
    override fun updateTabs() {
        var defaultTabs: MutableList<ContentDetailTabType> = getDefaultTabsForType(content.type).toMutableList()
        viewModelScope.launch {
            activityRepository?.clearCache()
            // A null answer from adInfoProvider becomes an empty response, which yields no
            // configured tabs.
            hardcodedCategoryAds = adInfoProvider.getAdInformation(content.type, contentAsPlaylist) ?: HardcodedCategoryAdResponse()

            contentDetailHeaderLogoBackgroundImageUrl = when (content.type) {
                Type.Brand -> adInfoProvider.getBrandBackgroundImageUrl()
                Type.Charity -> adInfoProvider.getCharityBackgroundImageUrl()
                else -> ""
            }
            // A category with a blank type is matched by its title; unmatched ones become None and
            // are dropped below.
            val hardcodedCategories = hardcodedCategoryAds.categories.filter { it.active }.sortedBy { it.order }.map {
                val tabCategoryType = ContentDetailTabType.fromString(
                    it.type?.takeIf { type -> type.isNotBlank() } ?: it.title ?: "",
                    stringResourceProvider
                )
                tabCategoryType.tabTitle = it.title ?: ""

                tabCategoryType
            }.filter {
                it != ContentDetailTabType.None
            }

            if(hardcodedCategories.isEmpty()) {
                defaultTabs = defaultTabs.filter {
                    it != ContentDetailTabType.None
                }.toMutableList()
            } else {
                defaultTabs = hardcodedCategories.toMutableList()
                // Playlist mode replaces the Episodes tab with Playlist in the same position.
                if(contentAsPlaylist) {
                    defaultTabs = hardcodedCategories.map {
                        if(it == ContentDetailTabType.Episodes) {
                            ContentDetailTabType.Playlist
                        } else {
                            it
                        }
                    }.toMutableList()
                }

                // Group rules apply only when tabs come from config. An unjoined user gets no
                // tabs. A joined user loses Related and gains SubGroups (titled from resources)
                // when the group has subgroups, or loses both otherwise. The Comments tab is then
                // kept only if the app config allows it.
                if (isContentTypeAGroupBasedType(content.type)) {
                    if (joinState != JoinState.Joined) {
                        defaultTabs = mutableListOf()
                    } else {
                        val group = Group.toGroup(content)
                        if (group.hasSubGroups()) {
                            defaultTabs.removeAll {
                                it == ContentDetailTabType.Related
                            }
                            if (!defaultTabs.contains(ContentDetailTabType.SubGroups)) {
                                defaultTabs.add(ContentDetailTabType.SubGroups.apply {
                                    tabTitle =
                                        stringResourceProvider.getString(R.string.content_type_title_subgroups)
                                })
                            }
                        } else {
                            defaultTabs.removeAll {
                                it == ContentDetailTabType.SubGroups || it == ContentDetailTabType.Related
                            }
                        }
                    }
                    defaultTabs = filteredTabsByGroupTypesShow(defaultTabs).toMutableList()
                }
            }

            // Builds row content before the list is published, so the Posts tab already has its
            // source when the UI sees it.
            buildTabContents(defaultTabs)
            // An empty list hides the tab bar.
            showTabs = defaultTabs.isNotEmpty()
            contentTabs = defaultTabs.toMutableList()
            contentTabs.forEach {
                // Marking each row with index -1 after building makes the next updateTabs build a
                // fresh Posts row, because buildTabContents only builds rows whose index is -1.
                it.rowContent.index = -1
                it.rowContent.refreshLazyPagingItems()

                if (it == ContentDetailTabType.Comments) {
                    RefreshComments()
                }
            }
            // Requires application, which is asserted non-null; each of the three settings reads
            // takes the first value the data store emits.
            hideAudienceIdsSubtitle = SettingsProtocImpl.getSettingsDataStore(application!!).data.first().hideAudienceIdsSubtitleList
            brandBackgroundImageAssetUrl = SettingsProtocImpl.getSettingsDataStore(application).data.first().brandBackgroundImageAssetUrl
            charityBackgroundImageAssetUrl = SettingsProtocImpl.getSettingsDataStore(application).data.first().charityBackgroundImageAssetUrl
        }
    }

    // Builds a comments row for the current content, keyed by its album id, with notable type
    // GAME_LEVEL for quizzes and ALBUM for everything else. commentRepository and
    // activityRepository must be present, because both are asserted non-null.
    override fun refreshComments(category: HardcodedCategoryResponse?): ContentDetailRowContent? {
        return ContentDetailRowContent(
            userId = loggedInUserProvider.getLoggedInUser().id,
            notableId = commentableContent.albumId,
            notableType = when(commentableContent.type) {
                Type.Quiz -> ClassNameApiMap.GAME_LEVEL.toString()
                else -> ClassNameApiMap.ALBUM.toString()
            },
            comments = { CommentSource(commentRepository!!, activityRepository!!, loggedInUserProvider.getLoggedInUser().id) },
            activityRepository = activityRepository!!,
            category = category
        )
    }

    // Check if showing the Comments tab
    private suspend fun filteredTabsByGroupTypesShow(tabsList: List<ContentDetailTabType>): List<ContentDetailTabType> {
        // A missing app config counts as comments disabled.
        val appConfig = applicationRepository?.getAppConfigResponse()
        val shouldGroupTypesShowComments = appConfig?.shouldGroupTypesShowComments ?: false
        // Side effect: for Group content, the comment button follows the same config flag.
        if(content.type.isTypeOf(Type.Group)) {
            showCommentButtonContent = shouldGroupTypesShowComments
        }
        return if (shouldGroupTypesShowComments) {
            tabsList
        } else {
            tabsList.filterNot { it == ContentDetailTabType.Comments }
        }
    }



    // Stores the raw type string and switches on content.type, not on the argument. Types without
    // a branch fall through to the group check and the Post prefix check, and a type can match
    // both.
    fun setShowUiElementsByContentType(contentType: String) {
        this.contentType = contentType
        when (contentTypeType) {
            Type.Episode -> {
                enableEpisodeContentUi()
            }
            Type.Charity -> {
                enableCharitiesContentUi()
            }
            Type.Brand -> {
                enableBrandsContentUi()
            }
            Type.Category -> {
                enableCategoryContentUi()
            }
            Type.Star -> {
                enableStarContentUi()
            }
            Type.Series -> {
                enableSeriesContentUi()
            }
            Type.Seasons -> {
                enableSeasonsContentUi()
            }
            Type.News -> {
                enableNewsContentUi()
            }
            Type.CustomList -> {
                enableCustomListContentUi()
            }
            Type.Quiz -> {
                enableQuizContentUi()
            }
            else -> {
                // remaining types: group based types and text posts
                if (isContentTypeAGroupBasedType(contentTypeType)) {
                    enableGroupsContentUi()
                }
                if (contentType.startsWith(Constants.LIST_CONTENT_TYPE_POST)) {
                    enableTextPostContentUi()
                }
            }
        }
    }

    // CustomList and Quiz content get their list items built in a coroutine; null content and
    // other types are left alone.
    internal fun setupContentListItems(content: Content?) {
        when (content?.type) {
            Type.CustomList -> {
                viewModelScope.launch { setupCustomContentListItems(content) }
            }

            Type.Quiz -> {
                viewModelScope.launch { setupGameContentListItems(content) }
            }

            else -> {
                // noop
            }
        }
    }

    // Each enable...ContentUi method sets only the fields its type needs and leaves the rest as
    // the previous load left them. Each one copies content.audienceIds and sets a single public
    // filter.
    private fun enableEpisodeContentUi() {
        showContentDetailHeaderVideo = true
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableStarContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutVideo = false
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableBrandsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        // Brand and Charity share the alternate colour and show the about video only when the
        // about video URL is non-empty.
        showAlternateColor = true
        showContentDetailAboutVideo = content.aboutVideoUrl.isNullOrEmpty().not()
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableCharitiesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showAlternateColor = true
        showContentDetailAboutVideo = content.aboutVideoUrl.isNullOrEmpty().not()
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    fun enableCategoryContentUi() {
        showContentDetailHeaderVideo = false
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    fun enableSeriesContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = false
        showContentDetailAboutText = true
        showContentDetailVIPInfo = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableSeasonsContentUi() {
        showContentDetailHeaderVideo = false
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableGroupsContentUi() {
        showContentDetailHeaderVideo = false
        // The join button is hidden for the group's joinable owner.
        showJoinButtonContent = !content.isJoinableOwner
        showContentDetailAboutEpisodeNumber = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    fun enableTextPostContentUi() {
        showContentDetailHeaderVideo = content.videoUrl.isBlank().not()
        showJoinButtonContent = false
        showContentDetailAboutEpisodeNumber = true
        // Text posts show tabs here; updateTabs later sets showTabs again from the list it builds.
        showTabs = true
        audienceIds = content.audienceIds
        contentFilters = listOf(Ownership.PUBLIC.toString()).toMutableList()
    }

    private fun enableCustomListContentUi() {
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableNewsContentUi() {
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    private fun enableQuizContentUi() {
        audienceIds = content.audienceIds
        contentFilters = listOf("PUBLIC").toMutableList()
    }

    // Both branches yield content.description, so every type gets the description as its subtitle.
    fun setContentDetailSubtitleByContentType(contentType: String, content: Content) {
        this.contentDetailSubtitle = when (content.type) {
            Type.News -> {
                content.description
            }
            else -> {
                content.description
            }
        }
    }

    // The type is taken from the contentType string. Episode, Brand, Charity, Seasons, Star and
    // Category use contentObj.aboutTitle, or the default format filled with the title when that is
    // empty. Other types return this.content.aboutTitle, which may be null.
    fun setAboutTitleByContentType(contentType: String, contentObj: Content): String? {
        val aboutTitle = content.aboutTitle
        return when (Content.getTypeFromContentType(contentType)) {
            Type.Episode,
            Type.Brand,
            Type.Charity,
            Type.Seasons,
            Type.Star,
            Type.Category -> {
                if (contentObj.aboutTitle.isNullOrEmpty().not()) {
                    contentObj.aboutTitle
                } else {
                    stringResourceProvider.getString(
                        com.altazo.views.R.string.content_detail_default_about_title_format,
                        contentObj.title
                    )
                }
            }

            else -> {
                aboutTitle
            }
        }
    }

    // Like and favorite act on this.content through likeUnlikeContent and
    // favoriteUnfavoriteContent.
    override fun performLikeUnlike(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        likeUnlikeContent(context, completionBlock)
    }

    override fun performFavorite(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        favoriteUnfavoriteContent(context, completionBlock)
    }

    // Delegates to the package-level performShare in a coroutine, passing this ViewModel along.
    override fun performShare(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            com.altazo.skylab_views.ui.content_detail.performShare(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    // Opens the comments screen for the content id, section and type, then runs the completion
    // block in a coroutine.
    override fun performComment(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        navigationSettings
            .toComments
            .invoke(CommentsParameters(content.id, section, content.type))
        scope.launch {
            completionBlock()
        }
    }

    // Join, leave and flag call package-level functions of the same name in a coroutine, passing
    // this ViewModel along.
    override fun performJoinGroup(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            com.altazo.skylab_views.ui.content_detail.performJoinGroup(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performLeaveGroup(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            com.altazo.skylab_views.ui.content_detail.performLeaveGroup(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    override fun performFlagContent(
        context: Context, content: Content, completionBlock: suspend () -> Unit
    ) {
        viewModelScope.launch {
            com.altazo.skylab_views.ui.content_detail.performFlagContent(content, this@ContentDetailsViewModel, context, completionBlock)
        }
    }

    // Toggles the like on the current content. contentRepository must be present and implement
    // IWorksOnLikable, or the cast throws. A failure shows an alert with the title in the message;
    // success records the liked or unliked analytic. Either way, the like flag and count are then
    // copied from content and the completion block runs.
    fun likeUnlikeContent(context: Context, completionBlock: suspend () -> Unit = {}) {
        viewModelScope.launch {
            if (content.isLiked.not()) {
                val success =
                    content.performLike(contentRepository!! as IWorksOnLikable)
                if (success.not()) {
                    val title = context.getString(com.altazo.views.R.string.unexpected_error_occurred)
                    val msg = context.getString(
                        com.altazo.views.R.string.failed_to_like_thing_format,
                        content.title
                    )
                    Utility.showBasicAlertDialog(context, title, msg)
                } else {
                    content.generateLikedAnalytics(section)
                    if (content.type.isTypeOf(
                            Type.Activity,
                            Type.Post
                        )
                    ) {
                        // Activity and Post content also send the action card analytic.
                        AltazoManager.sendAnalytics("Usage", "Action Card", "Liked")
                    }
                    viewModelScope.launch {
                        likeUnlikeContent()
                    }
                }
            } else {
                val success =
                    content.performUnLike(contentRepository!! as IWorksOnLikable)
                if (success.not()) {
                    val title = context.getString(com.altazo.views.R.string.unexpected_error_occurred)
                    val msg = context.getString(
                        com.altazo.views.R.string.failed_to_unlike_thing_format,
                        content.title
                    )
                    Utility.showBasicAlertDialog(context, title, msg)
                } else {
                    content.generateUnlikedAnalytics(section)
                    if (content.type.isTypeOf(
                            Type.Activity,
                            Type.Post
                        )
                    ) {
                        AltazoManager.sendAnalytics("Usage", "Action Card", "Unliked")
                    }
                }
            }
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()
            completionBlock()
        }
    }


    // Toggles the favorite the way likeUnlikeContent toggles the like, with the same cast
    // requirement. A successful favorite also triggers a full refresh; a successful unfavorite
    // does not. The flag and favorite count are copied from content afterwards, whether the call
    // succeeded or not.
    fun favoriteUnfavoriteContent(context: Context, completionBlock: suspend () -> Unit = {}) {
        viewModelScope.launch {
            if (!content.isFavorite) {
                if (content.performFavorite(contentRepository!! as IWorksOnFavoritable)) {
                    content.generateFavoritedAnalytics(section)
                    viewModelScope.launch {
                        refresh()
                    }
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    )
                }
            } else {
                if (content.performUnFavorite(contentRepository!! as IWorksOnFavoritable)) {
                    content.generateUnfavoritedAnalytics(section)
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unfavorite_thing_format, content.title)
                    )
                }
            }
            isFavorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()
            completionBlock()
        }
    }

    // For group-based content, reads the chat enabled setting from the group metadata; a missing
    // value, null metadata or a parse exception all count as true. Non-group content always shows
    // the button.
    override val showMessageButton: Boolean
        get() = 
        if (isContentTypeAGroupBasedType(contentTypeType))
            try {
                gson.fromJson(
                    content.metaData,
                    SkylabGroupMetaData::class.java
                )?.settings?.chat?.enabled
            } catch (e: Exception) {
                null
            } ?: true
        else true

    // Opens the content's own chat, using its content type as the chat type.
    override fun navigateToChat(content: Content) {
        navigationSettings.toConversation(
            DefaultNavigateToConversationParameters(
                chatId = content.chatId,
                chatType = content.contentType,
                contentId = content.id,
                userIds = listOf(),
                placeholderTitle = content.title,
                placeholderImageUrl = content.groupImageUrl,
                sendHeyyepLinkAtStartup = false,
            )
        )
    }

    // Opens the group's broadcast chat, creating it when needed, with a loading dialog shown
    // meanwhile. A missing app owner id becomes -1 for the local lookup.
    override fun navigateToBroadcastChat(content: Content) {
        scope.launch {
            showLoadingDialog = true
            val appOwnerId = applicationRepository?.getAppOwnerAccountId() ?: -1L
            val participants = content.albumId.toString()
            val checkIdExistsLocal =
                chatRepository?.getChat(appOwnerId, content.groupBroadcastChatId)

            // No local chat, or an invalid one, leads to creating a broadcast chat. It is owned by
            // the content owner, named from the title and album id, and given OR audience metadata
            // for the group's album audience; a title "Hikers" with album 42 gives "Hikers_42".
            // When chatRepository is null, an empty Chat is used and still passed to navigation.
            val returnChat =
                if (checkIdExistsLocal == null || !checkIdExistsLocal.isValid()) {
                    val metaData = ChatDataModel(
                        audienceOperator = AudienceOperator.OR,
                        albumAudienceId = content.safeAudienceId,
                    )

                    val newChat =
                        chatRepository?.createBroadcastChat(
                            content.contentOwner!!.id,
                            "${content.title}_$participants",
                            audiences = emptyList(),
                            audienceOperator = AudienceOperator.OR,
                            metadata = Altazo.getInstance().gson.toJson(metaData),
                            linkedId = content.albumId,
                            linkedObjectType = ClassNameApiMap.ALBUM
                        ) ?: Chat()

                    // Only a valid new chat is written back: its id goes into
                    // content.groupBroadcastChatId, and the group is updated through the content
                    // repository, which must be present.
                    if (newChat.isValid()) {
                        content.groupBroadcastChatId = newChat.id
                        val newGroup = Group.toGroup(content)
                        skylabContentRepository!!.performUpdateGroup(
                            newGroup as IGroup,
                            AppCommonApplication.getLastLocation(),
                            content.contentOwner!!.id
                        )
                    }

                    newChat
                } else {
                    // An existing chat keeps its stored audience operator for the member sync,
                    // using OR when none is stored.
                    val metaData = Altazo.getInstance().gson.fromJson(
                        checkIdExistsLocal.metaData,
                        ChatDataModel::class.java
                    )
                    chatRepository!!.syncChatWithNewAudienceMembers(
                        accountId = content.contentOwner!!.id,
                        albumId = checkIdExistsLocal.id,
                        operator = metaData.audienceOperator ?: AudienceOperator.OR,
                    )
                    checkIdExistsLocal
                }

            // Loading is hidden before navigating; an exception above would skip both this and the
            // navigation.
            showLoadingDialog = false

            navigationSettings.toConversation(
                DefaultNavigateToConversationParameters(
                    chatId = returnChat.id,
                    chatType = returnChat.chatType,
                    contentId = content.groupId,
                    userIds = listOf(),
                    placeholderTitle = content.title,
                    placeholderImageUrl = content.groupImageUrl,
                    sendHeyyepLinkAtStartup = false,
                    createAsBroadcastChat = true,
                )
            )
        }
    }

    // True while the about video is full screen, or when the header video is showing and the
    // device is in landscape.
    override fun isFullScreen(orientationState: Int): Boolean =
        aboutVideoIsFullScreen
                || (showContentDetailHeaderVideo && orientationState == Configuration.ORIENTATION_LANDSCAPE)

    // Picks the about video URL while it is full screen, otherwise the header video URL.
    override fun fullScreenVideoUrl(): String =
        if (aboutVideoIsFullScreen) contentDetailAboutVideoUrl else contentDetailHeaderVideoUrl

    // Maps the landing name to a tab ("feedTab", "seriesTab", "relatedTab", "commentsTab",
    // anything else meaning Episodes). It returns that tab's first index in contentTabs, or 0 when
    // absent. Example: "commentsTab" with tabs Posts, Comments returns 1.
    override fun initialLandingPage(): Int {
        val currentLandingView = when (landingViewName) {
            "feedTab" -> ContentDetailTabType.Feed
            "seriesTab" -> ContentDetailTabType.Series
            "relatedTab" -> ContentDetailTabType.Related
            "commentsTab" -> ContentDetailTabType.Comments
            else -> ContentDetailTabType.Episodes
        }
        contentTabs.forEachIndexed { index, value ->
            if (value == currentLandingView) return index
        }
        return 0
    }

    // Opens the next item when one exists, passing nextInSeriesIndex + 1 as its series index; with
    // ids 10, 11, 12 and index 1, it opens 11 with index 2. In playlist mode it forwards the
    // parent's list ids, the parent id and the playlist flag. Otherwise it forwards the same
    // series list, -1 and false.
    override fun playNextVideo() {
        if (hasNextVideo()) {
            (navigationSettings.toContentDetail)(

                ContentDetailParameters(
                    contentAlbumId = seriesContentAlbumIds[nextInSeriesIndex],
                    contentType = content.contentType,
                    landingViewName = landingViewName,
                    seriesIndex = nextInSeriesIndex + 1,
                    seriesContentAlbumIds = if (proceedAsPlaylist) parentContent?.customListMetadata?.listIds?.toTypedArray() ?: arrayOf() else seriesContentAlbumIds,
                    parentContentAlbumId = if (proceedAsPlaylist) parentContentAlbumId else -1L,
                    contentAsPlaylist = if (proceedAsPlaylist) contentAsPlaylist else false
                )
            )
        }
    }

    private val showActionsState: MutableState<Boolean> = mutableStateOf(false)

    private val actionSettingsState: MutableState<ActionSettings?> = mutableStateOf(null)

    private val taskTypeResponseState: MutableState<SkylabCategoryTask?> = mutableStateOf(null)

    // True only when the index is neither -1 nor past the end: with three ids, index 2 gives true
    // and index 3 gives false.
    override fun hasNextVideo(): Boolean {
        val nextIndex = if (nextInSeriesIndex != -1 && nextInSeriesIndex < this.seriesContentAlbumIds.size) nextInSeriesIndex else -1
        return nextIndex != -1
    }

    // When the index is unknown, fills it from the playlist (parent present and playlist mode) or
    // else from the series. If the index then lies at or past the end, playlist mode ends and the
    // next series is loaded. Example: a series 10, 11, 12 while showing 12 gives index 3, so the
    // next series is fetched.
    private fun updateSeriesContentIds(content: Content, parentContent: Content? = null) {
        viewModelScope.launch {
            if (nextInSeriesIndex == -1) {
                if (parentContent != null && contentAsPlaylist)
                    getVideosForThisPlaylist(content, parentContent)
                else
                    getVideosForThisSeries(this@ContentDetailsViewModel.content)
            }

            if (nextInSeriesIndex >= seriesContentAlbumIds.size) {
                proceedAsPlaylist = false
                getNextSeries(this@ContentDetailsViewModel.content)
            }
        }
    }

    /**
     * Takes the episode order from the parent playlist.
     */
    private suspend fun getVideosForThisPlaylist(content: Content, parentContent: Content?) {
        // indexOf gives -1 when the album is not in the list, so the next index becomes 0 and
        // playback continues from the list's first item.
        parentContent?.let { notNull ->
            seriesContentAlbumIds = notNull.customListMetadata.listIds.toTypedArray()
            val inSeriesIndex = seriesContentAlbumIds.indexOf(content.albumId)
            nextInSeriesIndex = inSeriesIndex + 1
        }
    }

    /**
     * Loads the ordered episode ids of the content's series.
     */
    private suspend fun getVideosForThisSeries(content: Content) {
        // A series id of -1 leaves the fields untouched. Otherwise the position is found by
        // contentId; for ids 10, 11, 12 and contentId 11, the next index is 2.
        if (content.audienceIdForSeries == -1L) {
            /* Do nothing */
        } else {
            val seasonContentIds = contentRepository?.fetchAllEpisodeIdsForSeriesOrdered(seriesId = content.audienceIdForSeries,
                filters = contentFilters.ifEmpty { null }) ?: listOf()
            val inSeriesIndex = seasonContentIds.indexOf(contentId)
            nextInSeriesIndex = inSeriesIndex + 1
            seriesContentAlbumIds = seasonContentIds.toTypedArray()
        }
    }

    // Asks for the next series in the same categories, excluding this album and series. An empty
    // answer leaves the fields unchanged; when contentId is not in the new list, the next index
    // becomes 0.
    private suspend fun getNextSeries(content: Content) {
        val nextContentIds = contentRepository?.fetchAllEpisodeIdsForNextSeriesOrdered(content.categoryIds, listOf(content.albumId), listOf(content.audienceIdForSeries), contentFilters.ifEmpty { null }) ?: listOf()
        if (nextContentIds.isNotEmpty()) {
            val inSeriesIndex = nextContentIds.indexOf(contentId)
            nextInSeriesIndex = inSeriesIndex + 1
            seriesContentAlbumIds = nextContentIds.toTypedArray()
        }
    }

    // Post gets Comments plus two None placeholders, CustomList gets Comments and Feed, Quiz gets
    // UpNext and Comments, and other types get nothing. Each tab's title is resolved from string
    // resources and written onto the tab value.
    fun getDefaultTabsForType(type: Type): List<ContentDetailTabType> {
        val types: MutableList<ContentDetailTabType> = when (type) {
            Type.Post -> mutableListOf(ContentDetailTabType.Comments, ContentDetailTabType.None, ContentDetailTabType.None)
            Type.CustomList -> mutableListOf(ContentDetailTabType.Comments, ContentDetailTabType.Feed)
            Type.Quiz -> mutableListOf(ContentDetailTabType.UpNext, ContentDetailTabType.Comments)
            else -> mutableListOf()
        }
        types.forEach {
            it.tabTitle = stringResourceProvider.getString(it.title)
        }

        return types
    }

    // Only the Posts tab needs work here; every other tab type is left as it is.
    fun buildTabContents(tabs: List<ContentDetailTabType>) {
        tabs.forEachIndexed { index, tabValue ->
            when (tabValue) {
                ContentDetailTabType.None -> {
                    // do nothing, this is an empty tab
                }
                ContentDetailTabType.Playlist -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Posts -> {
                    // The Posts category is the config entry whose type equals the Posts tab
                    // title, ignoring case. Without one, an empty category supplies the filters,
                    // album types and sort field.
                    val section = hardcodedCategoryAds.categories.firstOrNull { it.type.compareTo(ContentDetailTabType.Posts.tabTitle, true) == 0 } ?: HardcodedCategoryResponse()
                    LogCat.d("ActivityPostTab", "Section is valid? ${section.isValid()}")

                    var posterListsToUse = audienceIds.toList()

                    val filters = section.filters.toMutableList()

                    var albumTypesToUse: List<String> = section.albumTypes

                    // Group-based content posts from its posting audiences when it has any,
                    // keeping only positive ids, and always widens the filters to public, private,
                    // mine and shared.
                    if (Content.CREATOR.isContentTypeAGroupBasedType(content.type)) {
                        if(content.audienceIdsForPosting.isNotEmpty()) {
                            posterListsToUse = content.audienceIdsForPosting.toMutableList().filter { it > 0L }
                        }

                        // A group without posters filters the posts by the group's own album type
                        if(content.type.isTypeOf(Type.Group) && posterListsToUse.isEmpty()) {
                            // For album 42, this gives the group album type prefix followed by
                            // "-42".
                            albumTypesToUse = listOf("${Constants.ALBUM_TYPE_GROUP_V2_PREFIX}-${content.albumId}")
                        }

                        filters.addAll(listOf(Ownership.PUBLIC.toString(),
                            Ownership.PRIVATE.toString(),
                            Ownership.MINE.toString(),
                            Ownership.SHARED.toString()))
                    }

                    LogCat.d("ActivityPostTab", "Post Tab Index: ${tabs[index].rowContent.index}")
                    // A row whose index is not -1 keeps its existing source.
                    if (tabs[index].rowContent.index == -1) {
                        LogCat.d("ActivityPostTab", "Creating a new search for Post...")

                        // The feed source is created lazily by the lambda; sortField falls back to
                        // "ALBUM_UPDATED", and album types are joined with commas.
                        tabs[index].rowContent = ContentDetailRowContent(
                            index = 0,
                            accountId = loggedInUserId,
                            activities = {
                                FeedSource(activityRepository!!, loggedInUserId) // activities
                            },
                            activityRepository = activityRepository!!,
                            category = section,
                            audienceIds = posterListsToUse, // posters
                            applicationFilters = applicationFilters,
                            types = albumTypesToUse.joinToString(","),
                            contentFilters = filters,
                            headerTitle = Constants.LIST_CONTENT_HEADER_TITLE_EPISODES,
                            createdContent = contentRepository?.getCreatedContent(),
                            sortField = section.sortField ?: "ALBUM_UPDATED"
                        )
                    }
                }
                ContentDetailTabType.UpNext -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Comments -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Feed -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Locations -> {
                    // nothing to build for this tab
                }
                ContentDetailTabType.Episodes -> {}
                ContentDetailTabType.About -> {}
                ContentDetailTabType.SubGroups -> {}
                ContentDetailTabType.Related -> {}
                ContentDetailTabType.Series -> {}
                ContentDetailTabType.Seasons -> {}
                ContentDetailTabType.Star -> {}
            }
        }
    }



    // The getter compares the logged-in user's account type with EXECUTIVE on every read.
    override var isExecutive: Boolean
        get() {
        return loggedInUserProvider.getLoggedInUser().accountType == AccountType.EXECUTIVE
    }
        set(isExecutive) {
        this.isExecutiveValue = isExecutive
    }

    // Runs the suspend onSocialActionClick overload on scope, with item and context in the other
    // order.
    override fun onSocialActionClick(context: Context, item: ActionsModel) {
        scope.launch {
            this@ContentDetailsViewModel.onSocialActionClick(item, context)
        }
    }

    // Shows a centred coming-soon title with an OK button through navigationSettings.
    internal fun showComingSoon() {
        navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                        title = stringResourceProvider.getString(com.altazo.views.R.string.toast_coming_soon),
                        titleCentered = true,
                        message = stringResourceProvider.getString(com.altazo.views.R.string.this_feature_is_coming_soon),
                        messageCentered = false,
                        confirmText =stringResourceProvider.getString(com.altazo.views.R.string.ok)))
    }

    // Shows the unknown server error dialog with resource strings, title and message both centred.
    internal fun showUnknownError() {
        navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(
                title = stringResourceProvider.getString(R.string.error),
                titleCentered = true,
                message = stringResourceProvider.getString(R.string.error_unknown_server_msg),
                messageCentered = true,
                confirmText =stringResourceProvider.getString(R.string.ok)))
    }

    /**
     * Converts the deep link and navigates to it if the conversion yields a URI.
     */
    private suspend fun deepLink(deepLinkUrl: String) {
        // Navigates only when the converter yields a route, and hands the original URL, not the
        // converted route, to toDeepLink.
        val checkRoute = DeepLinkConverter.convertDeepLink(deepLinkUrl, application)
        if (checkRoute != null) {
            val encodedUri = Uri.parse(checkRoute)
            if (encodedUri != null) {
                navigationSettings.toDeepLink(scope, deepLinkUrl)
            }
        }
    }

    // Clears the loading dialog before showing the error; a null message becomes an empty string.
    internal fun showErrorDialog(message: String?) {
        setLoading(false)
        navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                        title = stringResourceProvider.getString(R.string.unexpected_error_occurred),
                        titleCentered = true,
                        message = message ?: "",
                        messageCentered = true,
                        confirmText =stringResourceProvider.getString(R.string.ok)))
    }

    // Shows a loading indicator, then stops with it cleared when linktoData or the categories are
    // missing. With no title, the task type is requested directly. Otherwise it searches the
    // categories for the task named in the title, stores the match or a fallback in
    // taskTypeResponse, and branches on photoVerify. Paths that request the task type leave the
    // indicator on; the request's listener forwards setLoading calls back here.
    fun getTaskTypeSelfie(getTasksResponse: GetTasksResponse?, linktoData: LinkToData?, task_id: Long) {
        setLoading(true, text = stringResourceProvider.getString(R.string.loading))

        if (linktoData == null && task_id < 0) {
            setLoading(false)
            return
        }

        val categories = getTasksResponse?.categories
        if (categories == null) {
            setLoading(false)
            return
        }

        if (linktoData == null) {
            setLoading(false)
            return
        }

        val title = linktoData.title
        if (title == null) {
            scope.launch {
                skylabActivityRepository?.requestTaskType(createRequestTaskTypeObj(task_id), section)
            }
            return
        }

        // The title is expected in the form "group/category title/task title"
        val genericTitleArray = title.split("/")
        // Missing parts become empty: "A/B/C" yields family A, category B and task C, while "A/B"
        // leaves the task empty and the search below is skipped.
        val family = if (genericTitleArray.size > 0) genericTitleArray[0] else ""
        val category = if (genericTitleArray.size > 1) genericTitleArray[1] else ""
        val taskTitle = if (genericTitleArray.size > 2) genericTitleArray[2] else ""
        // The task id matched below is linktoData.value, or -1 when absent, not the task_id
        // parameter.
        val taskID = linktoData.value ?: -1L

        LogCat.e(">>>", taskTitle)

        var skylabCategory = SkylabCategory()
        taskTypeResponse = null

        var photoVerify: Int = -1
        // A category matches on group and title; a task matches on its title, case-sensitively,
        // and on its id.
        if (!TextUtils.isEmpty(family) && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(taskTitle)) {
            for (item in categories) {
                if (family == item.group) {
                    if (category == item.title) {
                        val tasks = item.tasks
                        if (tasks != null && tasks.size > 0) {
                            var index = 0
                            while (index < tasks.size) {
                                val task = tasks[index]
                                // photoVerify takes the value of every task examined, so after the
                                // loop it holds the matched task's flag, or the last task checked
                                // in the last category whose group and title match, or -1 if no
                                // task was examined.
                                photoVerify = task.photo_verify
                                if (task.title?.equals(taskTitle, false) == true && taskID == task.id) {
                                    taskTypeResponse = task.copy()
                                    skylabCategory = item
                                    break
                                }
                                index++
                            }
                            // Stop searching once a matching task has been found
                            if (index < tasks.size)
                                break
                        }
                    }
                }
            }
        }

        if (taskTypeResponse == null) {
            // Without a match, a fallback task is used with the search's task id.
            taskTypeResponse = SkylabCategoryTask(active = true, id = taskID, photo_verify = 1)
        }
        LogCat.e(">>>", photoVerify.toString())

        LogCat.e(">>>>", task_id.toString())

        // The ?: branch runs whenever the selfie call yields null. That includes a null
        // skylabActivityRepository, in which case its requestTaskType call is skipped as well.
        if (photoVerify != 0) {
            setLoading(false)
            val parentTask = actionTasksRepository?.parentTask
            skylabActivityRepository?.showDataTaskTypeSelfie(createRequestTaskTypeObj(task_id), parentTask, skylabCategory, taskTypeResponse!!, section)
                ?: scope.launch {
                    skylabActivityRepository?.requestTaskType(createRequestTaskTypeObj(task_id), section)
                }
        } else {
            scope.launch {
                skylabActivityRepository?.requestTaskType(createRequestTaskTypeObj(task_id), section)
            }
        }

    }


    // Packs the task id, navigationSettings and scope together with a listener. The listener
    // routes coming-soon, loading and error callbacks to this ViewModel and resets the action task
    // status on success.
    private fun createRequestTaskTypeObj(task_id: Long): SkylabActivityRepository.RequestTaskTypeObject {
        return SkylabActivityRepository.RequestTaskTypeObject(task_id = task_id, navigationSettings = navigationSettings, scope = scope, listener = object : SkylabActivityRepository.RequestTaskTypeObject.Listener {
            override fun showComingSoon() {
                this@ContentDetailsViewModel.showComingSoon()
            }

            override fun setLoading(isLoading: Boolean, text: String) {
                this@ContentDetailsViewModel.setLoading(isLoading, text)
            }

            override fun showErrorDialog(message: String) {
                this@ContentDetailsViewModel.showErrorDialog(message)
            }

            override fun onSuccess() {
                actionTasksRepository?.resetStatus()
            }

        })
    }

    // True when loggedInUserId equals the id of any user in the content's admin list; an empty
    // list gives false.
    private fun userInLoggedIsAdmin(): Boolean {
        for (user: User in content.adminList) {
            if (loggedInUserId == user.id) {
                return true
            }
        }
        return false
    }



    // Created on first access; the lambda reads content each time it is called, so it returns the
    // current content rather than the one present at creation.
    val getInitContent: () -> Content by lazy {
        {
            content
        }
    }

    // Reads restoredList each time it is called, so it returns the list's current contents.
    val getInitRestorationContent: () -> List<Content>? = {
        restoredList
    }

    private var restoredList = mutableListOf<Content>()


    // Registers the '@' and '#' tag options. The '@' pattern matches at the end of the text, after
    // the start or a space: "@" followed by one to three words without '@', so "hi @blue sky"
    // captures "blue sky". The '#' pattern captures one word, so "see #fun" gives "fun". Users are
    // coloured blue and hashtags are bold.
    override fun initTagsOptions() {
        val userColor = Color.Blue
        tagSymbols.add(
            TagOptions(
                '@', Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"), ::searchUsersSource,
                spanStyle =  SpanStyle(color = userColor)
            )
        )
        val hashTagColor = FontWeight.Bold
        tagSymbols.add(
            TagOptions(
                '#', Regex("(?:^|\\s)#([^\\s#]+)\\s*$"), ::searchHashTagsSource,
                spanStyle = SpanStyle(fontWeight = hashTagColor)
            )
        )
    }

    // Asks connectionRepository, which must be present, for the first 20 friends, contacts,
    // followers and followings matching the tag near the last location. A suggestion's title is
    // the handle, or the name when the handle is blank; the name becomes the subtitle only when a
    // handle exists.
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        val list = connectionRepository!!.fetchConnectionListByName(
            keyword= tag,
            accountId= loggedInUserProvider.loggedInUser.id,
            start= 0,
            limit= 20,
            filters= listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING)
            , location= AppCommonApplication.lastLocation
        )

        val items = list.map { item ->
            val title = item.handle.ifBlank { item.name }
            val subTitle = if (item.handle.isBlank()) "" else item.name
            TagSpotterSuggestion(title = title, subtitle = subTitle, imageUrl = item.photoUrl)
        }

        return items
    }

    // Searches hashtag audiences for the tag with '#' prepended; a missing repository or a null
    // result gives no suggestions.
    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {

        val list =
            audienceRepository?.searchAudience(
            loggedInUserProvider.loggedInUser.id,
            keyword = "#${tag}",
            audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG)

        val items= list?.map { item ->
            TagSpotterSuggestion(title = item.name, subtitle = item.description)
        } ?: emptyList()

        return items
    }

    // Activity and post detail send the action card loaded event, with the stacked label when
    // fromStackedSearch is set. Group detail sends the group loaded event and, when the metadata
    // has a rank type, a Viewed analytic tagged with it. Other sections send nothing.
    private fun generateLoadedAnalytics(section: Section) {
        when (section) {
            Section.ActivityDetail, Section.PostDetail -> if (fromStackedSearch) {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Action Card Stacked",
                    "Loaded")
            } else {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Action Card",
                    "Loaded")
            }
            Section.Group_Detail -> {
                AltazoManager.sendAnalytics(
                    "Usage",
                    "Group",
                    "Loaded")

                val gson = Altazo.getInstance().gson
                try {
                    val metaData = gson.fromJson<SkylabGroupMetaData>(content.metaData, SkylabGroupMetaData::class.java)
                    metaData?.groupRankType?.also {
                        AppCommonApplication.addAnalytic(
                            tag = it,
                            customId = content.albumId,
                            customLong = content.albumId,
                            customMessage = content.title,
                            customType = content.contentType,
                            aggregate = Aggregate.Viewed)
                    }
                } catch (ex: Throwable) {
                    // A parse or send failure is only logged; the group loaded event above has
                    // already gone out.
                    LogCat.e(TAG, "Could send groupRankType analytic on Group \"${content.title}\"")
                }
            }
            else -> {}
        }
    }

    // True only for group content, matched by either the current or the old group type string,
    // whose metadata holds a non-blank group code.
    override val isRequiredAccessCode: Boolean
        get() {
        if (contentType == Constants.LIST_CONTENT_TYPE_GROUPS || contentType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD) {
            val metaData= SkylabGroupMetaData(gson, content.metaData)
            metaData.groupCode?.also { groupCode ->
                if (!groupCode.isBlank()) {
                    return true
                }
            }
        }
        return false
    }

    // Joins the group with isJoinablePrivate temporarily forced: false when the entered code
    // equals the metadata's group code, true otherwise. The join runs in a coroutine, so the flag
    // stays changed until its completion block restores the old value. Other content types are
    // ignored.
    override fun onCodeInputResult(context: Context, codeEntered: String) {
        if (contentType == Constants.LIST_CONTENT_TYPE_GROUPS ||
            contentType == Constants.LIST_CONTENT_TYPE_GROUPS_OLD) {
            val metaData= SkylabGroupMetaData(gson, content.metaData)
            if (codeEntered == metaData.groupCode) {
                val oldJoinPrivate= content.isJoinablePrivate
                content.isJoinablePrivate= false
                performJoinGroup(context, content) {
                    // Clean after
                    content.isJoinablePrivate= oldJoinPrivate
                }
            } else {
                // Wrong code: join with the group marked as private
                val oldJoinPrivate= content.isJoinablePrivate
                content.isJoinablePrivate= true
                performJoinGroup(context, content) {
                    // Clean after
                    content.isJoinablePrivate= oldJoinPrivate
                }

            }
        } // else ignore
    }

    // Shows the group code input dialog with its title, hint and buttons taken from resources.
    override fun requestAccessCode(context: Context) {
        navigationSettings.toTextInputDialog(
            DefaultNavigateToTextInputDialogParameters(
                title = context.getString(R.string.dialog_enter_group_code),
                placeholderText = context.getString(R.string.dialog_enter_group_code_hint_content),
                confirmText = context.getString(R.string.accept),
                dismissText = context.getString(R.string.cancel)
            )
        )
    }

    private val _context = application


    fun updateContent(contentObj: Content) {
    }

    // Runs after all property initializers. User fields come first, then the navigation arguments,
    // so that refresh sees the right ids and flags; the tag options are registered last.
    init {
        profileId = loggedInUserProvider.loggedInUser.id
        loggedInUserId = loggedInUserProvider.loggedInUser.id
        profileImage = loggedInUserProvider.loggedInUser.photoUrl

        // Navigation arguments passed in through the saved state
        contentId = savedStateHandle.get<Long>("episode_album_id") ?: -1L
        landingViewName = savedStateHandle.get<String>("landing_view_name") ?: "seriesTab"
        // -1 marks the next index as unknown so that the first load looks it up. "series_list"
        // below turns "[10,11,12]" into 10, 11, 12, and an empty string or "[]" into an empty
        // array. An entry with spaces or non-digits makes toLong throw NumberFormatException.
        nextInSeriesIndex = savedStateHandle.get<Int>("series_index") ?: -1
        // series_list holds the album ids as a bracketed, comma-separated list
        seriesContentAlbumIds = (savedStateHandle.get<String>("series_list") ?: "")
            .removeSurrounding("[", "]")
            .split(",")
            .filter { !it.isNullOrEmpty() }
            .map { it.toLong() }
            .toTypedArray()
        needsPrivateContent = savedStateHandle.get<Boolean>("needs_private_content") ?: false
        parentContentAlbumId = savedStateHandle.get<Long>("parent_content_album_id") ?: -1L
        contentAsPlaylist = savedStateHandle.get<Boolean>("content_as_playlist") ?: false
        // Playlist continuation starts whenever the content opens as a playlist.
        proceedAsPlaylist = contentAsPlaylist
        contentBackingType = savedStateHandle.get<String>("content_backing_type") ?: ClassNameApiMap.ALBUM.toString()
        supplementalId = savedStateHandle.get<Long>("content_supplemental_id") ?: -1L

        // Starts the first load as soon as the arguments are read.
        refresh()
        initTagsOptions()
    }
}
