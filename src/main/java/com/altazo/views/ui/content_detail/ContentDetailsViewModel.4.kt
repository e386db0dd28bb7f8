package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.tags.TagOptions
import com.altazo.app_common.ui.tags.TagSpotterItem
import com.altazo.app_common.ui.tags.TagSpotterSuggestion
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.profile.interfaces.CollapsableItem
import kotlinx.coroutines.launch

// Holds the state of the content details screen as Compose state properties.
class ContentDetailsViewModel : ViewModel(), IContentDetailsViewModel, IViewModelRefreshable,
    IViewModelShowLoadingDialog, IViewModelShowAlertDialog {
    /**
     * The map is swapped whole rather than mutated in place, so Compose sees the change; editing
     * the stored map directly would not trigger recomposition.
     */
    private val _additionalCollapsableHeights = mutableStateOf<Map<String, Dp>>(mutableMapOf())
    override var additionalCollapsableHeights: Map<String, Dp>
        get() = _additionalCollapsableHeights.value
        set(value) {
            _additionalCollapsableHeights.value = value
        }

    /**
     * Same rule as above: assign a new map to publish a change, because in-place edits to the held
     * map are not observed.
     */
    private val _collapsables = mutableStateOf<Map<String, CollapsableItem>>(mutableMapOf())
    override var collapsables: Map<String, CollapsableItem>
        get() = _collapsables.value
        set(value) {
            _collapsables.value = value
        }

    /**
     * Starts at 0 until the screen reports a scroll value.
     */
    private val _scrollScaleFactor = mutableFloatStateOf(0f)
    override var scrollScaleFactor: Float
        get() = _scrollScaleFactor.floatValue
        set(value) {
            _scrollScaleFactor.floatValue = value
        }

    /**
     * Starts as default Constraints until layout reports the real maximum; readers before the
     * first measure see that default.
     */
    private val _maxConstraints = mutableStateOf(Constraints())
    override var maximumConstraints: Constraints
        get() = _maxConstraints.value
        set(value) {
            _maxConstraints.value = value
        }

    /**
     * Default is a no-op, so scroll deltas are dropped until a handler is assigned.
     */
    override var onScrollDeltaChanged: (Float) -> Unit = { delta -> }

    /**
     * True only for Post; every other type hides the text post header.
     */
    override val showContentDetailTextPostHeader: Boolean
        get() = when (content.type) {
            Type.Post -> true
            else -> false
        }

    override val contentOwner: User
        get() = content.contentOwner

    /**
     * The delete runs in a coroutine on scope, so this returns before the delete finishes; the
     * content passed in is used rather than the content property.
     */
    override fun performDeleteTextPost(context: Context, content: Content) {
        scope.launch {
            deleteTextPostCoroutine(
                context = context,
                viewModel = this@ContentDetailsViewModel,
                content = content
            )
        }
    }

    private val _profileImageUrl = mutableStateOf("")
    override var profileImage: String
        get() {
            return _profileImageUrl.value
        }
        set(value) {
            _profileImageUrl.value = value
        }

    /**
     * -1 is the value before a profile is set; callers should treat it as no profile rather than a
     * real id.
     */
    private val _profileId = mutableLongStateOf(-1)
    override var profileId: Long
        get() {
            return _profileId.longValue
        }
        set(value) {
            _profileId.longValue = value
        }

    /**
     * A plain field, not Compose state, so replacing the callback does not recompose readers.
     */
    private var _toProfile: (Long) -> Unit = { profile -> }
    override var toProfile: (Long) -> Unit
        get() {
            return _toProfile
        }
        set(value) {
            _toProfile = value
        }

    // title
    private val _contentDetailName = mutableStateOf("")
    override var contentDetailName: String
        get() {
            return _contentDetailName.value
        }
        set(value) {
            _contentDetailName.value = value
        }

    /**
     * Hidden for Post, CustomList and Quiz; every other type shows the name. The subtitle uses the
     * same three exclusions, so change both together if one changes.
     */
    override val showContentDetailName: Boolean
        get() {
            val shouldShow = when (content.type) {
                Type.Post -> false
                Type.CustomList -> false
                Type.Quiz -> false
                else -> true
            }
            return shouldShow
        }

    // Show Handle Name
    private val _contentDetailHandleName = mutableStateOf("")
    override var contentDetailHandleName: String
        get() {
            return _contentDetailHandleName.value
        }
        set(value) {
            _contentDetailHandleName.value = value
        }

    private val _showContentDetailHandleName = mutableStateOf(false)
    override var showContentDetailHandleName: Boolean
        get() {
            return _showContentDetailHandleName.value
        }
        set(value) {
            _showContentDetailHandleName.value = value
        }

    // User Verified
    private val _contentIsVerified = mutableStateOf(false)
    override var contentIsVerified: Boolean
        get() {
            return _contentIsVerified.value
        }
        set(value) {
            _contentIsVerified.value = value
        }

    /**
     * Every type currently falls to the else branch, so this is always false regardless of
     * contentIsVerified.
     */
    override val showContentIsVerified: Boolean
        get() {
            return when (content.type) {
                else -> false
            }
        }

    // subtitle
    private val _contentDetailSubtitle = mutableStateOf("")
    override var contentDetailSubtitle: String
        get() {
            return _contentDetailSubtitle.value
        }
        set(value) {
            _contentDetailSubtitle.value = value
        }

    /**
     * Same exclusions as showContentDetailName: Post, CustomList and Quiz hide the subtitle.
     */
    override val showContentDetailSubtitle: Boolean
        get() {
            val shouldShow = when (content.type) {
                Type.Post -> false
                Type.CustomList -> false
                Type.Quiz -> false
                else -> true
            }
            return shouldShow
        }

    // Content Header Image
    private val _contentDetailHeaderImageUrl = mutableStateOf("")
    override var contentDetailHeaderImageUrl: String
        get() {
            return _contentDetailHeaderImageUrl.value
        }
        set(value) {
            _contentDetailHeaderImageUrl.value = value
        }

    /**
     * Only Quiz hides the header image.
     */
    override val showContentHeaderImage: Boolean
        get() {
            val shouldShow = when (content.type) {
                Type.Quiz -> false
                else -> true
            }
            return shouldShow
        }

    // Header Profile Image
    private val _contentDetailHeaderProfileImageUrl = mutableStateOf("")
    override var contentDetailHeaderProfileImageUrl: String
        get() {
            return _contentDetailHeaderProfileImageUrl.value
        }
        set(value) {
            _contentDetailHeaderProfileImageUrl.value = value
        }

    /**
     * Always false for every type; the URL may be set but is not shown through this flag.
     */
    override val showContentHeaderProfileImage: Boolean
        get() {
            val shouldShow = when (content.type) {
                else -> false
            }
            return shouldShow
        }

    // Header Logo Background Image
    private val _contentDetailHeaderLogoBackgroundImageUrl = mutableStateOf("")
    override var contentDetailHeaderLogoBackgroundImageUrl: String
        get() {
            return _contentDetailHeaderLogoBackgroundImageUrl.value
        }
        set(value) {
            _contentDetailHeaderLogoBackgroundImageUrl.value = value
        }

    /**
     * Always false for every type.
     */
    override val showContentHeaderLogoBackgroundImage: Boolean
        get() {
            val shouldShow = when (content.type) {
                else -> false
            }
            return shouldShow
        }

    // Header Logo Image
    private val _contentDetailHeaderLogoImageUrl = mutableStateOf("")
    override var contentDetailHeaderLogoImageUrl: String
        get() {
            return _contentDetailHeaderLogoImageUrl.value
        }
        set(value) {
            _contentDetailHeaderLogoImageUrl.value = value
        }

    /**
     * Always false for every type.
     */
    override val showContentHeaderLogoImage: Boolean
        get() {
            val shouldShow = when (content.type) {
                else -> false
            }
            return shouldShow
        }

    // Content Header Video
    private val _contentDetailHeaderVideoUrl = mutableStateOf("")
    override var contentDetailHeaderVideoUrl: String
        get() {
            return _contentDetailHeaderVideoUrl.value
        }
        set(value) {
            _contentDetailHeaderVideoUrl.value = value
        }

    private val _showContentDetailHeaderVideo = mutableStateOf(false)
    override var showContentDetailHeaderVideo: Boolean
        get() {
            return _showContentDetailHeaderVideo.value
        }
        set(value) {
            _showContentDetailHeaderVideo.value = value
        }

    /**
     * Only CustomList and Quiz use the large title, which are two of the types that hide the
     * regular name and subtitle.
     */
    override val showContentDetailHeaderLargeTitle: Boolean
        get() {
            val shouldShow = when (content.type) {
                Type.CustomList -> true
                Type.Quiz -> true
                else -> false
            }
            return shouldShow
        }

    // Content List for Header
    private val _showContentDetailContentList = mutableStateOf(false)
    override var showContentDetailContentList: Boolean
        get() {
            return _showContentDetailContentList.value
        }
        set(value) {
            _showContentDetailContentList.value = value
        }

    /**
     * A plain field, not Compose state: assigning a new list does not by itself recompose the
     * screen. Starts as an empty image row.
     */
    private var _contentHeaderList: ContentDetailRowContent =
        PreviewImagesRowUiState(imageUrls = listOf())
    override var contentListItems: ContentDetailRowContent
        get() {
            return _contentHeaderList
        }
        set(value) {
            _contentHeaderList = value
        }

    /**
     * Quiz is the only type without social interactions.
     */
    override val showSocialInteractions: Boolean
        get() {
            return when (content.type) {
                Type.Quiz -> false
                else -> true
            }
        }

    private val _isLiked = mutableStateOf(false)
    override var isLiked: Boolean
        get() {
            return _isLiked.value
        }
        set(value) {
            _isLiked.value = value
        }
    private val _likeCount = mutableStateOf("")
    override var likeCount: String
        get() {
            return _likeCount.value
        }
        set(value) {
            _likeCount.value = value
        }

    // Show Like Button Content
    override val showLikeButtonContent: Boolean
        get() {
            // Always true; the when has only an else branch.
            val show = when (content.type) {
                else -> true
            }
            return show
        }

    private val _isFavorited = mutableStateOf(false)
    override var isFavorited: Boolean
        get() {
            return _isFavorited.value
        }
        set(value) {
            _isFavorited.value = value
        }

    override val showFavoriteButtonContent: Boolean
        get() {
            // Always true for every type.
            val show = when (content.type) {
                else -> true
            }
            return show
        }
    private val _sharedCount = mutableStateOf("")
    override var sharedCount: String
        get() {
            return _sharedCount.value
        }
        set(value) {
            _sharedCount.value = value
        }

    override val showShareButtonContent: Boolean
        get() {
            // Always true for every type.
            val show = when (content.type) {
                else -> true
            }
            return show
        }

    // Main Header Buttons
    private val _joinState = mutableStateOf(JoinState.Join)
    override var joinState: JoinState
        get() {
            return _joinState.value
        }
        set(value) {
            _joinState.value = value
        }

    private val _showJoinButtonContent = mutableStateOf(false)
    override var showJoinButtonContent: Boolean
        get() {
            return _showJoinButtonContent.value
        }
        set(value) {
            _showJoinButtonContent.value = value
        }

    // Tag Management Properties
    private var _suggestionsList: List<TagSpotterSuggestion> = listOf()
    override var suggestionsList: List<TagSpotterSuggestion>
        get() {
            return _suggestionsList
        }
        set(value) {
            _suggestionsList = value
        }

    /**
     * Plain field, not Compose state, like the suggestions list.
     */
    private var _selectedTagsList: List<TagSpotterItem> = listOf()
    override var selectedTagsList: List<TagSpotterItem>
        get() {
            return _selectedTagsList
        }
        set(value) {
            _selectedTagsList = value
        }

    private val _currentTag = mutableStateOf("")
    override var currentTag: String
        get() {
            return _currentTag.value
        }
        set(value) {
            _currentTag.value = value
        }

    /**
     * Nullable so no option can be active; starts on Metric.
     */
    private val _currentTagOptionsState = mutableStateOf<TagOptions?>(TagOptions.Metric)
    override var currentTagOptions: TagOptions?
        get() {
            return _currentTagOptionsState.value
        }
        set(value) {
            _currentTagOptionsState.value = value
        }

    // Tracks the cursor position when a tag is selected for managing tags in the TagSpotter
    private val _cursorPosition = mutableIntStateOf(0)
    override var cursorPositionInTextField: Int
        get() {
            return _cursorPosition.intValue
        }
        set(value) {
            _cursorPosition.intValue = value
        }

    /**
     * Default symbol set offered for tagging: Metric, HashTag and Mention, in that order.
     */
    private var _tagSymbols: List<TagOptions> = listOf(
        TagOptions.Metric,
        TagOptions.HashTag,
        TagOptions.Mention
    )

    override var tagSymbols: List<TagOptions>
        get() {
            return _tagSymbols
        }
        set(value) {
            _tagSymbols = value
        }

    // Stats
    override val showStats: Boolean
        get() {
            // Post and Quiz hide the stats section; every other type shows it.
            val show = when (content.type) {
                Type.Post -> false
                Type.Quiz -> false
                else -> true
            }
            return show
        }

    // Stats Comment Section
    override val showCommentsCount: Boolean
        get() {
            // Always false for every type, so commentsCount is not shown through this flag.
            return when (content.type) {
                else -> false
            }
        }

    private val _commentsCount = mutableStateOf("")
    override var commentsCount: String
        get() {
            return _commentsCount.value
        }
        set(value) {
            _commentsCount.value = value
        }

    private val _showCommentButtonContent = mutableStateOf(false)
    override var showCommentButtonContent: Boolean
        get() {
            return _showCommentButtonContent.value
        }
        set(value) {
            _showCommentButtonContent.value = value
        }

    private var _onClickCommentsCount: () -> Unit = {}
    override var onClickCommentsCount: () -> Unit
        get() = _onClickCommentsCount
        set(value) {
            _onClickCommentsCount = value
        }

    // Stats Followers Count
    override val showFollowersCount: Boolean
        get() {
            // Always true for every type.
            return when (content.type) {
                else -> true
            }
        }

    private val _userFollowersCount = mutableStateOf("")
    override var userFollowersCount: String
        get() {
            return _userFollowersCount.value
        }
        set(value) {
            _userFollowersCount.value = value
        }

    private var _onClickFollowersCount: () -> Unit = {}
    override var onClickFollowersCount: () -> Unit
        get() = _onClickFollowersCount
        set(value) {
            _onClickFollowersCount = value
        }

    // Stats Favorited Count
    override val showFavoritedCount: Boolean
        get() {
            // Always false for every type.
            return when (content.type) {
                else -> false
            }
        }

    private val _favoritedCount = mutableStateOf("")
    override var favoritedCount: String
        get() {
            return _favoritedCount.value
        }
        set(value) {
            _favoritedCount.value = value
        }

    private var _onClickFavoritedCount: () -> Unit = {}
    override var onClickFavoritedCount: () -> Unit
        get() = _onClickFavoritedCount
        set(value) {
            _onClickFavoritedCount = value
        }

    // More Options
    override val showMoreOptions: Boolean
        get() {
            // CustomList never shows more options, Post and Episode always do, and any other type
            // shows them only when it is group based.
            return when (content.type) {
                Type.CustomList -> false
                Type.Post -> true
                Type.Episode -> true
                else -> isContentTypeAGroupBasedType(content.type)
            }
        }

    override val loggedInUserIsAppAdmin: Boolean
        get() {
            // Read on every access, so it follows the current logged in user.
            return loggedInUserProvider.loggedInUser.isAdmin()
        }

    private var _onClickMoreOptions: () -> Unit = {}
    override var onClickMoreOptions: () -> Unit
        get() = _onClickMoreOptions
        set(value) {
            _onClickMoreOptions = value
        }

    // Members
    private val _membersCount = mutableStateOf("")
    override var membersCount: String
        get() {
            return _membersCount.value
        }
        set(value) {
            _membersCount.value = value
        }

    /**
     * Members count and member button share the group based check, so both appear or disappear
     * together.
     */
    override val showMembersCount: Boolean
        get() {
            return isContentTypeAGroupBasedType(content.type)
        }

    override val showMemberButtonContent: Boolean
        get() {
            return isContentTypeAGroupBasedType(content.type)
        }

    private var _onClickMembersCount: () -> Unit = {}
    override var onClickMembersCount: () -> Unit
        get() = _onClickMembersCount
        set(value) {
            _onClickMembersCount = value
        }

    // Rating
    override val showRating: Boolean
        get() {
            // Only News hides the rating.
            return when (content.type) {
                Type.News -> false
                else -> true
            }
        }
    private val _rating = mutableStateOf("")
    override var rating: String
        get() {
            return _rating.value
        }
        set(value) {
            _rating.value = value
        }

    private val _ratingCount = mutableStateOf("")
    override var ratingCount: String
        get() {
            return _ratingCount.value
        }
        set(value) {
            _ratingCount.value = value
        }

    /**
     * Whole, half and empty star counts are set separately; nothing here keeps them summing to a
     * fixed total, so the setter must keep them consistent, for example a 3.5 rating out of 5 as 3
     * whole, 1 half, 1 empty.
     */
    private val _wholeStarsToShow = mutableIntStateOf(0)
    override var wholeStarsToShow: Int
        get() {
            return _wholeStarsToShow.intValue
        }
        set(value) {
            _wholeStarsToShow.intValue = value
        }

    private val _halfStarsToShow = mutableIntStateOf(0)
    override var halfStarsToShow: Int
        get() {
            return _halfStarsToShow.intValue
        }
        set(value) {
            _halfStarsToShow.intValue = value
        }

    private val _emptyStarsToShow = mutableIntStateOf(0)
    override var emptyStarsToShow: Int
        get() {
            return _emptyStarsToShow.intValue
        }
        set(value) {
            _emptyStarsToShow.intValue = value
        }

    private var _onClickRating: () -> Unit = {}
    override var onClickRating: () -> Unit
        get() = _onClickRating
        set(value) {
            _onClickRating = value
        }

    override val showWatchedCount: Boolean
        get() {
            // Always true for every type.
            return when (content.type) {
                else -> true
            }
        }

}
