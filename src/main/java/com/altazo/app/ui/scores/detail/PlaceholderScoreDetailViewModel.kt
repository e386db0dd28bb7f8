/*
 * Supplies a fixed, in-memory implementation of IScoreDetailViewModel with sample values for an
 * upcoming game, so a score detail screen can be rendered without repositories, a coroutine scope
 * or an Application. Refresh, paging and lazy-list behaviour come from DefaultRefreshable,
 * DefaultViewModelPager and DefaultLazyListState through Kotlin interface delegation. Only a
 * handful of members hold Compose snapshot state that a screen can change and observe. The two
 * collapsable maps, the scroll scale factor, the layout constraints, the load flag and the row
 * content are among them. Most other members are computed getters that return a constant or build
 * a new object on each read, and their setters drop the value passed in.
 */
package com.altazo.app.ui.scores.detail

import android.app.Application
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.altazo.app.ui.card.ListingDataModel
import com.altazo.app.ui.scores.ScoreCardDataModel
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.responses.ParticipantResponse
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope

// Preview view model with static sample data
val PlaceholderScoreDetailViewModel: IScoreDetailViewModel = object: IScoreDetailViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelPager by DefaultViewModelPager(),
    ILazyListState by DefaultLazyListState() {
    // lateinit has no default, so it must be assigned before the first read; reading it earlier
    // throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    override lateinit var stringResourceProvider: IStringResourceProvider

    // Starts as a no-op, so scroll deltas reported before a caller replaces this lambda are
    // ignored.
    override var onScrollDeltaChanged: (Float) -> Unit = {}

    // Backed by a Compose snapshot map, so composables that read entries recompose when heights
    // are added or changed.
    override var additionalCollapsableHeights: Map<String, Dp> = mutableStateMapOf()

    // Same snapshot-map backing as the heights map; callers can insert and remove CollapsableItem
    // entries by string key and readers observe the change.
    override var collapsables: MutableMap<String, CollapsableItem> = mutableStateMapOf()

    // mutableFloatStateOf stores the primitive float without boxing; 1f is the starting scale
    // before any scroll adjusts it.
    override var scrollScaleFactor by mutableFloatStateOf(1f)

    // Starts effectively unbounded, with zero minimums and Int.MAX_VALUE maximums, until a layout
    // pass assigns real constraints.
    override var maximumConstraints by mutableStateOf(
        Constraints(
            minWidth = 0,
            maxWidth = Int.MAX_VALUE,
            minHeight = 0,
            maxHeight = Int.MAX_VALUE
        )
    )


    // Starts as true, so consumers that check it see the model as already loaded and do not wait
    // for a first load.
    override var hasBeenLoadedOnce by mutableStateOf(true)


    // The getter builds a new ScoreCardDataModel on every read, so two reads are equal in content
    // but are separate instances. Both scores are "0" because the status is Upcoming, and the home
    // and away pennants use the same white-over-black colours.
    override val scoreData: ScoreCardDataModel
        get() = ScoreCardDataModel(
            status = ScoreCardDataModel.Status.Upcoming,
            statusDetail = "",
            startDate = "06/30",
            startTime = "5:05 PM",
            teamNameHome = "Philidelphia",
            teamClubNameHome = "Phillies",
            teamRecordHome = "42-37",
            teamScoreHome = "0",
            teamIconHome = null,
            teamPennantHomeColorTop = Color.White,
            teamPennantHomeColorBottom = Color.Black,
            teamNameAway = "Washington",
            teamClubNameAway = "Nationals",
            teamRecordAway = "32-48",
            teamScoreAway = "0",
            teamIconAway = null,
            teamPennantAwayColorTop = Color.White,
            teamPennantAwayColorBottom = Color.Black
        )

    // Also rebuilt on every read. Each participant carries two hex colour strings; both start with
    // "#FF0000" and differ only in color2. The title, date and time strings are empty and
    // attendingCount is zero.
    override val listingDataModel: ListingDataModel
        get() = ListingDataModel(
            participants = listOf(
                ParticipantResponse().apply {
                    this.color1 = "#FF0000"
                    this.color2 = "#FFFFFF"
                },
                ParticipantResponse().apply {
                    this.color1 = "#FF0000"
                    this.color2 = "#3200FF"
                }
            ),
            title = "",
            dateString = "",
            timeString = "",
            attendingCount = 0,
        )

    // Unlike the getters around it, this holds one ContentDetailRowContent in snapshot state,
    // created once with index 0, no activity repository and a default HardcodedCategoryResponse.
    override val myListRowContent by mutableStateOf(
        ContentDetailRowContent(
            index = 0,
            activityRepository = null,
            category = HardcodedCategoryResponse()
        )
    )

    // Rating and rating count are fixed display strings, not computed from any stored ratings.
    override val rating: String
        get() = "5.0"

    override val ratingCount: String
        get() = "5"

    override val onClickRating: () -> Unit
        get() = TODO("Not yet implemented")

    // The like, share and comment counts are constant strings for display only; none of the
    // perform calls changes them.
    override val likeCount: String
        get() = "1"

    override val sharedCount: String
        get() = "0"

    override val commentsCount: String
        get() = "0"

    // Reads albumId from the content getter, which creates a fresh default Content on each call,
    // so this is the albumId of a newly built Content.
    override val contentId: Long
        get() = content.albumId
    // A new Content() is built on each access, so changes made to a returned instance are not
    // visible on the next read.
    override val content: Content
        get() = Content()

    override fun performLikeUnlike(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun performFavorite(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun performShare(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun performComment(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override val joinState: JoinState get() {
        TODO("Not yet implemented")
    }

    override val showJoinButtonContent: Boolean
        get() = TODO("Not yet implemented")

    override fun performJoinGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun performLeaveGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun performFlagContent(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit
    ) {
        TODO("Not yet implemented")
    }

    override fun navigateToChat(content: Content) {
        TODO("Not yet implemented")
    }

    override fun navigateToBroadcastChat(content: Content) {
        TODO("Not yet implemented")
    }

    override val showWatchedCount: Boolean
        get() = TODO("Not yet implemented")

    override val watchedCount: String
        get() = TODO("Not yet implemented")

    override var onClickWatchedCount: () -> Unit
        get() = TODO("Not yet implemented")
        set(value) {}

    override val membersCount: String
        get() = TODO("Not yet implemented")

    override val showMembersCount: Boolean
        get() = TODO("Not yet implemented")

    override var onClickMembersCount: () -> Unit
        get() = TODO("Not yet implemented")
        set(value) {}

    override val showMemberButtonContent: Boolean
        get() = TODO("Not yet implemented")

    // Each read returns a new empty AnnotatedString and the setter discards its argument, so text
    // written into a bound comment field does not persist between reads.
    override var commentText: AnnotatedString
        get() = AnnotatedString("")
        set(value) {}

    override var editComment: Comment?
        get() = TODO("Not yet implemented")
        set(value) {}

    // Delegates to the content getter, so each read is a different fresh Content instance.
    override val commentableContent: Content
        get() = content

    override fun CreateComment(context: Context) {
        TODO("Not yet implemented")
    }

    override fun DeleteComment(context: Context, comment: Comment) {
        TODO("Not yet implemented")
    }

    override fun EditComment(context: Context, comment: Comment) {
        TODO("Not yet implemented")
    }

    override fun RefreshComments() {
        TODO("Not yet implemented")
    }

    override fun CommentsRefreshed(value: Boolean) {
        TODO("Not yet implemented")
    }

    // A new PreviewLoggedInUserProvider is created on each access rather than held in a field.
    override val loggedInUserProvider: ILoggedInUserProvider
        get() = PreviewLoggedInUserProvider()

    override var suggestionsList: MutableList<TagSpotterSuggestion>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var selectedTagsList: MutableList<TagSpotterItem>
        get() = TODO("Not yet implemented")
        set(value) {}

    override var currentTag: String
        get() = TODO("Not yet implemented")
        set(value) {}

    override var currentTagOptions: TagOptions?
        get() = TODO("Not yet implemented")
        set(value) {}

    override var cursorPositionInTextField: Int
        get() = TODO("Not yet implemented")
        set(value) {}

    override var tagSymbols: MutableList<TagOptions>
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun initTagsOptions() {
        TODO("Not yet implemented")
    }



    // Each read sets tabTitle to "Comments" on ContentDetailTabType.Comments and returns it as the
    // only element, so this list always has exactly one tab.
    override val contentTabs: List<ContentDetailTabType>
        get() = listOf(ContentDetailTabType.Comments.apply {
            this.tabTitle = "Comments"
        })

    // Reads always report Section.ScoreDetail; the setter ignores assignments.
    override var section: Section
        get() = Section.ScoreDetail
        set(value) {}
    override var hideAudienceIdsSubtitle: List<Long>
        get() = TODO("Not yet implemented")
        set(value) {}
    override var brandBackgroundImageAssetUrl: String
        get() = TODO("Not yet implemented")
        set(value) {}
    override var charityBackgroundImageAssetUrl: String
        get() = TODO("Not yet implemented")
        set(value) {}
    override val scope: CoroutineScope
        get() = TODO("Not yet implemented")
    override val application: Application
        get() = TODO("Not yet implemented")
    override val optionalCoverImages: List<String>
        get() = TODO("Not yet implemented")
    override val optionalActivityCoverImages: List<String>
        get() = TODO("Not yet implemented")
    override val showRowHeaders: Boolean
        get() = TODO("Not yet implemented")

    override var listVisibilityChanged: Boolean
        get() = TODO("Not yet implemented")
        set(value) {}

    // Mappables, mappable items and special filter ids are empty lists.
    override val mappables: List<IMappable>
        get() = listOf()

    override val mappableItems: List<MappableItem>
        get() = listOf()

    override val specialFilterIds: List<Long>
        get() = listOf()

    val accountRepository: AccountRepository?
        get() = null

    // Every repository reference on this object returns null, so code reading it must handle the
    // absent case.
    override val activityRepository: ActivityRepository?
        get() = null

    override val adRepository: AdRepository?
        get() = null

    override val applicationRepository: ApplicationRepository?
        get() = null

    override val chatRepository: ChatRepository?
        get() = null

    override val commentRepository: CommentRepository?
        get() = null

    override val contentRepository: ContentRepository?
        get() = null

    // No comment is ever reported as deleted, and the setter drops the value passed in.
    override var deletedComment: Comment?
        get() = null
        set(value) {}

    // Reads always return false whatever was assigned, so a screen never sees an editing state
    // here.
    override var editingComment: Boolean
        get() = false
        set(value) {}

    // Empty, half and whole star counts are each fixed at zero, independent of the rating string.
    override val emptyStarsToShow: Int
        get() = 0

    // No filter location is provided; assignments are discarded.
    override var filterableLocation: AppLocation?
        get() = null
        set(value) {}

    // Range and its maximum share the same fixed value of 50000.0, and writes to either are
    // ignored.
    override var filterableRange: Double
        get() = 50000.0
        set(value) {}

    override var filterableRangeMax: Double
        get() = 50000.0
        set(value) {}

    override val halfStarsToShow: Int
        get() = 0

    override var hideStatCounts: Boolean
        get() = false
        set(value) {}

    // Reports that the mappables never need updating, consistent with the lists above always being
    // empty.
    override val mappablesNeedUpdate: Boolean
        get() = false

    // Fixed cap of 50 items per mappable.
    override val maxItemsPerMappable: Int
        get() = 50

    override val rankingRepository: RankingRepository?
        get() = null

    // Stays false after any assignment because the setter discards its argument.
    override var requiresRefresh: Boolean
        get() = false
        set(value) {}

    // Does nothing and returns immediately.
    override fun refreshComments() {}

    // The comment button is hidden, while the favorite, like, message, rating, share, social
    // interaction and tab flags below all return true.
    override val showCommentButtonContent: Boolean
        get() = false

    override val showFavoriteButtonContent: Boolean
        get() = true

    override val showLikeButtonContent: Boolean
        get() = true

    override val showMessageButton: Boolean
        get() = true

    override val showRating: Boolean
        get() = true

    override val showShareButtonContent: Boolean
        get() = true

    override val showSocialInteractions: Boolean
        get() = true

    override val showTabs: Boolean
        get() = true

    // The watched button is hidden, matching the comment button.
    override val showWatchedButtonContent: Boolean
        get() = false

    // Fixed starting zoom of 17f for the map.
    override val startingZoomLevel: Float
        get() = 17f

    override val wholeStarsToShow: Int
        get() = 0

    // Favorite and like states stay false, since these getters return constants and nothing here
    // records a toggle.
    override val isFavorited: Boolean
        get() = false

    override val isLiked: Boolean
        get() = false

}
