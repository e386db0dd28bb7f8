/*
 * Backs a tournament content detail screen: setContentObj takes a Content and copies counts,
 * rating, join state and click handlers from the parent IContentDetailsViewModel, then in a
 * coroutine sets edit permission and header visibility and loads the round. Like, favorite, share,
 * comment and flag actions are handed to the parent, and each completion callback copies the new
 * values back into this model's Compose state. loadRound fills the game objects, voted ids,
 * mission id and description from the first game, pack and level, and performVote uses those
 * lists. Tag options for @ mentions and # hashtags are registered at init and drive suggestion
 * searches. parentViewModel must be assigned before setContentObj runs, because setContentObj
 * reads through it.
 */
package com.altazo.skylab_views.ui.tournaments

import android.app.Application
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnVotable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.AccountType
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.Ownership
import com.altazo.sdk.responses.GameObjectResponse
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.skylab_views.ui.content_detail.IContentDetailsViewModel
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.card.TournamentState
import com.altazo.views.ui.card.interfaces.ITimerCountdown
import com.altazo.views.ui.card.interfaces.ITournamentRound
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailDescription
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentFavoritedCount
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.ActionsModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class TournamentContentDetailViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val applicationRepository: ApplicationRepository,

    val tournamentRepository: TournamentRepository? = null,
    var stringResourceProvider: IStringResourceProvider,
    val application: Application?,
    val activityRepository: ActivityRepository? = null,
    val adRepository: AdRepository? = null,
    override val commentRepository: CommentRepository? = null,
    val accountRepository: AccountRepository? = null,
    val connectionRepository: ConnectionRepository? = null,
    val audienceRepository: AudienceRepository? = null
) :
    ViewModel(),
    IContentDetailHeaderImage,
    ITypeContentDetailVM,
    IContentDetailName,
    IContentRateable,
    IMoreOptions,
    IAllowEdit,
    IViewModelScope,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IContentFavoritedCount,
    ICanShowStats,
    ITimerCountdown,
    ITournamentRound,
    IWorksOnVotable,
    IContentDetailDescription,
    ICommentEditable {

    /**
     * Starts as the placeholder Content(-1L) until setContentObj replaces it; because it is
     * Compose state, getters that read it (tournamentState, showRemainingTime, commentableContent)
     * follow each replacement.
     */
    override var content: Content by mutableStateOf(Content(-1L))

    override lateinit var navigationSettings: MasterNavigationSettings
    override lateinit var parentViewModel: IContentDetailsViewModel

    override fun setContentObj(value: Content?) {
        // A null argument returns here, so all earlier state stays as it was and no round is
        // loaded.
        content = value ?: return
        // navigationSettings is lateinit and is assigned only here, so reading it before the first
        // non-null setContentObj throws.
        navigationSettings = parentViewModel!!.navigationSettings
        contentDetailHeaderImageUrl = content.getCoverImageSafe()
        contentDetailName = content.title
        // contentId takes albumId rather than id; loadRound also looks the tournament up by
        // albumId.
        contentId = content.albumId

        // The liked flag comes from the content itself, while the counts below are one-time
        // snapshots of the parent's strings; after this they change only through the perform
        // callbacks in this class.
        isLiked = content.isLiked
        likeCount = parentViewModel!!.likeCount
        isFavorited = parentViewModel!!.isFavorited
        sharedCount = parentViewModel!!.sharedCount
        commentsCount = parentViewModel!!.commentsCount
        membersCount = parentViewModel!!.membersCount
        // Click handlers are copied by reference, so a tap runs the parent's lambda.
        onClickWatchedCount = parentViewModel!!.onClickWatchedCount
        onClickMembersCount = parentViewModel!!.onClickMembersCount

        this.rating = parentViewModel!!.rating
        this.ratingCount = parentViewModel!!.ratingCount
        this.wholeStarsToShow = parentViewModel!!.wholeStarsToShow
        this.halfStarsToShow = parentViewModel!!.halfStarsToShow
        this.emptyStarsToShow = parentViewModel!!.emptyStarsToShow
        this.onClickRating = parentViewModel!!.onClickRating

        this.joinState = parentViewModel!!.joinState
        this.onClickFavoritedCount = parentViewModel!!.onClickFavoritedCount

        // These steps run in order in one coroutine, but loadRound launches its own coroutine, so
        // the tournament fetch is not awaited here; showContentHeaderImage stays false until the
        // app config returns.
        scope.launch {
            allowUserToEdit = allowEdit()
            showContentHeaderImage =
                applicationRepository.getAppConfigResponse().enablePollHeader
            loadRound()
        }
    }

    /**
     * Work launched on this scope is cancelled when the ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()
    override var currentTag by mutableStateOf(String())
    override var currentTagOptions: TagOptions? by mutableStateOf(null)
    override var cursorPositionInTextField by mutableIntStateOf(0)
    /**
     * A plain list, not state; it is filled once in init and is not observed for recomposition.
     */
    override var tagSymbols: MutableList<TagOptions> = ArrayList()

    /**
     * Kotlin runs initializers and init blocks in textual order, so tagSymbols above is already
     * created here; initTagsOptions touches only that list and function references.
     */
    init {
        initTagsOptions()
    }

    override var contentDetailHeaderImageUrl: String by mutableStateOf(String())
    override var showContentHeaderImage: Boolean by mutableStateOf(false)

    override fun performFlagContent(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        // The completion block is passed through unchanged; this model keeps no local state for
        // flagging.
        parentViewModel!!.performFlagContent(context, content) {
            completionBlock()
        }
    }

    /**
     * Read from the placeholder content at construction; afterwards it changes through
     * setContentObj and performLikeUnlike.
     */
    override var isLiked by mutableStateOf(content.isLiked)
    override var isFavorited by mutableStateOf(false)
    override var likeCount by mutableStateOf("0")
    override var sharedCount by mutableStateOf("0")
    override var commentsCount by mutableStateOf("0")
    override var contentId by mutableStateOf(-1L)
    /**
     * Stays "0", since nothing assigns it; showWatchedCount keeps it hidden.
     */
    override val watchedCount: String by mutableStateOf("0")
    override var onClickWatchedCount: () -> Unit = {}
    override var membersCount: String by mutableStateOf("0")
    override var onClickMembersCount: () -> Unit = {}

    override fun performLikeUnlike(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {

        // When the parent calls back, the liked flag and count are read from the content argument,
        // so they show whatever that object holds at that moment.
        parentViewModel!!.performLikeUnlike(context, content) {
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()
            completionBlock()
        }
    }

    override fun performFavorite(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        // Same pattern as likes: favorite state and count are read from the content object after
        // the parent finishes.
        parentViewModel!!.performFavorite(context, content) {
            isFavorited = content.isFavorite
            favoritedCount = content.favoriteCount.toString()
            completionBlock()
        }
    }

    override fun performShare(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        // The shared count is re-read from the parent, not from the content argument.
        parentViewModel!!.performShare(context, content) {
            sharedCount = parentViewModel!!.sharedCount
            completionBlock()
        }
    }

    override fun performComment(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {

        parentViewModel!!.performComment(context, content) {
            commentsCount = parentViewModel!!.commentsCount
            completionBlock()
        }
    }

    /**
     * Counts start hidden; nothing in this class changes the flag.
     */
    override var hideStatCounts: Boolean by mutableStateOf(true)

    /**
     * Unjoined until setContentObj copies the parent's join state.
     */
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)
    override val showMessageButton: Boolean by mutableStateOf(true)

    override fun navigateToChat(content: Content) {
        parentViewModel!!.navigateToChat(content)
    }

    override fun navigateToBroadcastChat(content: Content) {

    }

    override fun performJoinGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {

    }

    override fun performLeaveGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {

    }

    override var contentDetailName by mutableStateOf(String())
    /**
     * Shows "5.0" with zero stars until setContentObj copies the parent's rating values.
     */
    override var rating: String by mutableStateOf("5.0")
    override var ratingCount: String by mutableStateOf(String())
    override var wholeStarsToShow by mutableStateOf(0)
    override var halfStarsToShow by mutableStateOf(0)
    override var emptyStarsToShow by mutableStateOf(0)
    override var onClickRating: () -> Unit = {}

    override val showMoreOptions: Boolean = true

    /**
     * Computed on every read from the current logged-in user.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get() = loggedInUserProvider.loggedInUser.isAdmin

    override val showFavoritedCount: Boolean = false
    override var favoritedCount: String by mutableStateOf("0")
    override var onClickFavoritedCount: () -> Unit = {}

    override var showActions: Boolean = false
    /**
     * Evaluated once during construction, when content is still the placeholder; setContentObj
     * does not assign it again.
     */
    override var actionSettings: ActionSettings? = getActionItemFromMetadata(content.metaData)?.settings

    // The stored flag is never read; the account type decides
    override var isExecutive: Boolean = false
        get() = loggedInUserProvider.loggedInUser.accountType == AccountType.EXECUTIVE

    override var allowUserToEdit by mutableStateOf(false)

    override val showStats: Boolean = true

    /**
     * Four zero groups are shown until a countdown writes a value.
     */
    override var displayedRemainingTime: String by mutableStateOf("00:00:00:00")
    override var remainingTimeInMills: Long = 0L
    override var isTimeCountInProgress: Boolean = false

    /**
     * Falls back to Submission whenever getTournamentState returns null, including for the
     * placeholder content.
     */
    override val tournamentState: TournamentState
        get() = getTournamentState(content) ?: TournamentState.Submission

    /**
     * True for either tournament content type constant, so both single and list tournament content
     * show the timer.
     */
    override val showRemainingTime: Boolean
        get() = content.contentType == Constants.LIST_CONTENT_TYPE_TOURNAMENT || content.contentType == Constants.LIST_CONTENT_TYPE_TOURNAMENTS

    /**
     * State lists, so clear and addAll in loadRound trigger recomposition of the voting UI.
     */
    override val gameObjects: MutableList<GameObjectResponse> = mutableStateListOf()

    override val gameObjectsIdVoted: MutableList<Long> = mutableStateListOf()

    /**
     * Remains -1 until a round loads; performVote sends whatever value the last load left.
     */
    override var currentMissionId by mutableLongStateOf(-1L)

    override var enableMultipleVotes: Boolean by mutableStateOf(false)

    override var tournament: TournamentResponse? by mutableStateOf(null)

    /**
     * Fetches with the logged-in user's id, the album id as a string and Ownership.MINE; a null
     * repository or null response leaves every field unchanged. The call returns at once because
     * the work is launched.
     */
    override fun loadRound() {
        viewModelScope.launch {
            tournamentRepository?.getTournament(
                loggedInUserProvider.loggedInUser.id,
                null,
                content.albumId.toString(),
                Ownership.MINE, null
            )?.let {
                tournament = it
                // Only the first level of the first pack of the first game is used; getOrNull
                // yields null on an empty list instead of throwing, so an empty games list ends
                // with empty gameObjects, empty voted ids and a blank description.
                val gameObject = it.games.items.getOrNull(0)?.packs?.items?.getOrNull(0)?.levels?.items?.getOrNull(0)
                currentMissionId = it.missionId
                // Clearing before adding makes a reload replace the lists rather than append to
                // them.
                gameObjects.clear()
                gameObjects.addAll(gameObject?.gameObjects?.items ?: emptyList())
                gameObjectsIdVoted.clear()
                // The voted ids are the gameObjectId of each score in that level; performVote
                // counts any id here as an earlier vote.
                gameObjectsIdVoted.addAll(gameObject?.scores?.items?.map { it.gameObjectId } ?: emptyList())
                contentDetailDescriptionText=it.games.items.getOrNull(0)
                    ?.packs?.items?.getOrNull(0)
                    ?.levels?.items?.getOrNull(0)?.description ?: ""

                enableMultipleVotes = it.enableMultipleVotes
            }
        }
    }

    override suspend fun performVote(
        albumId: Long,
        postProcess: suspend (Boolean, String) -> Unit
    ) {
        // Maps the tapped album to its game object; an album not in gameObjects returns without
        // calling postProcess.
        val gameObjectId = gameObjects.find { it.album.albumId == albumId }?.gameObjectId
            ?: return
        val voted = gameObjectsIdVoted.contains(gameObjectId)
        // Only one vote per round unless multiple votes are enabled
        if (voted || gameObjectsIdVoted.isNotEmpty() && !enableMultipleVotes) {
            // This return also skips postProcess. Example: voted ids [7] with multiple votes off,
            // a vote for 9 stops here; with multiple votes on it goes through; a vote for 7 always
            // stops.
            return
        }
        // Uses the mission id captured by the last loadRound.
        val result = tournamentRepository?.submitTournamentVote(
            loggedInUserProvider.loggedInUser.id,
            currentMissionId,
            gameObjectId
        )
        // A null repository or null result reports failure with a null error code. A vote taken
        // loads the round again, so the voted list and the counts show it.
        if (result?.isValid == true) loadRound()
        // loadRound only launches its fetch, so the voted list may still hold old values when
        // postProcess runs.
        postProcess(result?.isValid ?: false, result?.errorCode ?: "")
    }

    override var contentDetailDescriptionText: String by mutableStateOf("")
    override val showContentDetailDescriptionText: Boolean = true

    override fun initTagsOptions() {
        // Matches @ at the start or after whitespace and captures one to three space-separated
        // words with no whitespace or @, anchored to the end of the text; "hi @Ann Lee " captures
        // "Ann Lee", while "a@b" has no match because the @ follows a letter.
        tagSymbols.add(
            TagOptions(
                '@',
                "(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$".toRegex(),
                ::searchUsersSource,
                SpanStyle(color = Color.Blue)
            )
        )
        // Captures a single word after # at the end of the text: "go #fun" captures "fun", but
        // "#fun day" has no match because the capture cannot hold a space.
        tagSymbols.add(
            TagOptions(
                '#',
                "(?:^|\\s)#([^\\s#]+)\\s*$".toRegex(),
                ::searchHashTagsSource,
                SpanStyle(fontWeight = FontWeight.Bold)
            )
        )
    }

    /**
     * Asks for the first 20 connections from offset 0 across friends, contacts, followers and
     * following, matching the name, with the app's last known location.
     */
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> =
        connectionRepository!!.fetchConnectionListByName(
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
        ).map {
            // Uses the handle as title when present, with the name as subtitle; a blank handle
            // with name "Ann" gives title "Ann" and an empty subtitle.
            TagSpotterSuggestion(
                title = it.handle.ifBlank { it.name },
                subtitle = if (it.handle.isBlank()) "" else it.name,
                imageUrl = it.photoUrl
            )
        }

    suspend fun searchHashTagsSource(tag: String): List<TagSpotterSuggestion> {
        // A missing audience repository gives no suggestions, and so does a null search result
        // below.
        val holder = audienceRepository ?: return emptyList()
        // The query is sent with its # prefix restored, from offset 0, limited to the hashtag
        // audience type.
        return holder.searchAudience(
            loggedInUserProvider.loggedInUser.id,
            false,
            "#$tag",
            0,
            Constants.AUDIENCE_TYPE_HASHTAG
        )?.map {
            TagSpotterSuggestion(
                title = it.name,
                subtitle = it.description
            )
        } ?: emptyList()
    }

    /**
     * An AnnotatedString, so mention and hashtag spans can carry the styles from tagSymbols.
     */
    override var commentText by mutableStateOf(AnnotatedString(""))
    override var editingComment: Boolean by mutableStateOf(false)
    override var editComment: Comment? by mutableStateOf(null)
    override var deletedComment: Comment? by mutableStateOf(null)

    /**
     * The comment helpers always act on the current content, so they follow each setContentObj.
     */
    override val commentableContent: Content
        get() = content

    override fun CreateComment(context: Context) {
        // The callback receives a success flag; nothing below runs on failure.
        createComment(context, scope){ condition->
            if (condition) {
                // Here the count comes from the content's commentCount, whereas performComment
                // re-reads it from the parent.
                commentsCount = this@TournamentContentDetailViewModel.content.commentCount.toString()
                // The first event carries Aggregate.Commented and an empty list.
                AppCommonApplication.addAnalytic(
                    Analytic(
                        Category.Usage,
                        Section.TournamentDetail,
                        SubSection.CommentList,
                        com.altazo.common.compose.datamodel.analytics.Content.Undefined,
                        com.altazo.common.compose.datamodel.analytics.Type.Undefined,
                        Action.CommentSubmitted,
                        emptyList()
                    ),
                    customMessage = commentableContent.title,
                    customId = commentableContent.id,
                    aggregate = Aggregate.Commented,
                    customType = commentableContent.contentType
                )
                // The second event has the same category, section and action, but carries the
                // title in its list and no aggregate.
                AppCommonApplication.addAnalytic(
                    Analytic(
                        Category.Usage,
                        Section.TournamentDetail,
                        SubSection.CommentList,
                        com.altazo.common.compose.datamodel.analytics.Content.Undefined,
                        com.altazo.common.compose.datamodel.analytics.Type.Undefined,
                        Action.CommentSubmitted,
                        listOf(content.title)
                    ),
                    customMessage = commentableContent.title,
                    customId = commentableContent.id,
                    customType = commentableContent.contentType
                )
                // The third event is filed under the Post section with the Commented action and no
                // custom fields.
                AppCommonApplication.addAnalytic(
                    Analytic(
                        Category.Usage,
                        Section.Post,
                        SubSection.Undefined,
                        com.altazo.common.compose.datamodel.analytics.Content.Undefined,
                        com.altazo.common.compose.datamodel.analytics.Type.Undefined,
                        Action.Commented,
                        emptyList()
                    )
                )
            }
        }

    }

    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope){condition->
            if (condition) {
                // On a successful delete the count is refreshed from the content's commentCount,
                // as on create.
                commentsCount = this.content.commentCount.toString()
            }
        }
    }

    override fun EditComment(context: Context, comment: Comment) {
        // The completion callback is empty, so an edit changes no count here.
        editComment(context, comment, scope){}
    }

    /**
     * RefreshComments raises this flag for the comment list to reload, and CommentsRefreshed
     * lowers it whatever value it receives.
     */
    override var requiresRefresh by mutableStateOf(false)

    override fun RefreshComments() {
        requiresRefresh = true
    }

    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    /**
     * Returns a new empty lambda on each read, so the more-options tap does nothing here.
     */
    override val onClickMoreOptions: () -> Unit
        get() = {}

    override val showCommentButtonContent: Boolean
        get() = true

    override val showContentDetailName: Boolean
        get() = true

    override val showFavoriteButtonContent: Boolean
        get() = true

    override val showJoinButtonContent: Boolean
        get() = true

    override val showLikeButtonContent: Boolean
        get() = true

    override val showMemberButtonContent: Boolean
        get() = true

    override val showMembersCount: Boolean
        get() = true

    override val showRating: Boolean
        get() = true

    override val showShareButtonContent: Boolean
        get() = true

    override val showSocialInteractions: Boolean
        get() = true

    /**
     * Both watched entries are hidden, matching the fixed "0" watchedCount.
     */
    override val showWatchedButtonContent: Boolean
        get() = false

    override val showWatchedCount: Boolean
        get() = false

    override fun onSocialActionClick(context: Context, item: ActionsModel) {

    }
}
