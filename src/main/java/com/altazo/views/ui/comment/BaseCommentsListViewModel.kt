/*
 * Backs a comment list screen for one piece of content, leaving concrete subclasses to supply the
 * repositories and content provider. A caller sets the id with SetContentId, then calls refresh or
 * refreshContent. That loads the content through the content provider, swaps in a new paging row
 * for its comments and, on the first load only, sends viewed analytics. Comment creation, deletion
 * and editing go through ICommentEditable, with @ and # tag suggestions drawn from the connection
 * and audience repositories. Pull-to-refresh state and composables are forwarded to a
 * DefaultRefreshable, while isRefreshing, requiresRefresh and hasBeenLoadedOnce are Compose state
 * shared between the loading code and the UI.
 */
package com.altazo.views.ui.comment

import com.altazo.views.ui.utility.IUsesCommentRepository
import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.comment.CommentSource
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Aggregate
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.SubSection
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelAutoRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several repositories are nullable, but refreshComments and every CommentSource it builds
 * dereference activityRepository and commentRepository with !!. searchUsersSource does the same
 * with connectionRepository, so these must be supplied before comments load or users are searched.
 * searchHashTagsSource instead returns an empty list when audienceRepository is null.
 */
abstract class BaseCommentsListViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    private val contentProvider: IContentProvider,
    override val commentRepository: CommentRepository?,
    val connectionRepository: ConnectionRepository? = null,
    val audienceRepository: AudienceRepository? = null,
    override val activityRepository: ActivityRepository?,
    override val accountRepository: AccountRepository?,
    override val adRepository: AdRepository? = null,
    override val application: Application,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), IUsesMasterNavigationSettings, IViewModelScope, ICommentEditable, IDisplayContent, IUsesCommentRepository,

    IViewModelAutoRefreshable, // Auto refresh of content every X number of seconds
    IViewModelRefreshable, // Pull to refresh
    IViewModelHasBeenLoadedOnce // Whether the content has been loaded at least once
{
    // Holds the pull-to-refresh state and composables that the overrides at the bottom of the
    // class forward to.
    private val defaultRefreshable = DefaultRefreshable()


    /**********************************************************************************************/

    // Id of the content to fetch through the content provider
    private var contentId: Long by mutableLongStateOf(-1L)

    // Starts as an empty Content. SetContentId changes its id and albumId in place, and each
    // successful refreshContent replaces the whole object with the provider's result.
    var content: Content by mutableStateOf(Content())

    // Used as the section of the viewed and comment-submitted analytics. It stays Undefined unless
    // set before the first load completes.
    var viewSection: Section by mutableStateOf(Section.Undefined)
    // Used only as the type of the viewed analytics sent after the first load.
    var viewType: Type by mutableStateOf(Type.Undefined)

    // Sends two Viewed events for the CommentList subsection: one tagged with Aggregate.Commented,
    // and one without an aggregate that carries the given title in items. Both take their custom
    // id, message and type from the current content rather than from the parameters.
    fun sendViewedAnalytic(section: Section, type: Type, title: String)
    {
        // Send usage analytics
        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                subSection = SubSection.CommentList,
                type = type,
                action = Action.Viewed
            ),
            customId = content.id,
            customMessage = content.title,
            customType = content.contentType,
            aggregate = Aggregate.Commented
        )

        AppCommonApplication.addAnalytic(
            analytic = Analytic(
                category = Category.Usage,
                section = section,
                subSection = SubSection.CommentList,
                type = type,
                action = Action.Viewed,
                items = listOf(title)
            ),
            customId = content.id,
            customMessage = content.title,
            customType = content.contentType
        )
    }

    // May never be assigned, which is why onCleared checks isInitialized before stopping auto
    // refresh.
    override lateinit var refreshTimer: CountDownTimer

    /**********************************************************************************************/

    override val scope: CoroutineScope get() = viewModelScope

    // *********************************************************************************************
    // * Implementation Of IUsesMasterNavigationSettings
    // *********************************************************************************************
    override lateinit var navigationSettings: MasterNavigationSettings

    // *********************************************************************************************
    // * Implementation Of ICommentEditable
    // *********************************************************************************************
    override val commentableContent: Content get() = content

    override var currentTag: String by mutableStateOf("")
    override var currentTagOptions: TagOptions? by mutableStateOf(null)
    override var cursorPositionInTextField: Int by mutableIntStateOf(0)
    // Filled by initTagsOptions during init. Each call appends, so after construction it holds
    // exactly the @ and # entries.
    override var tagSymbols = mutableListOf<TagOptions>()

    // Only a successful create sends analytics: two CommentSubmitted events (aggregated and
    // itemised) and one Post Commented event. It then calls refresh, which reloads the content and
    // rebuilds the comment list. A failed create does nothing here.
    override fun CreateComment(context: Context) {
        createComment(context, scope) { success ->
            if (success) {
                // Send Analytics
                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        category = Category.Usage,
                        section = viewSection,
                        subSection = SubSection.CommentList,
                        action = Action.CommentSubmitted
                    ),
                    customId = commentableContent.id,
                    customMessage = commentableContent.title,
                    customType = commentableContent.contentType,
                    aggregate = Aggregate.Commented
                )

                // Send usage analytics
                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        category = Category.Usage,
                        section = viewSection,
                        subSection = SubSection.CommentList,
                        action = Action.CommentSubmitted,
                        items = listOf(content.title)
                    ),
                    customId = commentableContent.id,
                    customMessage = commentableContent.title,
                    customType = commentableContent.contentType
                )


                // *********************** Send the post commented event! ***********************
                AppCommonApplication.addAnalytic(
                    analytic = Analytic(
                        category = Category.Usage,
                        section = Section.Post,
                        action = Action.Commented
                    )
                )

                refresh()
            }
        }
    }

    // Records the deleted comment as observable state only when the delete reports success. A
    // failed delete leaves deletedComment unchanged.
    override fun DeleteComment(context: Context, comment: Comment) {
        deleteComment(context, comment, scope) {
            if (it) {
                deletedComment = comment
            }
        }
    }

    // The edit result is ignored, so no refresh or state change follows an edit from this class.
    override fun EditComment(context: Context, comment: Comment) {
        editComment(context, comment, scope) {
            // Nothing for now
        }
    }

    // An AnnotatedString rather than a String, so that tagged spans can carry the styles set in
    // initTagsOptions.
    override var commentText by mutableStateOf(AnnotatedString(""))
    override var suggestionsList: MutableList<TagSpotterSuggestion> = mutableStateListOf()
    override var selectedTagsList: MutableList<TagSpotterItem> = mutableStateListOf()

    override var deletedComment by mutableStateOf<Comment?>(null)
    override var editComment by mutableStateOf<Comment?>(null)
    override var editingComment by mutableStateOf<Boolean>(false)

    override var requiresRefresh: Boolean by mutableStateOf(false)

    // Raises the flag that asks for a comment reload. CommentsRefreshed lowers it again.
    override fun RefreshComments() {
        requiresRefresh = true
    }

    // Clears the flag whatever value is passed.
    override fun CommentsRefreshed(value: Boolean) {
        requiresRefresh = false
    }

    override var section: Section = Section.Undefined

    override var brandBackgroundImageAssetUrl: String by mutableStateOf("")
    override var charityBackgroundImageAssetUrl: String by mutableStateOf("")
    override var hideAudienceIdsSubtitle: List<Long> = listOf()

    override val optionalCoverImages: List<String> = listOf()
    override val optionalActivityCoverImages: List<String> = listOf()

    // refreshContent is not a suspend function, so launching it here only defers the call into
    // viewModelScope. The loading work itself runs through the content provider.
    override fun refresh() {
        scope.launch {
            refreshContent()
        }
    }
    // *********************************************************************************************
    // * Implementation Of IViewModelAutoRefreshable and  IViewModelRefreshable
    // *********************************************************************************************
    override var isRefreshing: Boolean by mutableStateOf(false)
    override var isRefreshEnabled: Boolean by mutableStateOf(true)
    // A ten-second interval between automatic refreshes.
    override var refreshIntervalMillis: Long by mutableLongStateOf(10_000L)

    // Must stay after the tagSymbols declaration, because property initializers and init blocks
    // run in source order. If it ran earlier, initTagsOptions would add to a list that has not
    // been created yet.
    init {
        initTagsOptions()
    }

    // *********************************************************************************************
    // * Implementation Of IViewModelHasBeenLoadedOnce
    // *********************************************************************************************
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    // Stops the auto-refresh timer when the view model is destroyed, but only if the timer was
    // ever created.
    override fun onCleared() {
        super.onCleared()

        if (::refreshTimer.isInitialized) {
            stopAutoRefresh()
        }
    }

    // Stores the id for later loads and also writes it into the placeholder content. Code that
    // reads content.id or commentableContent.id before the first load then already sees the right
    // value.
    fun SetContentId(id: Long) {
        contentId = id
        content.id = id
        content.albumId = id
    }

    // The isRefreshing guard drops overlapping calls. The flag is cleared only inside the provider
    // callback, so any call made before the provider answers is ignored rather than queued.
    fun refreshContent() {
        // Skip if a refresh is already running
        if (!isRefreshing) {
            isRefreshing = true

            contentProvider.getContent(
                contentId = contentId,
                coroutineScope = scope
            ) {
                // The provider's result replaces the content before the comment list is rebuilt,
                // because refreshComments and the analytics below both read the new content.
                content = it

                refreshComments()

                isRefreshing = false

                // Limits the viewed analytics to the first successful load of this view model.
                // Later refreshes skip them.
                if (!hasBeenLoadedOnce) {
                    hasBeenLoadedOnce = true

                    sendViewedAnalytic(
                        section = viewSection,
                        type = viewType,
                        title = content.title
                    )
                }
            }
        }
    }

    // Builds a fresh row each time, with index 0, the logged-in user's id and the current
    // contentId typed as an album. Assigning it to the state property lets observers see the new
    // instance. The producer lambda creates a new CommentSource each time it is invoked, and
    // refreshLazyPagingItems then asks the new row to reload its paged comments.
    fun refreshComments() {
        myListRowContent = ContentDetailRowContent(
            index = 0,
            userId = loggedInUserProvider.loggedInUser.id,
            category = HardcodedCategoryResponse(),
            contentId = contentId,
            associatedContentType = ClassNameApiMap.ALBUM.toString(),
            activityRepository = activityRepository!!,
            commentSourceProducer = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            }
        )

        myListRowContent.refreshLazyPagingItems()
    }

    // A placeholder with index -1 and no activity repository until the first refreshComments
    // replaces it.
    var myListRowContent: ContentDetailRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = -1,
            commentSourceProducer = {
                CommentSource(
                    commentRepository!!,
                    activityRepository!!,
                    loggedInUserProvider.loggedInUser.id
                )
            },
            activityRepository = null,
            category = HardcodedCategoryResponse()
        )
    )

    // The user pattern matches an @ at the start of the text or after whitespace, followed by one
    // to three space-separated words at the end of the text. "hi @ab cd" captures "ab cd", while
    // "hi @a b c d" has four words and does not match. The hashtag pattern takes a single token,
    // so "go #fun" captures "fun" but "go#fun" does not match because nothing separates it from
    // the preceding word.
    override fun initTagsOptions() {
        // add @ tag symbol for users
        val usersRegex = Regex("(?:^|\\s)@([^\\s@]+(?:\\s[^\\s@]+){0,2})\\s*$")
        // Mentions are styled blue, and their suggestions come from searchUsersSource.
        tagSymbols.add(TagOptions('@', usersRegex, ::searchUsersSource, SpanStyle(color=Color.Blue)))

        // add # tag symbol for hashtag audiences
        val audienceRegex = Regex("(?:^|\\s)#([^\\s#]+)\\s*$")
        // Hashtags are styled bold, and their suggestions come from searchHashTagsSource.
        tagSymbols.add(TagOptions('#', audienceRegex, ::searchHashTagsSource, SpanStyle(fontWeight = FontWeight.Bold)))
    }

    // Asks for the first 20 connections (start 0) whose name matches the typed text. Results are
    // limited to friends, contacts, followers and following, and the last known location is passed
    // along.
    suspend fun searchUsersSource(tag: String): List<TagSpotterSuggestion> {
        val connections = connectionRepository!!.fetchConnectionListByName(
            keyword = tag,
            accountId = loggedInUserProvider.loggedInUser.id,
            start = 0,
            limit = 20,
            filters = listOf(
                ConnectionApiMap.FRIENDS,
                ConnectionApiMap.CONTACT,
                ConnectionApiMap.FOLLOWER,
                ConnectionApiMap.FOLLOWING
            ),
            location = AppCommonApplication.lastLocation
        )
        // The handle is preferred as the title, with the name as subtitle. When the handle is
        // blank, the name becomes the title and the subtitle is empty.
        val mappedConnect = connections.map { connection ->
            TagSpotterSuggestion(
                title = (if(connection.handle.isBlank()) connection.name else connection.handle),
                subtitle = (if(connection.handle.isBlank()) "" else connection.name),
                imageUrl = connection.photoUrl
            )
        }
        return mappedConnect
    }

    // The regex capture excludes the # symbol, so it is added back to the keyword: typing "#fun"
    // searches "#fun". A null repository or a null result gives an empty list.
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

    /**********************************************************************************************/

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState =
        defaultRefreshable.pullRefreshState(onRefresh)

    // Forwards both reads and writes to the delegate, so the offset lives in defaultRefreshable,
    // not in this class.
    override var refreshIndicatorYOffset: Dp
        get() { return defaultRefreshable.refreshIndicatorYOffset }
        set(value) { defaultRefreshable.refreshIndicatorYOffset = value }

    // The with block brings the delegate's BoxScope extension into scope. The this@ qualifier then
    // calls it on the receiving BoxScope, which dispatches to the delegate instead of recursing
    // into this override.
    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        refreshing: Boolean
    ) = with(defaultRefreshable) {
        this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, refreshing)
    }

    // Passes the caller's view model, not this one, through to the delegate's box.
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) = defaultRefreshable.DefaultPullRefreshBox(modifier, viewModel, content)
}
