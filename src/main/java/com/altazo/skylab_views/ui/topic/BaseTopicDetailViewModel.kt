/*
 * Drives a detail screen for topics, channels, trainings and their posts: loadContent fetches the
 * Content through the content provider, copies its counts and rating into Compose state, reads the
 * child album or asset IDs from the content's metadata, and then launches loadTopics. loadTopics
 * either shows a locked-content alert, builds paged topic rows whose query follows the search box,
 * or rebuilds a Room-backed asset pager for post types. The completion fields near the end are
 * shared by the checkAllComplete overloads, markAsCompleted and checkTopicItemsComplete, and a
 * change of allItemsComplete from false to true starts updateCompletionContent, which grants the
 * post's audience and logs completion analytics. Comment editing, @ and # tag suggestions, a
 * one-second search debounce and once-only play analytics sit alongside. navigationSettings and
 * contentId must be set before loadContent runs, and assetPager exists only after loadTopics has
 * handled a post type.
 */
package com.altazo.skylab_views.ui.topic

import android.annotation.SuppressLint
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.topic.TopicCategoryMetadata
import com.altazo.app_common.datamodel.topic.TopicMetadata
import com.altazo.app_common.datamodel.topic.TopicPostMetadata
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.IUsesLoggedInUserProvider
import com.altazo.app_common.paging.asset.AssetRemoteMediator
import com.altazo.app_common.paging.asset.AssetSearchParameters
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.topic.TopicRemoteMediator
import com.altazo.app_common.paging.topic.TopicSearchParameters
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.completableaction.CompletableActionRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelDetailSection
import com.altazo.common.compose.datamodel.ContentDataModel
import com.altazo.common.compose.datamodel.ContentType
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.FileHelp
import com.altazo.common.help.TextHelp
import com.altazo.common.help.ToastHelp
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.R
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.skylab_views.ui.content.CustomContentCheck
import com.altazo.skylab_views.ui.content.ICustomContentCheck
import com.altazo.skylab_views.ui.interfaces.viewmodel.IViewModelChannelCheck
import com.altazo.views.R as ViewsR
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IPlayableAudio
import com.altazo.views.ui.content_detail.interfaces.IPlayableVideo
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.topic.ITopicContent
import com.altazo.views.ui.topic.ITopicDetailListItems
import com.altazo.views.ui.topic.ITopicSocialButtons
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.RatingParameters
import com.altazo.white_label.data_model.ChannelUtils
import com.altazo.white_label.repository.WhiteLabelRepository
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Abstract base for the topic and channel detail screens. Refreshing, the loading dialog, the lazy
 * list state, the asset paging items and the content check come from delegates, and the remaining
 * interfaces are implemented below. Several repositories default to null, but later code
 * dereferences them with !!: comment rows need activityRepository, topic rows need
 * contentRepository, and user tag search needs connectionRepository. A subclass that leaves one of
 * these null gets a NullPointerException only when that feature is first used, not at
 * construction.
 */
@SuppressLint("MutableCollectionMutableState")
abstract class BaseTopicDetailViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val contentProvider: IContentProvider,
    override val appCommonRepositories: AppCommonRepositories,
    val contentRepository: ContentRepository? = null,
    val activityRepository: ActivityRepository? = null,
    val adRepository: AdRepository? = null,
    override val rankingRepository: RankingRepository? = null,
    override val completableActionRepository: CompletableActionRepository? = null,
    val connectionRepository: ConnectionRepository? = null,
    val audienceRepository: AudienceRepository? = null,
    val albumClient: AlbumClient? = null,
    val assetRepository: AssetRepository,
    val accountRepository: AccountRepository,
    val dbHelper: DatabaseHelper,
    val gson: Gson,
    override val application: Application,
    val savedStateHandle: SavedStateHandle,
    customContentCheck: ICustomContentCheck = CustomContentCheck(),
    val whiteLabelRepository: WhiteLabelRepository
) : ViewModel(),
    IUsesLoggedInUserProvider,
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesMasterNavigationSettings,
    IViewModelDetailSection,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<AssetEntity> by DefaultLazyPagingItems<AssetEntity>(),
    ICustomContentCheck by customContentCheck,
    ISearchViewModel,
    ITopicContent,
    ITopicSocialButtons,
    IContentRateable,
    ICommentEditable,
    ITopicDetailListItems,
    IDisplayContent,
    IViewModelChannelCheck,
    ICollapsableHeader,
    IPlayableAudio,
    IPlayableVideo,
    IAPIViewModel
{

    // Reassigned on every loadTopics run for a post type. A flow obtained earlier through
    // getAssetFlow stays bound to the pager that existed when it was taken.
    lateinit var assetPager: Pager<Int, AssetEntity>

    // Must be assigned before shouldGoBack is set, the rating is clicked or loadTopics shows its
    // locked alert, because all of these call into it and a lateinit read before assignment
    // throws.
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * The repositories the comment list of the topic uses, taken from this view model's own.
     */
    val commentRepositories: IUsesCommentRepository by lazy {
        // Created on first access of commentRepositories. Each getter reads this view model's
        // property at the moment it is called, so a repository that is null only throws when that
        // getter is actually used, not when the object is built.
        object : IUsesCommentRepository {
            override val commentRepository: CommentRepository
                get() = this@BaseTopicDetailViewModel.commentRepository!!
            override val accountRepository: AccountRepository
                get() = this@BaseTopicDetailViewModel.accountRepository
            override val activityRepository: ActivityRepository
                get() = this@BaseTopicDetailViewModel.activityRepository!!
            override val adRepository: AdRepository
                get() = this@BaseTopicDetailViewModel.adRepository!!
        }
    }

    /**
     * Set by the screen's back button: the navigation goes back, and the flag is cleared again.
     */
    var shouldGoBack: Boolean = false
        set(value) {
            // Because false is stored before onBack runs, any read during or after navigation
            // already sees false, and assigning false has no other effect. Every assignment of
            // true navigates back once more.
            field = false
            if (value) {
                navigationSettings.onBack()
            }
        }

    //Comments
    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
    // Snapshot-state lists, so adding or removing a suggestion or a selected tag recomposes the
    // readers.
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()

    override var currentTag by mutableStateOf("")
    override var currentTagOptions by mutableStateOf<TagOptions?>(null)
    override var cursorPositionInTextField by mutableIntStateOf(0)
    // A plain list that Compose does not observe. init fills it once through initTagsOptions, and
    // a second call to initTagsOptions would append a duplicate '@' and '#' entry.
    override var tagSymbols: MutableList<TagOptions> = mutableListOf()

    // Starting value with only a category and a comment source. The lambda dereferences
    // commentRepository and activityRepository only when the row invokes it, not here.
    // refreshComments replaces the whole value with one bound to the loaded album.
    var mylistRowContent by mutableStateOf(
        ContentDetailRowContent(
            category = HardcodedCategoryResponse(),
            commentSource = {
                CommentSource(
                    commentRepository = commentRepository!!,
                    activityRepository = activityRepository!!,
                    accountId = loggedInUserProvider.loggedInUser.id
                )
            })
    )

    // Property initializers and init blocks run in declaration order, so tagSymbols above already
    // exists here. Moving this block above tagSymbols would let initTagsOptions add to a list that
    // has not been created yet.
    init {
        initTagsOptions()
    }

    // Coroutines launched here, such as loadTopics, the debounced search and completion updates,
    // are cancelled when the view model is cleared.
    override val scope: CoroutineScope
        get() = viewModelScope

    // Uses content.albumId as the notable ID, so call it only after loadContent has delivered the
    // content; before that the default Content's albumId is used. A new row object is assigned
    // first and then refreshed, so readers of mylistRowContent recompose onto the new instance.
    fun refreshComments() {
        mylistRowContent = ContentDetailRowContent(
            accountId = loggedInUserProvider.loggedInUser.id,
            category = HardcodedCategoryResponse(),
            notableId = content.albumId,
            notableType = ClassNameApiMap.ALBUM.toString(),
            activityRepository = activityRepository!!,
            commentSource = {
                CommentSource(
                    commentRepository = commentRepository!!,
                    activityRepository = activityRepository!!,
                    accountId = loggedInUserProvider.loggedInUser.id
                )
            })

        mylistRowContent.refreshLazyPagingItems()
    }

    //region Interface IViewModelRefreshable - Partial Implementation

    override fun refresh() {
        // Goes through loadContent, so a refresh requested while a load is still pending is
        // dropped by its isRefreshing guard rather than queued.
        loadContent()
    }

    //endregion

    //region Interface IViewModelHasBeenLoadedOnce

    override var hasBeenLoadedOnce by mutableStateOf(false)

    //endregion

    //region Interface IViewModelShowLoadingDialog

    override var showLoadingDialog by mutableStateOf(false)

    //endregion

    //region Interface ITopicContent

    override var contentId: Long by mutableLongStateOf(-1L)

    // Holds a default Content until the provider's callback in loadContent replaces it. Every
    // analytic, rating and metadata read in this class uses whatever value is here at that moment.
    override var content: Content by mutableStateOf(Content())

    //endregion

    //#region Interface IViewModelDetailSection

    override var section: Section = Section.Undefined

    //endregion

    //region Interface ISearchViewModel

    override var hideImeForSearch by mutableStateOf(false)

    override var searchActive: Boolean by mutableStateOf(false)
    override var searchIsError: Boolean by mutableStateOf(false)
    override var searchValue by mutableStateOf("")
    override var searchExpression by mutableStateOf<String?>(null)

    // Debounces the search by one second after the last input
    private val searchDelay = object : CountDownTimer(1000, 1000) {
        // With the tick interval equal to the whole one-second duration, ticks carry no work; only
        // onFinish matters.
        override fun onTick(millisUntilFinished: Long) {
        }

        // Runs searchAction in the view model scope once the full second passes without a restart.
        override fun onFinish() {
            scope.launch {
                searchAction()
            }
        }
    }

    // Cancelling before starting makes each call reset the window. For example, calls at 0 ms, 400
    // ms and 900 ms run the search once, at about 1900 ms.
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    // Drops a pending search without running it.
    override fun stopSearch() {
        searchDelay.cancel()
    }

    // Cancels a pending timer so onFinish cannot fire after the view model and its scope are gone.
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }

    /**
     * Runs the debounced search: the topic rows are built again, since their paging source and
     * search parameters read searchValue. Nothing happens before the rows were first loaded.
     */
    private fun searchAction() {
        // Only the Topic, TopicCategory, Channel and Training branches of loadTopics assign
        // topicListItems, so for post types the search leaves the asset list as it is.
        if (topicListItems != null) {
            topicListItems = generateTopicListItems(HardcodedCategoryResponse())
            topicListItems?.refreshLazyPagingItems()
        }
    }

    //endregion

    //region Interface ITopicSocialButtons

    override var isLiked: Boolean by mutableStateOf(false)
    // Counts are kept as display strings; loadContent fills them with toString of the content's
    // numeric counts.
    override var likeCount: String by mutableStateOf("0")

    override var isFavorited: Boolean by mutableStateOf(false)
    override var favoritedCount: String by mutableStateOf("0")

    override var sharedCount: String by mutableStateOf("0")

    override var commentsCount: String by mutableStateOf("0")

    override fun performComment(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        // Three analytics are queued for every comment tap: a click event without sections, the
        // same click with the title as its section, and a Comment_Viewed event with the title. All
        // three carry the content's id, title and content type as custom fields.
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Comment_Clicked,
                type = content.type
            ),
            customId = content.id,
            customMessage = content.title,
            customType = content.contentType
        )
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Comment_Clicked,
                type = content.type,
                sections = listOf(content.title)
            ),
            customId = content.id,
            customMessage = content.title,
            customType = content.contentType
        )
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                action = Action.Comment_Viewed,
                type = content.type,
                sections = listOf(content.title)
            ),
            customId = content.id,
            customMessage = content.title,
            customType = content.contentType
        )

        // Only channel and training posts add a Post/Commented event, and only that event carries
        // the album ID as its custom long.
        when (content.type) {
            Type.ChannelPost, Type.TrainingPost -> {
                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        section = Section.Post,
                        category = Category.Usage,
                        action = Action.Commented
                    ),
                    customId = content.id,
                    customMessage = content.title,
                    customLong = content.albumId,
                    customType = content.contentType,
                    customMessage2 = "Commented"
                )
            }

            else -> {}
        }


        // The completion block runs in a coroutine, so performComment returns before the block has
        // finished. If the view model is cleared first, the block is cancelled.
        scope.launch {
            completionBlock()
        }
    }

    //endregion

    //#region Interface IContentRateable

    override var rating: String by mutableStateOf("")
    // rating and ratingCount are formatted strings, and the three star counts below are filled
    // together by generateRatingValues.
    override var ratingCount: String by mutableStateOf("")

    override var emptyStarsToShow: Int by mutableIntStateOf(0)
    override var halfStarsToShow: Int by mutableIntStateOf(0)
    override var wholeStarsToShow: Int by mutableIntStateOf(0)

    // Logs the rating click twice, once plain and once with the title as its section, then opens
    // the rating screen for contentId with the backing type fixed to ALBUM.
    override val onClickRating: () -> Unit = {
        AppCommonApplication.addAnalytic(
            Analytic(
                section = section,
                category = Category.Usage,
                action = Action.Rating_Clicked,
                type = content.type
            )
        )
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                section = section,
                category = Category.Usage,
                action = Action.Rating_Clicked,
                type = content.type,
                sections = listOf(content.title)
            )
        )
        navigationSettings.toRating(
            RatingParameters(
                contentId = contentId,
                contentBackingType = "ALBUM"
            )
        )
    }

    override var brandBackgroundImageAssetUrl by mutableStateOf("")
    override var charityBackgroundImageAssetUrl by mutableStateOf("")

    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()

    override val optionalCoverImages: List<String> = mutableStateListOf()

    override var optionalActivityCoverImages: List<String> = listOf()

    override var hasPlayedAudio: Boolean by mutableStateOf(false)

    // Logs at most once per view model. The flag is set after the analytic, and nothing here
    // clears it, so later plays, including those of other assets on the same screen, are not
    // logged again.
    override fun playedAudio(content: Content, assetEntity: AssetEntity?) {
        if (this.hasPlayedAudio) return
        else {
            generatePlayedAudioAnalytics(content, assetEntity)
            this.hasPlayedAudio = true
        }

    }

    // Builds the play tag from the channel metadata when it carries a rank type, and from the
    // content type otherwise.
    private fun generatePlayedAudioAnalytics(content: Content, assetEntity: AssetEntity?) {
        val channelAlbumMetaData =
            ChannelUtils.toChannelAlbumMetaData(
                metaDataJson = content.metaData,
                logId = content.albumId
            )

        // Prefers the asset that was played, then the content's first asset, and falls back to -1
        // when the content has no assets.
        val assetId = assetEntity?.assetId ?: content.assets.getOrNull(0)?.assetId ?: -1L
        // An absent rank type becomes empty, which selects the generic tag branch below.
        val albumRankType = channelAlbumMetaData?.albumRankType ?: ""

        // With a rank type, the tag is the rank type, then "||", then the asset ID, an underscore
        // and Action.Played; for example, asset 7 with rank type X gives "X||7_" followed by the
        // action.
        AppCommonApplication.addAnalytic(
            tag = if (albumRankType.isNotEmpty()) {
                "$albumRankType||${assetId}_${Action.Played}"
            } else {
                // The generic tag is the analytic prefix, then "_" and Category.Usage, then "_"
                // and a content group: News for news, audio, video and streaming, and Topic for
                // the topic kinds. Any other type puts the text null in that place, as a Kotlin
                // string template does with a null value. Then come "||", the album ID, "||" and
                // the asset ID with the Played action.
                Analytic.analyticTagPrefix
                    .plus("_${Category.Usage}_${
                        when(content.type) {
                            Type.News, Type.Audio, Type.Video, Type.Streaming -> Type.News
                            Type.Topic, Type.TopicPost, Type.TopicCategory -> Type.Topic
                            else -> null
                        }
                    }")
                    .plus("||${content.albumId}||${assetId}_${Action.Played}")
            },
            customMessage = assetEntity?.title ?: content.title,
            customId = content.albumId,
            customLong = assetId,
            customType = content.contentType,
            aggregate = Aggregate.Played,
        )
    }

    // Video counterpart of playedAudio. It has its own once-only flag, so an audio play and a
    // video play are each logged once.
    override fun playedVideo(content: Content, assetEntity: AssetEntity?) {
        if (this.hasPlayedVideo) return
        else {
            generatePlayedVideoAnalytics(content, assetEntity)
            this.hasPlayedVideo = true
        }
    }

    // Builds the same tag as the audio analytic; only the aggregate differs, Watched instead of
    // Played.
    private fun generatePlayedVideoAnalytics(content: Content, assetEntity: AssetEntity?) {
        val channelAlbumMetaData =
            ChannelUtils.toChannelAlbumMetaData(
                metaDataJson = content.metaData,
                logId = content.albumId
            )

        val assetId = assetEntity?.assetId ?: content.assets.getOrNull(0)?.assetId ?: -1L
        val albumRankType = channelAlbumMetaData?.albumRankType ?: ""

        AppCommonApplication.addAnalytic(
            tag = if (albumRankType.isNotEmpty()) {
                "$albumRankType||${assetId}_${Action.Played}"
            } else {
                Analytic.analyticTagPrefix
                    .plus("_${Category.Usage}_${
                        when(content.type) {
                            Type.News, Type.Audio, Type.Video, Type.Streaming -> Type.News
                            Type.Topic, Type.TopicPost, Type.TopicCategory -> Type.Topic
                            else -> null
                        }
                    }")
                    .plus("||${content.albumId}||${assetId}_${Action.Played}")
            },
            customMessage = assetEntity?.title ?: content.title,
            customId = content.albumId,
            customLong = assetId,
            customType = content.contentType,
            aggregate = Aggregate.Watched,
        )
    }

    override var hasPlayedVideo: Boolean by mutableStateOf(false)
    override var onScrollDeltaChanged: (Float) -> Unit = {}
    // Maps from collapsable key to extra height and to item. Replacing the map recomposes readers,
    // but mutating the map in place does not.
    override var additionalCollapsableHeights: Map<String, Dp> by mutableStateOf(mutableMapOf())
    override var collapsables: MutableMap<String, CollapsableItem> by mutableStateOf(mutableMapOf())

    // A factor of 1 means unscaled; onScrollDeltaChanged starts as a no-op.
    override var scrollScaleFactor: Float by mutableFloatStateOf(1f)

    // Starts unbounded in both width and height, with zero minimums.
    override var maximumConstraints by mutableStateOf(
        Constraints(
            minWidth = 0,
            maxWidth = Constraints.Infinity,
            minHeight = 0,
            maxHeight = Constraints.Infinity
        )
    )

    //endregion

    //region Interface ICommentEditable

    override val commentableContent: Content
        get() = content

    override var commentText by mutableStateOf(AnnotatedString(""))

    override var editingComment by mutableStateOf(false)

    override var editComment by mutableStateOf<Comment?>(null)

    override var deletedComment by mutableStateOf<Comment?>(null)

    // Starts true. RefreshComments sets it, and CommentsRefreshed clears it.
    override var requiresRefresh: Boolean by mutableStateOf(true)

    // On success, the count is re-read from content.commentCount. The shown number therefore
    // changes only if createComment has updated the shared content object. Three analytics follow:
    // the submitted comment with the Commented aggregate, the same action with the title as its
    // section, and a bare Post/Commented event.
    override fun CreateComment(context: Context) {
        createComment(context, scope) { result ->
            if (result) {
                commentsCount = content.commentCount.toString()

                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        section = section,
                        subSection = SubSection.CommentList,
                        category = Category.Usage,
                        action = Action.CommentSubmitted
                    ),
                    customId = commentableContent.id,
                    customMessage = commentableContent.title,
                    customLong = null,
                    customType = commentableContent.contentType,
                    aggregate = Aggregate.Commented
                )

                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        section = section,
                        subSection = SubSection.CommentList,
                        category = Category.Usage,
                        action = Action.CommentSubmitted,
                        sections = listOf(content.title)
                    ),
                    customId = commentableContent.id,
                    customMessage = commentableContent.title,
                    customType = commentableContent.contentType
                )

                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        section = Section.Post,
                        category = Category.Usage,
                        action = Action.Commented
                    )
                )
            }
        }
    }

    // As with creation, the visible count only changes if deleteComment updated
    // content.commentCount.
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) { result ->
            if (result) {
                commentsCount = content.commentCount.toString()
            }
        }
    }

    // The result of editComment is ignored; no count or analytic changes follow an edit.
    override fun EditComment(context: Context, comment: Comment) {
        editComment(context, comment, scope) {
        }
    }

    override fun RefreshComments() {
        this.requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        // The argument is not read; any call clears the flag.
        this.requiresRefresh = false
    }

    //endregion

    //region Interface ITopicDetailListItems

    val openDialog = mutableStateOf(false)
    var appContentCategoryId = -1L
    // Read as categoryFilterIds each time buildTopicRemoteMediator runs, so a change takes effect
    // on the next topic row rebuild, such as a search or a reload.
    var appContentFilterIds = listOf<Long>()

    // Replaced as a whole by loadContent with the IDs parsed from the metadata. loadTopics treats
    // an empty list as nothing to show, and the mediator and asset pager query these IDs.
    override var topicListItemIds: List<Long> = mutableStateListOf()

    // Although deprecated, this is still what loadTopics and searchAction build and refresh;
    // topicListItemsFull is separate.
    @Deprecated("Use 'topicListItemsFull")
    override var topicListItems: ContentDetailRowContent? by mutableStateOf(null)

    // The paging source factory reads searchValue each time it is invoked, not when the row is
    // built. A blank value loads by name alone. Otherwise the value is wrapped in percent signs,
    // for example "mars" becomes "%mars%", the form SQL LIKE uses for a substring match.
    private fun generateTopicListItems(category: HardcodedCategoryResponse): ContentDetailRowContent {
        return ContentDetailRowContent(
            scope = viewModelScope,
            dbHelper = dbHelper,
            accountId = loggedInUserProvider.loggedInUser.id,
            createdContent = contentRepository?.createdContent,
            topicMediator = {
                buildTopicRemoteMediator(category)
            },
            topicPagingSourceFactory = { topicRemoteMediator, name ->
                if (searchValue.isBlank())
                    topicRemoteMediator.dao.loadPagingSource(name)
                else
                    topicRemoteMediator.dao.loadPagingSource(
                        searchTerm = name,
                        searchValue = "%$searchValue%"
                    )
            },
            activityRepository = activityRepository,
            category = category
        )
    }

    // Captures the current search text, category filters, topicListItemIds and section name when
    // the mediator is built, so later changes need a new row from generateTopicListItems.
    // contentRepository must be non-null here, or the !! throws.
    private fun buildTopicRemoteMediator(category: HardcodedCategoryResponse): TopicRemoteMediator {
        return TopicRemoteMediator(
            contentRepository!!,
            dbHelper,
            true,
            false,
            GenericSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                categoryFilterIds = appContentFilterIds,
                searchKeyword = searchValue,
                albumIds = topicListItemIds,
                viewType = section.name,
                createdContent = contentRepository?.createdContent
            ),
            true,
            customContentCheck
        )
    }

    // The list that checkTopicItemsComplete checks for completion.
    override var topicListItemsFull: List<ISourceItem> by mutableStateOf(listOf())

    var isAssetPagerInitialized by mutableStateOf(false)
    // isAssetPagerInitialized turns true only in the post-type branch of loadTopics, after
    // assetPager has been assigned.
    var isLazyAssetListInitialized by mutableStateOf(false)

    // assetPager is lateinit and is assigned only for the post types (topic, channel, training). Call this
    // only after isAssetPagerInitialized is true.
    fun getAssetFlow(): Flow<PagingData<AssetEntity>> {
        // Each call wraps the pager's flow in a new cachedIn cache in the scope. Callers should
        // keep the returned flow instead of calling this again on every recomposition.
        return assetPager.flow.cachedIn(scope)
    }

    //endregion

    //region Content loading

    var isPublished by mutableStateOf(true)

    // Together with isPublished, this is set only for channel and training content whose metadata
    // parses, and loadTopics reads both before loading anything.
    var isAccessLocked by mutableStateOf(false)

    // Loads the content and everything derived from it, then starts loadTopics. The state updates
    // happen inside the provider's callback.
    fun loadContent() {
        // A second call while a load is pending returns here. isRefreshing is cleared only inside
        // the callback below, so later loads stay blocked until that callback runs.
        if (isRefreshing) return
        isRefreshing = true

        contentProvider.getContent(
            contentId = contentId,
            coroutineScope = scope,
        ) { content ->
            this@BaseTopicDetailViewModel.content = content
            // Runs before the first-load analytics at the end of this callback, which are given
            // section.
            setSectionByContentType(contentType = content.contentType)

            isLiked = content.isLiked
            likeCount = content.likeCount.toString()
            isFavorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()
            sharedCount = content.shareCount.toString()
            commentsCount = content.commentCount.toString()

            // Reads the content just stored, so the stars match the new rating.
            generateRatingValues(this@BaseTopicDetailViewModel.content)

            // Parses child IDs from the metadata: albumIds for topics and topic categories,
            // assetIds for topic posts, and albumIds from the channel metadata for channels,
            // trainings and their posts. Null entries from the parser are dropped, and absent
            // metadata yields an empty list. Other types get an empty list, which makes loadTopics
            // stop early.
            val listItemIds = when (content.type) {
                Type.Topic -> {
                    TopicMetadata(
                        gson = gson,
                        jsonString = this@BaseTopicDetailViewModel.content.metaData
                    ).albumIds?.let { TextHelp.extractCommaSeparatedLongs(it) }?.filterNotNull()?.toList()
                        ?: listOf()
                }

                Type.TopicCategory -> {
                    TopicCategoryMetadata(
                        gson = gson,
                        jsonString = this@BaseTopicDetailViewModel.content.metaData
                    ).albumIds?.let { TextHelp.extractCommaSeparatedLongs(it) }?.filterNotNull()?.toList()
                        ?: listOf()
                }

                Type.TopicPost -> {
                    TopicPostMetadata(
                        gson = gson,
                        jsonString = this@BaseTopicDetailViewModel.content.metaData
                    ).assetIds?.let { TextHelp.extractCommaSeparatedLongs(it) }?.filterNotNull()?.toList()
                        ?: listOf()
                }

                // isPublished and isAccessLocked change only when the channel metadata parses.
                // Otherwise they keep their previous values, which start as true and false.
                Type.Channel, Type.ChannelPost -> {
                    ChannelUtils.toChannelAlbumMetaData(
                        metaDataJson = this@BaseTopicDetailViewModel.content.metaData,
                        logId = this@BaseTopicDetailViewModel.content.albumId
                    )
                        ?.let { generatedDataObject ->
                            isPublished = generatedDataObject.is_published
                            isAccessLocked = ChannelUtils.isAccessLocked(
                                access_locked = generatedDataObject.access_locked,
                                access_tag_ids = generatedDataObject.access_tag_ids,
                                access_filter_operator = generatedDataObject.access_filter_operator
                            )

                            generatedDataObject.albumIds
                                ?.let { TextHelp.extractCommaSeparatedLongs(it) }
                                ?.filterNotNull()?.toList()
                        }
                        ?: listOf<Long>()
                }

                Type.Training, Type.TrainingPost -> {

                    ChannelUtils.toChannelAlbumMetaData(
                        metaDataJson = this@BaseTopicDetailViewModel.content.metaData,
                        logId = this@BaseTopicDetailViewModel.content.albumId
                    )
                        ?.let { generatedDataObject ->
                            isPublished = generatedDataObject.is_published
                            isAccessLocked = ChannelUtils.isAccessLocked(
                                access_locked = generatedDataObject.access_locked,
                                access_tag_ids = generatedDataObject.access_tag_ids,
                                access_filter_operator = generatedDataObject.access_filter_operator
                            )

                            generatedDataObject.albumIds
                                ?.let { TextHelp.extractCommaSeparatedLongs(it) }
                                ?.filterNotNull()?.toList()
                        }
                        ?: listOf()
                }

                else -> listOf<Long>()
            }

            // Must be assigned before loadTopics is launched below, because loadTopics and the
            // mediator and pager it builds read these IDs.
            this@BaseTopicDetailViewModel.topicListItemIds = listItemIds

            // When the user already has the post's audience, the content counts as complete. The
            // next check then starts with previouslyComplete true, so it is not treated as a new
            // completion and updateCompletionContent is not triggered.
            if (User.loggedInHasAudience(this@BaseTopicDetailViewModel.content.audienceIdForTopicPost)) {
                allItemsComplete = true
                createCompletedActivity = false
            }

            // loadTopics runs asynchronously, so isRefreshing is cleared and the first-load
            // analytics run without waiting for the topic rows or the pager.
            scope.launch {
                loadTopics()
            }

            this@BaseTopicDetailViewModel.isRefreshing = false

            // Viewed analytics fire only on the first successful load; later refreshes skip them
            // because hasBeenLoadedOnce stays true.
            if (!hasBeenLoadedOnce) {
                this@BaseTopicDetailViewModel.content.generateViewedAnalytics(section)

                generateLoadedAnalytics(section)
                generateViewedAnalytics(section)
            }
            hasBeenLoadedOnce = true
        }
    }

    private fun generateLoadedAnalytics(section: Section) {
    }

    // Only the channel and training sections log, and only when their metadata names a leaderboard
    // rank type. That rank type becomes the tag. The second message is the text after the last
    // underscore: "A_B" gives "B", and a value without an underscore gives an empty string, which
    // becomes null.
    private fun generateViewedAnalytics(section: Section) {
        when (section) {
            Section.ChannelDetail, Section.ChannelPostDetail, Section.TrainingDetail, Section.TrainingPostDetail -> {

                ChannelUtils.toChannelAlbumMetaData(
                    metaDataJson = content.metaData,
                    logId = content.albumId
                )?.let { data ->

                    if (data.leaderboardViewedRankType != null) {
                        AppCommonApplication.addAnalytic(
                            tag = data.leaderboardViewedRankType.orEmpty(),
                            customLong = content.albumId,
                            customId = content.albumId,
                            customMessage = content.title,
                            customType = content.contentType,
                            customMessage2 = data.leaderboardViewedRankType
                                ?.substringAfterLast("_", "")
                                ?.ifEmpty { null }
                        )
                    }
                }
            }

            else -> {}
        }
    }

    // DecimalFormat "#.#" with RoundingMode.DOWN keeps one decimal and truncates, so 3.87 shows as
    // "3.8" and 4.0 as "4". Whole stars are the floor, at least 0, so 3.87 gives 3 whole stars and
    // RATING_MAX_STARS minus 3 empty stars. Nothing caps the whole count at the maximum, so a
    // rating above it gives a negative empty count.
    private fun generateRatingValues(content: Content) {
        DecimalFormat("#.#").apply {

            roundingMode = RoundingMode.DOWN
        }.also { formatter ->
            rating = formatter.format(content.rating)
            wholeStarsToShow = floor(content.rating).toInt().coerceAtLeast(0)

            println("remainder = ${content.rating - floor(content.rating)}")

            // Half stars are always zero here, so the fraction only shows in the text rating.
            halfStarsToShow = 0

            emptyStarsToShow =
                Constants.RATING_MAX_STARS - (wholeStarsToShow + halfStarsToShow)
        }

        // Both branches use the same format, so a count of 12 shows through the format with "12",
        // and a zero or negative count shows it with "0".
        ratingCount = if (content.ratingCount > 0) {
            application.getString(ViewsR.string.rating_count_format, content.ratingCount.toString())
        } else {
            application.getString(ViewsR.string.rating_count_format, "0")
        }
    }

    // Set to true here only when there are no child IDs.
    var topicsLoaded by mutableStateOf(false)

    // Checks the publication and lock flags first, then builds the view that fits the content
    // type. It depends on loadContent having set topicListItemIds and the flags.
    suspend fun loadTopics() {

        // An unpublished item is checked first, so content that is both unpublished and locked
        // shows this one dialog and returns.
        if (!isPublished) {

            navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                    message = application.getString(R.string.message_content_is_locked),
                    confirmText = application.getString(ViewsR.string.ok)
                )
            )

            return
        }

        if (isAccessLocked) {

            navigationSettings.toAlertDialog(
                DefaultNavigateToAlertDialogParameters(
                    message = application.getString(R.string.message_content_is_locked),
                    confirmText = application.getString(ViewsR.string.ok)
                )
            )

            return
        }

        // With no child IDs, no rows and no pager are built. For post types,
        // isAssetPagerInitialized then stays false, so getAssetFlow must not be called.
        if (topicListItemIds.isEmpty()) {
            topicsLoaded = true
            return
        }

        when (content.type) {
            Type.News -> {}
            Type.Topic, Type.TopicCategory, Type.Channel, Type.Training -> {

                // Rebuilt on every load, so a new mediator picks up the current IDs, filters and
                // search text.
                topicListItems = generateTopicListItems(HardcodedCategoryResponse())
                topicListItems!!.refreshLazyPagingItems()
            }

            Type.TopicPost, Type.ChannelPost, Type.TrainingPost -> {

                // The asset paging source below reads the whole table with no filter, so rows left
                // from a previously opened post must be cleared before the new pager loads.
                dbHelper.appDatabase.assetDao().clearAll()

                // The page size is 5, but the initial load size of 100000 makes the first page
                // from the database take all stored assets at once, and the mediator is told to
                // load all assets for these IDs.
                @OptIn(ExperimentalPagingApi::class)
                assetPager = Pager(
                    config = PagingConfig(
                        pageSize = 5,
                        initialLoadSize = 100000
                    ),
                    remoteMediator = AssetRemoteMediator(
                        assetRepository = assetRepository,
                        dbHelper = dbHelper,
                        searchParameters = AssetSearchParameters(
                            accountId = loggedInUserProvider.loggedInUser.id,
                            assetIds = topicListItemIds
                        ),
                        loadAll = true,
                        clearKeysOnLoad = true
                    ),
                    pagingSourceFactory = {
                        dbHelper.appDatabase.assetDao().loadPagingSource()
                    }
                )

                // The paging items are refreshed before the flag is set, and the flag tells
                // readers that assetPager, and so getAssetFlow, can now be used.
                refreshLazyPagingItems()
                isAssetPagerInitialized = true
            }

            Type.Video, Type.Streaming, Type.Audio -> {}

            else -> {}
        }
    }

    suspend fun fetchAllContent(
        searchParameters: TopicSearchParameters,
        contentRepository: ContentRepository
    ): List<ISourceItem> {
        return getAllItems(searchParameters, contentRepository)
    }

    // Fetches every page of 100 and only stops at an empty page. For example, 230 matching items
    // take calls at start 0, 100, 200 and 300, returning 100, 100, 30 and 0 items. Ads are then
    // inserted into the combined list.
    private suspend fun getAllItems(
        searchParameters: TopicSearchParameters,
        contentRepository: ContentRepository
    ): List<ISourceItem> {
        val tempBuffer = mutableListOf<ContentSourceItem>()

        var start = 0
        while (true) {
            val results = getItems(searchParameters, contentRepository, start, 100)
            tempBuffer += results
            start += 100

            if (results.isEmpty()) {
                break
            }
        }

        // Put tempBuffer into a sourceItemList, inserting ads at the configured frequency
        return tempBuffer
            .withIndex()
            .mapNotNull { indexedValue ->
                buildList {
                    add(indexedValue.value)
                    // With a frequency above 1, an ad follows every frequency-th item counted from
                    // 1. For example, frequency 3 with 7 items puts ads after items 3 and 6. A
                    // frequency of 1 puts an ad after every item, and 0 or less adds none.
                    if (searchParameters.ads_frequency.let { freq ->
                            if (freq > 1) {
                                (indexedValue.index + 1) > 0 && (indexedValue.index + 1) % freq == 0
                            } else {
                                freq == 1
                            }
                        }
                    ) {
                        // The ad entry carries only the mission ID and ad type from the search
                        // parameters, with no content.
                        add(
                            ContentSourceItem(
                                ad_mission_id = searchParameters.ads_mission_id,
                                ad_type = searchParameters.ad_type
                            )
                        )
                    }
                }
            }
            .flatten()
            .toList()
    }

    // One page from the repository, with every search field passed through from the parameters.
    // Items are kept when the content check accepts them or when there is no check, and each kept
    // item is wrapped as a content source item.
    private suspend fun getItems(
        key: TopicSearchParameters,
        contentRepository: ContentRepository,
        start: Int,
        limit: Int
    ): List<ContentSourceItem> {

        return contentRepository.fetchContentList(
            accountId = key.accountId,
            start = start,
            limit = limit,
            contentType = key.contentTypes,
            filters = key.filters,
            albumIds = key.albumIds,
            audienceIds = key.audienceIds,
            categoryIds = key.categoryIds,
            excludeAlbumIds = key.excludeAlbumIds,
            excludeAudienceIds = key.excludeAudienceIds,
            categoryFilterIds = key.categoryFilterIds,
            keyword = key.searchKeyword,
            sortField = key.sortField,
            descending = key.descending,
            createdContent = key.createdContent

        ).mapNotNull {
            it.takeIf {
                customContentCheck?.invoke(it) ?: true
            }
        }.map {
            ContentSourceItem(
                content = it
            )
        }
    }

    // Marks the item fully done and then re-checks the asset list through the delegated
    // lazyPagingItems, which must already be set. A switch from incomplete to complete starts the
    // completion update.
    fun markAsCompleted(item: ContentDataModel) {
        item.percent_complete = 100
        checkAllComplete(lazyPagingItems)

        if (!previouslyComplete && allItemsComplete) {
            updateCompletionContent(content)

        }
    }

    // Runs in the view model scope. It grants the post's audience, logs the completion tags and
    // type events, and finally records postCompleted.
    private fun updateCompletionContent(
        post: Content
    ) {
        scope.launch {
            val metadata =
                TopicPostMetadata(gson = gson, jsonString = post.metaData)

            // forcePost is true in this class, so this guard never stops a run here. The callers'
            // false-to-true check on allItemsComplete is what limits how often this runs.
            if (postCompleted && !forcePost) {
                return@launch
            }

            // A value of -1 means the post has no audience. Otherwise the audience is added to the
            // logged-in user, which is the same audience loadContent and the topic-list check test
            // with loggedInHasAudience.
            if (post.audienceIdForTopicPost != -1L) {
                accountRepository.addOrRemoveAudienceIdsToLoggedInUser(
                    listOf(post.audienceIdForTopicPost)
                )
            }

            // Each completion tag from the post metadata is logged as its own tagged analytic.
            metadata.completionTags
                ?.let { TextHelp.extractCommaSeparatedStrings(it) }
                ?.filterNotNull()
                ?.forEach { s ->
                    AppCommonApplication.addAnalytic(
                        tag = s,
                    )
                }

            // Topic posts log a plain Completed event. Channels, channel posts, trainings and
            // training posts pass their parsed metadata to the channel check, with the sections
            // Channel, ChannelsPost, Training and TrainingsPost. Other types only get the audience
            // and tags above.
            when (post.type) {
                Type.TopicPost -> {
                    AppCommonApplication.addAnalytic(
                        analytic = Analytic(
                            category = Category.Usage,
                            section = Section.TopicPost,
                            action = Action.Completed
                        ),
                    )
                }

                Type.Channel -> {
                    ChannelUtils.toChannelAlbumMetaData(
                        content.metaData,
                        content.albumId
                    )?.let {

                        // The channel check from IViewModelChannelCheck receives this view model's
                        // album ID, title and content type for its analytics, and calls
                        // markChannelAsCompleted through the callback.
                        isChannelCompleted(
                            context = application.applicationContext,
                            metadata = it,
                            section = Section.Channel,
                            extraAnalyticData = IViewModelChannelCheck.ExtraAnalyticData(
                                contentId = this@BaseTopicDetailViewModel.content.albumId,
                                contentTitle = this@BaseTopicDetailViewModel.content.title,
                                contentType = this@BaseTopicDetailViewModel.content.contentType
                            )
                        ) { data, dataSection, extraData ->
                            markChannelAsCompleted(data, dataSection, extraData)
                        }
                    }
                }

                Type.ChannelPost -> {
                    ChannelUtils.toChannelAlbumMetaData(
                        content.metaData,
                        content.albumId
                    )?.let {
                        isChannelCompleted(
                            context = application.applicationContext,
                            metadata = it,
                            section = Section.ChannelsPost,
                            extraAnalyticData = IViewModelChannelCheck.ExtraAnalyticData(
                                contentId = this@BaseTopicDetailViewModel.content.albumId,
                                contentTitle = this@BaseTopicDetailViewModel.content.title,
                                contentType = this@BaseTopicDetailViewModel.content.contentType
                            )
                        ) { data, dataSection, extraData ->
                            markChannelAsCompleted(data, dataSection, extraData)
                        }
                    }
                }

                Type.Training -> {
                    ChannelUtils.toChannelAlbumMetaData(
                        content.metaData,
                        content.albumId
                    )?.let {
                        isChannelCompleted(
                            context = application.applicationContext,
                            metadata = it,
                            section = Section.Training,
                            extraAnalyticData = IViewModelChannelCheck.ExtraAnalyticData(
                                contentId = this@BaseTopicDetailViewModel.content.albumId,
                                contentTitle = this@BaseTopicDetailViewModel.content.title,
                                contentType = this@BaseTopicDetailViewModel.content.contentType
                            )
                        ) { data, dataSection, extraData ->
                            markChannelAsCompleted(data, dataSection, extraData)
                        }
                    }
                }

                Type.TrainingPost -> {
                    ChannelUtils.toChannelAlbumMetaData(
                        content.metaData,
                        content.albumId
                    )?.let {
                        isChannelCompleted(
                            context = application.applicationContext,
                            metadata = it,
                            section = Section.TrainingsPost,
                            extraAnalyticData = IViewModelChannelCheck.ExtraAnalyticData(
                                contentId = this@BaseTopicDetailViewModel.content.albumId,
                                contentTitle = this@BaseTopicDetailViewModel.content.title,
                                contentType = this@BaseTopicDetailViewModel.content.contentType
                            )
                        ) { data, dataSection, extraData ->
                            markChannelAsCompleted(data, dataSection, extraData)
                        }
                    }
                }

                else -> {}
            }

            // Set in a separate coroutine, after the completion work above.
            scope.launch {
                postCompleted = true
            }
        }
    }

    // Uses the asset check once paging items exist. Before that, completion simply follows
    // didScrollToEnd. In both cases the completion update starts only on a change from incomplete
    // to complete.
    fun checkAllComplete() {
        if (isLazyPagingItemsInitialized) {
            checkAllComplete(lazyPagingItems)
        } else {
            previouslyComplete = allItemsComplete
            allItemsComplete = didScrollToEnd

            if (previouslyComplete != allItemsComplete) {
                if (allItemsComplete) {
                    showCompleted = true
                }
            }
        }
        if (!previouslyComplete && allItemsComplete) {
            updateCompletionContent(content)
        }

    }

    // Counts items that are done. Items that are not interactive count automatically, and so do
    // Vimeo items; other interactive items count only when completed. Completion needs every item
    // counted and didScrollToEnd. For example, 4 loaded items with one unfinished quiz give 3 of
    // 4, so the result is false.
    fun checkAllComplete(lazyPagingItems: LazyPagingItems<AssetEntity>): Boolean {
        // forcePost is true here, so an earlier completion does not skip the recount.
        if (allItemsComplete && !forcePost) {
            return true
        }

        var i = 0
        if (lazyPagingItems.itemCount > 0) {
            (0..lazyPagingItems.itemCount.minus(1)).also { ints ->
                ints.forEach {
                    // Indexing LazyPagingItems reports an access to Paging and can trigger
                    // loading. A null placeholder for an unloaded item is not counted, which keeps
                    // the result false until it loads.
                    val item = lazyPagingItems[it]
                    item?.let { data ->
                        if (data.metadataObj().isInteractiveContentType() && data.metadataObj().content_type_id != ContentType.VIMEO) {
                            if (!data.metadataObj().isCompleted()) {
                                LogCat.d(
                                    "Topic Post VM",
                                    "Type:${data.metadataObj().content_type_id} - ${data.title} is not completed"
                                )
                            } else {
                                i++
                            }
                        } else {
                            i++
                        }
                    }

                }
            }
        }

        // previouslyComplete holds the value before this check, so callers can detect the
        // false-to-true change. showCompleted is only ever raised here, never lowered.
        previouslyComplete = allItemsComplete
        allItemsComplete = i == lazyPagingItems.itemCount && didScrollToEnd
        if (previouslyComplete != allItemsComplete) {
            if (allItemsComplete) {
                showCompleted = true
            }
        }

        return allItemsComplete
    }

    // Queues a system download of the URI into the public Downloads folder, under the file name
    // taken from the URI, with a notification when it completes. The download ID returned by
    // enqueue is not kept, and the toast only points the user to the notification.
    fun downloadTopicResource(context: Context, filePath: String) {
        LogCat.e("Topic Post Detail", "downloading ${filePath}")

        val uri = Uri.parse(filePath)
        val fileName = FileHelp.extractFileNameWithExtension(context, uri)

        val request = DownloadManager.Request(uri)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, fileName
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.allowScanningByMediaScanner()

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)

        ToastHelp.textShort(ViewsR.string.message_check_notification_download)

    }

    // Topic-row counterpart of markAsCompleted: it checks topicListItemsFull and starts the
    // completion update on a change from incomplete to complete.
    fun checkTopicItemsComplete() {
        checkAllComplete(topicListItemsFull)

        if (!previouslyComplete && allItemsComplete) {
            updateCompletionContent(content)
        }
    }

    // Ads always count. A content item counts only when the user already has its audience, which
    // updateCompletionContent grants when that child post completes. An empty list counts 0 of 0,
    // so it is complete as soon as didScrollToEnd is true. A non-ad item whose content is not a
    // Content makes the cast throw.
    private fun checkAllComplete(lazyPagingItems: List<ISourceItem>): Boolean {
        if (allItemsComplete && !forcePost) {
            return true
        }

        var i = 0
        (0..lazyPagingItems.size.minus(1)).also { ints ->
            ints.forEach {
                val item = lazyPagingItems[it]

                item?.let { data ->

                    if (!data.isAd) {
                        val content = data.content as Content
                        if (!User.loggedInHasAudience(content.audienceIdForTopicPost)) {
                            LogCat.d(
                                "Topic Post VM",
                                "Type:${content.type} - ${content.title} is not completed"
                            )
                            // Leaves the let block without reaching the counter below, so this
                            // item stays uncounted.
                            return@let
                        }
                    }
                    i++
                }
            }
        }

        previouslyComplete = allItemsComplete
        allItemsComplete = i == lazyPagingItems.size && didScrollToEnd
        if (previouslyComplete != allItemsComplete) {
            if (allItemsComplete) {
                showCompleted = true
            }
        }

        return allItemsComplete
    }

    //endregion

    //region Completion state

    var didScrollToEnd by mutableStateOf(false)
    // The completion flags are shared by the three checkAllComplete paths and
    // updateCompletionContent.
    var viewContentLoaded by mutableStateOf(false)
    var previouslyComplete by mutableStateOf(false)
    var allItemsComplete by mutableStateOf(false)
    var showCompleted by mutableStateOf(false)
    var postCompleted by mutableStateOf(false)
    // Cleared by loadContent when the user already has the post's audience.
    var createCompletedActivity by mutableStateOf(false)
    // Stat counts start hidden.
    override var hideStatCounts: Boolean by mutableStateOf(true)

    //endregion

    //region Tag options

    override fun initTagsOptions() {
        // The '@' pattern needs '@' at the start or after whitespace, and must run to the end of
        // the text. It captures one to three space-separated words that contain no '@'. "hi @Ann
        // Lee" captures "Ann Lee", while "@a b c d" does not match, so suggestions stop after
        // three words.
        tagSymbols.add(
            TagOptions(
                '@',
                Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$"),
                { tag -> searchUsersSource(tag) },
                SpanStyle(color = Color.Blue)
            )
        )
        // The '#' pattern captures a single word at the end of the text: "see #mars" gives "mars",
        // and "#mars rover" does not match.
        tagSymbols.add(
            TagOptions(
                '#',
                Regex("(?:^|\\s)#([^\\s#]+)\\s*$"),
                { tag -> searchHashTagsSource(tag) },
                SpanStyle(fontWeight = FontWeight.Bold)
            )
        )
    }

    // Looks up at most 20 friends, contacts, followers or followings matching the typed text,
    // passing the last known location. The suggestion shows the handle, or the name when the
    // handle is blank, with the name as a second line only when a handle exists.
    // connectionRepository must be set, or the !! throws.
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        return connectionRepository!!.fetchConnectionListByName(
            tag,
            loggedInUserProvider.loggedInUser.id,
            0,
            20,
            listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING
            ),
            AppCommonApplication.lastLocation
        ).map { connection ->
            TagSpotterSuggestion(
                connection.handle.ifBlank { connection.name },
                if (connection.handle.isBlank()) "" else connection.name,
                connection.photoUrl
            )
        }
    }

    // Searches hashtag audiences with the '#' put back in front of the typed text. Without an
    // audience repository, this returns an empty list instead of failing.
    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
        return audienceRepository?.searchAudience(
            account = loggedInUserProvider.loggedInUser.id,
            keyword = "#$tag",
            audienceTypes = Constants.AUDIENCE_TYPE_HASHTAG
        )?.map { response ->
            TagSpotterSuggestion(response.name, response.description)
        } ?: emptyList()
    }

    //endregion

    val forcePost: Boolean
        get() = true

    // Each display flag here is fixed to true. As override members they stay open, so a subclass
    // can override them to hide a control.
    override val showRating: Boolean
        get() = true
    override val showLikeButtonContent: Boolean
        get() = true
    override val showFavoriteButtonContent: Boolean
        get() = true
    override val showCommentButtonContent: Boolean
        get() = true
    override val showShareButtonContent: Boolean
        get() = true
    override val showSocialInteractions: Boolean
        get() = true


}
