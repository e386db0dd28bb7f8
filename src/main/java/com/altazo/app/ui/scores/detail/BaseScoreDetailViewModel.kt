package com.altazo.app.ui.scores.detail

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app.navigation.AdditionalAltazoFeaturesScreen
import com.altazo.app.ui.card.ListingDataModel
import com.altazo.app.ui.scores.ScoreCardDataModel
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * Loads one score (a listing content, id from the route argument) and supplies the score card,
 * the listing card, the social buttons, the rating and the comments tab of the score detail screen.
 * Comment, ad and account repositories may be absent; the members that need them fail only when used.
 */
abstract class BaseScoreDetailViewModel(
    final override val application: Application,
    val savedStateHandle: SavedStateHandle,
    final override val loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    final override val contentRepository: ContentRepository,
    final override val activityRepository: ActivityRepository,
    private val commentRepositoryOrNull: CommentRepository?,
    private val adRepositoryOrNull: AdRepository?,
    val connectionRepository: ConnectionRepository,
    val audienceRepository: AudienceRepository,
    private val accountRepositoryOrNull: AccountRepository?,
    final override val applicationRepository: ApplicationRepository,
    final override val chatRepository: ChatRepository,
    val retailerRepository: RetailerRepository,
    final override val rankingRepository: RankingRepository,
    val dbHelper: DatabaseHelper
) : ViewModel(),
    IScoreDetailViewModel,
    IUsesCommentRepository,
    IUsesMasterNavigationSettings,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelPager by DefaultViewModelPager(),
    ILazyListState by DefaultLazyListState() {

    /** The score's content album id, from the route; -1 when none was given. */
    val scoreId: Long =
        savedStateHandle.get<Long>(AdditionalAltazoFeaturesScreen.ScoreDetail.ARG_SCORE_ID) ?: -1L

    override var stringResourceProvider: IStringResourceProvider = stringResourceProvider

    override val commentRepository: CommentRepository
        get() = commentRepositoryOrNull!!
    override val adRepository: AdRepository
        get() = adRepositoryOrNull!!
    override val accountRepository: AccountRepository
        get() = accountRepositoryOrNull!!

    override lateinit var navigationSettings: MasterNavigationSettings

    override val scope: CoroutineScope
        get() = viewModelScope

    //region loaded data
    override var content: Content by mutableStateOf(Content(scoreId))
    override var scoreData: ScoreCardDataModel by mutableStateOf(ScoreCardDataModel.Empty)
    override var listingDataModel: ListingDataModel by mutableStateOf(ListingDataModel.Empty)
    override var myListRowContent: ContentDetailRowContent by mutableStateOf(createCommentRowContent())
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    //endregion

    //region IDisplayContent
    override var section: Section by mutableStateOf(Section.ScoreDetail)
    override var hideAudienceIdsSubtitle: List<Long> = mutableStateListOf()
    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override val optionalCoverImages: List<String> get() = emptyList()
    override val optionalActivityCoverImages: List<String> get() = emptyList()
    override val showRowHeaders: Boolean get() = true
    override var listVisibilityChanged: Boolean by mutableStateOf(false)
    //endregion

    //region tabs (ITabProvider): only the comments tab
    override var contentTabs: List<ContentDetailTabType> by mutableStateOf(listOf(ContentDetailTabType.Comments))
    override var showTabs: Boolean by mutableStateOf(true)
    //endregion

    //region ICollapsableHeader
    override var maximumConstraints: Constraints by mutableStateOf(Constraints())
    override var onScrollDeltaChanged: (Float) -> Unit = { }
    override var scrollScaleFactor: Float by mutableFloatStateOf(1f)
    override var additionalCollapsableHeights: Map<String, Dp> = mutableStateMapOf()
    override var collapsables: MutableMap<String, CollapsableItem> = mutableStateMapOf()
    //endregion

    //region social interactions
    override val contentId: Long get() = content.albumId
    override var isLiked: Boolean by mutableStateOf(false)
    override var likeCount: String by mutableStateOf("0")
    override var isFavorited: Boolean by mutableStateOf(false)
    override var sharedCount: String by mutableStateOf("0")
    override var commentsCount: String by mutableStateOf("0")
    override var hideStatCounts: Boolean by mutableStateOf(false)
    override val showSocialInteractions: Boolean get() = true
    override val showLikeButtonContent: Boolean get() = true
    override val showFavoriteButtonContent: Boolean get() = true
    override val showShareButtonContent: Boolean get() = true
    override val showCommentButtonContent: Boolean get() = false
    override val showWatchedButtonContent: Boolean get() = false
    override val showMessageButton: Boolean get() = false
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)
    override val showJoinButtonContent: Boolean get() = false
    override var watchedCount: String by mutableStateOf("0")
    override var onClickWatchedCount: () -> Unit = { }
    override val showWatchedCount: Boolean get() = false
    override var membersCount: String by mutableStateOf("0")
    override var onClickMembersCount: () -> Unit = { }
    override val showMembersCount: Boolean get() = false
    override val showMemberButtonContent: Boolean get() = false
    //endregion

    //region IContentRateable
    override val showRating: Boolean get() = content.ratingCount > 0
    override var rating: String by mutableStateOf("0.0")
    override var ratingCount: String by mutableStateOf("0")
    override var wholeStarsToShow: Int by mutableIntStateOf(0)
    override var halfStarsToShow: Int by mutableIntStateOf(0)
    override var emptyStarsToShow: Int by mutableIntStateOf(5)
    override var onClickRating: () -> Unit = { }
    //endregion

    //region ICommentEditable / ITaggable
    override val commentableContent: Content get() = content
    override var commentText: AnnotatedString by mutableStateOf(AnnotatedString(""))
    override var editingComment: Boolean by mutableStateOf(false)
    override var editComment: Comment? by mutableStateOf(null)
    override var deletedComment: Comment? by mutableStateOf(null)
    override var requiresRefresh: Boolean by mutableStateOf(false)
    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()
    override var currentTag: String by mutableStateOf("")
    override var currentTagOptions: TagOptions? by mutableStateOf(null)
    override var cursorPositionInTextField: Int by mutableIntStateOf(0)
    override var tagSymbols: MutableList<TagOptions> = mutableListOf()
    //endregion

    //region map and location filter
    override val mappables: List<IMappable> get() = emptyList()
    override val mappableItems: List<MappableItem> get() = emptyList()
    override val mappablesNeedUpdate: Boolean get() = false
    override var maxItemsPerMappable: Int = 50
    override var specialFilterIds: List<Long> = emptyList()
    override val startingZoomLevel: Float get() = 17f
    override var filterableLocation: AppLocation? by mutableStateOf(null)
    override var filterableRange: Double by mutableStateOf(50000.0)
    override var filterableRangeMax: Double by mutableStateOf(50000.0)
    //endregion

    init {
        initTagsOptions()
        pageCount = contentTabs.size
        load()
    }

    override fun refresh() {
        load()
    }

    /**
     * Fetches the score content, then rebuilds the score card, the listing card, the counts and
     * the rating from it.
     */
    fun load() {
        isRefreshing = true
        viewModelScope.launch {
            try {
                val fetched = contentRepository.fetchContent(contentAlbumId = scoreId)
                content = fetched
                listingDataModel = with(ListingDataModel) { fetched.toListingDataModel() }
                scoreData = with(ScoreCardDataModel) { fetched.toScoreCardDataModel() }
                updateFromContent()
                contentTabs.forEach { tab ->
                    if (tab == ContentDetailTabType.Comments) {
                        tab.tabTitle = application.getString(R.string.content_type_title_comments)
                    }
                }
                if (!hasBeenLoadedOnce) {
                    content.generateViewedAnalytics(section)
                }
                myListRowContent = createCommentRowContent()
            } catch (e: Exception) {
                LogCat.e("BaseScoreDetailViewModel", "load failed: ${e.message}")
            }
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    private fun updateFromContent() {
        isLiked = content.isLiked
        likeCount = content.likeCount.toString()
        isFavorited = content.isFavorite
        sharedCount = content.shareCount.toString()
        commentsCount = content.commentCount.toString()
        ratingCount = content.ratingCount.toString()
        rating = String.format("%.1f", content.rating)
        // Whole stars, then one half star for a remainder of .5 or more, then empty stars up to 5.
        val whole = floor(content.rating).toInt().coerceIn(0, 5)
        val half = if (whole < 5 && content.rating - whole >= 0.5) 1 else 0
        wholeStarsToShow = whole
        halfStarsToShow = half
        emptyStarsToShow = 5 - whole - half
    }

    /** The comments of the score's album, paged from the comment repository. */
    private fun createCommentRowContent() = ContentDetailRowContent(
        scope = viewModelScope,
        index = 0,
        dbHelper = dbHelper,
        accountId = loggedInUserProvider.getLoggedInUser().id,
        commentSource = {
            CommentSource(
                commentRepository = commentRepository,
                activityRepository = activityRepository,
                accountId = loggedInUserProvider.getLoggedInUser().id
            )
        },
        activityRepository = activityRepository,
        category = HardcodedCategoryResponse(),
        notableId = scoreId,
    )

    override fun refreshComments() {
        myListRowContent = createCommentRowContent()
        commentsCount = content.commentCount.toString()
        CommentsRefreshed(true)
    }

    //region social actions
    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            if (!content.isLiked) {
                if (content.performLike(contentRepository as IWorksOnLikable)) {
                    content.generateLikedAnalytics(section)
                    LikeContentAction(this@BaseScoreDetailViewModel).perform()
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_like_thing_format, content.title)
                    )
                }
            } else {
                if (content.performUnLike(contentRepository as IWorksOnLikable)) {
                    content.generateUnlikedAnalytics(section)
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_unlike_thing_format, content.title)
                    )
                }
            }
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()
            completionBlock()
        }
    }

    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            if (!content.isFavorite) {
                if (content.performFavorite(contentRepository as IWorksOnFavoritable)) {
                    content.generateFavoritedAnalytics(section)
                    FavoriteContentAction(this@BaseScoreDetailViewModel).perform()
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        context.getString(R.string.unexpected_error_occurred),
                        context.getString(R.string.failed_to_favorite_thing_format, content.title)
                    )
                }
            } else {
                if (content.performUnFavorite(contentRepository as IWorksOnFavoritable)) {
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
            completionBlock()
        }
    }

    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            PerformShareAction(content, this@BaseScoreDetailViewModel, context) {
                sharedCount = content.shareCount.toString()
                completionBlock()
            }.perform()
        }
    }

    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            PerformCommentAction(completionBlock).perform()
        }
    }

    override fun performFlagContent(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch {
            PerformFlagContentAction(content, this@BaseScoreDetailViewModel, context, completionBlock).perform()
        }
    }

    // A score is no group: there is nothing to join or leave, only the completion runs.
    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch { completionBlock() }
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        viewModelScope.launch { completionBlock() }
    }

    // The message button is hidden (showMessageButton is false), so these are never offered.
    override fun navigateToChat(content: Content) {}

    override fun navigateToBroadcastChat(content: Content) {}
    //endregion

    //region comments
    override fun CreateComment(context: Context) {
        createComment(context, scope) {
            if (it) {
                content.commentCount += 1
                commentsCount = content.commentCount.toString()
            }
        }
    }

    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) {
            if (it) {
                deletedComment = comment
                content.commentCount = (content.commentCount - 1).coerceAtLeast(0)
                commentsCount = content.commentCount.toString()
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
        editComment(context, comment, scope) { }
    }

    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }
    //endregion
}
