/*
 * Acts as the team-specific view model for a content detail screen, holding Compose state that the
 * header, name, rating, stat and tab components read through the interfaces it implements.
 * parentViewModel must be assigned first, because setContentObj and every perform method read from
 * it. setContentObj copies the content's own fields, plus counts, callbacks, join state and tabs
 * from the parent, into local state. Each perform action delegates to the parent and, inside the
 * parent's completion block, copies the affected values back before running the caller's
 * completion block. Favoriting also updates a personal custom list through the injected
 * repository, and the shared refresh flag drops repeated taps while one favorite is still running.
 */
package com.altazo.views.ui.content_detail.viewmodel

import android.app.Application
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.toUniversalObjectModel
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.R
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.IContentDetailsViewModel
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabs
import com.altazo.views.ui.content_detail.interfaces.IContentFavoritedCount
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.utility.navigation.MasterNavigationSettings

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.altazo.app_common.repository.custom_list.personal.di.TeamsPersonalCustomListRepository

/**
 * Loading, alert-dialog and refresh behaviour come from default implementations through Kotlin
 * interface delegation, so isRefreshing and showAlertDialog used below live in those delegate
 * objects rather than in this class.
 */
class TeamContentDetailViewModel @Inject constructor(
    @TeamsPersonalCustomListRepository val personalCustomListRepository: IPersonalCustomListRepository,
    val loggedInUserProvider: ILoggedInUserProvider,
    val application: Application
) : ViewModel(),
    ITypeContentDetailVM,
    IContentDetailHeaderImage,
    IContentDetailName,
    ICanShowStats,
    IContentRateable,
    IContentDetailGroupInfo,
    IMoreOptions,
    IContentFavoritedCount,
    IContentDetailTabs,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelScope,
    IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(),
    IViewModelRefreshable by DefaultRefreshable()
{
    // Backing state properties for content state.
    private var _content by mutableStateOf(Content(-1L))
    /**
     * Stays Undefined until setContentObj copies the parent's type. showMoreOptions is derived
     * from it, so that flag only reflects the real type after that call.
     */
    private var _contentTypeType by mutableStateOf(Type.Undefined)
    /**
     * Nullable even though it starts as an empty string, because setContentObj copies the parent's
     * value, which may be null.
     */
    private var _teleportUrl by mutableStateOf<String?>("")

    // Backing state properties for content detail header image state.
    private var _contentDetailHeaderImageURL by mutableStateOf("")

    // Backing state properties for stat button state.
    private var _isLiked by mutableStateOf(content.isLiked)
    private var _isFavorited by mutableStateOf(false)
    private var _likeCount by mutableStateOf("0")
    private var _sharedCount by mutableStateOf("0")
    private var _commentsCount by mutableStateOf("0")
    /**
     * Holds -1 until setContentObj assigns it from content.albumId.
     */
    private var _contentId by mutableLongStateOf(-1L)

    // Backing state properties for view state.
    private var _watchedCount by mutableStateOf("0")
    /**
     * Click handlers start as no-op lambdas, so the UI can invoke them safely before setContentObj
     * replaces them with the parent's handlers.
     */
    override var onClickWatchedCount: () -> Unit = { }
    private var _membersCount by mutableStateOf("0")
    override var onClickMembersCount: () -> Unit = { }
    var section: Section = Section.TeamDetail

    /**
     * Starts true, so stat counts stay hidden unless something assigns false through the
     * hideStatCounts setter; setContentObj does not copy this from the parent.
     */
    private var _hideStatCounts by mutableStateOf(true)

    /**
     * Unjoined until setContentObj or a join/leave completion copies the parent's state;
     * showPostButton depends on it.
     */
    private var _joinState by mutableStateOf(JoinState.Unjoined)

    /**
     * Exposed read-only through showMessageButton and never reassigned in this class, so the
     * message button is always shown.
     */
    private var _showMessageButton by mutableStateOf(true)

    // Backing state properties for content detail name state.
    private var _contentDetailName by mutableStateOf("")

    // Backing state properties for rating state.
    private var _rating by mutableStateOf("5.0")
    /**
     * An empty string until the parent's rating count is copied in setContentObj.
     */
    private var _ratingCount by mutableStateOf("")
    /**
     * The star split is not computed here; all three counts are copied verbatim from the parent in
     * setContentObj.
     */
    private var _wholeStarsToShow by mutableIntStateOf(0)
    private var _halfStarsToShow by mutableIntStateOf(0)
    private var _emptyStarsToShow by mutableIntStateOf(0)
    override var onClickRating: () -> Unit = { }

    // Backing state properties for favorited count state.
    private var _favoritedCount by mutableStateOf("0")
    override var onClickFavoritedCount: () -> Unit = { }

    // Backing state properties for tab state.
    private var _showTabs by mutableStateOf(true)
    /**
     * Kept as an explicit MutableState rather than a delegated property. Only assigning a new list
     * through contentTabs notifies Compose. It starts with a single None entry.
     */
    private var _contentTabs: MutableState<List<ContentDetailTabType>> = mutableStateOf(listOf(ContentDetailTabType.None))

    /**
     * Reading showContentDetailName, or calling setContentObj or any perform/navigate method,
     * before this is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var parentViewModel: IContentDetailsViewModel

    /**
     * Follows the parent, which hides the name for the types that show none.
     */
    override val showContentDetailName: Boolean
        get() = parentViewModel.showContentDetailName

    /**
     * Setting content directly does not refresh the derived name, image or id fields; only
     * setContentObj copies those out.
     */
    override var content: Content
        get() = _content
        set(value) {
            _content = value
        }

    /**
     * Assigned only in setContentObj from the parent, so it is uninitialized until that call
     * succeeds with non-null content.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Backed by viewModelScope, so the favorite coroutine launched below is cancelled when this
     * ViewModel is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override var contentTypeType: Type
        get() = _contentTypeType
        set(value) { _contentTypeType = value }

    override var teleportUrl: String?
        get() = _teleportUrl
        set(value) { _teleportUrl = value }


    /**
     * For example, an Unjoined viewer who is not the joinable owner gets false, a Joined viewer
     * gets true, and the owner gets true even while Unjoined.
     */
    override val showPostButton: Boolean
        get() = joinState == JoinState.Joined || content.isJoinableOwner

    override var onClickPostButton: () -> Unit = { }

    // Properties from IContentDetailHeaderImage
    override var contentDetailHeaderImageUrl: String
        get() = _contentDetailHeaderImageURL
        set(value) { _contentDetailHeaderImageURL = value }

    override val showContentHeaderImage: Boolean = true

    // Properties from ICanShowStats
    override var isLiked: Boolean
        get() = _isLiked
        set(value) { _isLiked = value }

    override var isFavorited: Boolean
        get() = _isFavorited
        set(value) { _isFavorited = value }

    override var likeCount: String
        get() = _likeCount
        set(value) { _likeCount = value }

    override var sharedCount: String
        get() = _sharedCount
        set(value) { _sharedCount = value }

    override var commentsCount: String
        get() = _commentsCount
        set(value) { _commentsCount = value }

    override var contentId: Long
        get() = _contentId
        set(value) { _contentId = value }

    /**
     * Read-only and never copied from the parent, so it stays "0"; showWatchedCount is false
     * anyway.
     */
    override val watchedCount: String
        get() = _watchedCount

    override var membersCount: String
        get() = _membersCount
        set(value) { _membersCount = value }

    override var hideStatCounts: Boolean
        get() = _hideStatCounts
        set(value) { _hideStatCounts = value }

    override var joinState: JoinState
        get() = _joinState
        set(value) { _joinState = value }

    override val showMessageButton: Boolean
        get() = _showMessageButton

    /**
     * Evaluated on every read against the provider's current logged-in user, so it follows user
     * changes without being copied.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get() = loggedInUserProvider.loggedInUser.isAdmin

    // Properties from IContentDetailName
    override var contentDetailName: String
        get() = _contentDetailName
        set(value) { _contentDetailName = value }

    // Properties from IContentRateable
    override var rating: String
        get() = _rating
        set(value) { _rating = value }

    override var ratingCount: String
        get() = _ratingCount
        set(value) { _ratingCount = value }

    override var wholeStarsToShow: Int
        get() = _wholeStarsToShow
        set(value) { _wholeStarsToShow = value }

    override var halfStarsToShow: Int
        get() = _halfStarsToShow
        set(value) { _halfStarsToShow = value }

    override var emptyStarsToShow: Int
        get() = _emptyStarsToShow
        set(value) { _emptyStarsToShow = value }

    override val showRating: Boolean = true

    // Properties from IContentFavoritedCount
    override val showFavoritedCount: Boolean
        get() = false

    override var favoritedCount: String
        get() = _favoritedCount
        set(value) { _favoritedCount = value }

    // Properties from IContentDetailTabs
    override var showTabs: Boolean
        get() = _showTabs
        set(value) { _showTabs = value }

    /**
     * Reads and writes go through the MutableState's value, so the tab row recomposes when a new
     * list is assigned.
     */
    override var contentTabs: List<ContentDetailTabType>
        get() = _contentTabs.value
        set(value) { _contentTabs.value = value }

    // From IMoreOptions
    override val showMoreOptions get() = isContentTypeAGroupBasedType(contentTypeType)

    override val onClickMoreOptions: () -> Unit get() = TODO("Not yet implemented")


    /**
     * Fixed visibility flags for this team screen: the watched count and watched button are off,
     * and the other stat and social buttons are on.
     */
    override val showWatchedCount: Boolean = false
    override val showMembersCount: Boolean = true

    override val showStats: Boolean = true
    override val showSocialInteractions: Boolean = true
    override val showWatchedButtonContent: Boolean = false
    override val showLikeButtonContent: Boolean = true
    override val showFavoriteButtonContent: Boolean = true
    override val showShareButtonContent: Boolean = true
    override val showCommentButtonContent: Boolean = true
    override val showMemberButtonContent: Boolean = true
    override val showJoinButtonContent: Boolean = true

    /**
     * A null value returns immediately, leaving all state, including navigationSettings,
     * unchanged. content is assigned first so the following reads use the new object.
     */
    override fun setContentObj(value: Content?) {
        content = value ?: return
        navigationSettings = parentViewModel.navigationSettings

        contentDetailHeaderImageUrl = content.detailImage
        contentDetailName = content.title
        // The id exposed to the stats UI is the content's albumId.
        contentId = content.albumId
        // isLiked is read from the new content so the like button matches it.
        isLiked = content.isLiked
        likeCount = parentViewModel.likeCount ?: "0"
        isFavorited = parentViewModel.isFavorited
        sharedCount = parentViewModel.sharedCount ?: "0"
        commentsCount = parentViewModel.commentsCount
        membersCount = parentViewModel.membersCount
        onClickWatchedCount = parentViewModel.onClickWatchedCount
        onClickMembersCount = parentViewModel.onClickMembersCount
        rating = parentViewModel.rating
        ratingCount = parentViewModel.ratingCount
        wholeStarsToShow = parentViewModel.wholeStarsToShow
        halfStarsToShow = parentViewModel.halfStarsToShow
        emptyStarsToShow = parentViewModel.emptyStarsToShow
        onClickRating = parentViewModel.onClickRating
        joinState = parentViewModel.joinState
        // Copying the type here is what makes showMoreOptions meaningful.
        contentTypeType = parentViewModel.contentTypeType ?: Type.Undefined
        teleportUrl = parentViewModel.teleportUrl
        onClickPostButton = parentViewModel.onClickPostButton ?: {}

        onClickFavoritedCount = parentViewModel.onClickFavoritedCount

        showTabs = parentViewModel.showTabs
        contentTabs = parentViewModel.contentTabs
    }

    /**
     * Flagging is forwarded unchanged; the lambda only adapts the caller's completion block to the
     * parent's callback.
     */
    override fun performFlagContent(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performFlagContent(context, content) { completionBlock() }
    }

    /**
     * Like state and count are read from the content argument, not the parent, after the parent
     * finishes. For example, a likeCount of 12 on that object becomes "12".
     */
    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performLikeUnlike(context, content) {
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()

            completionBlock()
        }
    }

    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // While a favorite is in progress, a second call returns without running its
        // completionBlock, so callers must not rely on it always being invoked.
        if (isRefreshing) {
            return
        }

        // Set before launching so that a repeated tap arriving before the coroutine starts is
        // still rejected.
        isRefreshing = true

        viewModelScope.launch() {
            // The branch is chosen from content.isFavorite when the coroutine runs: true removes
            // the item from the personal custom list, false adds it.
            if (content.isFavorite) {
                parentViewModel.performFavorite(context, content) {
                    isFavorited = parentViewModel.isFavorited
                    // The repository returns a Boolean. takeIf yields null on false, which
                    // triggers the alert built from three string resources; true shows nothing.
                    personalCustomListRepository.removeFromPersonalCustomList(
                        loggedInUserProvider.loggedInUser, listOf(content.toUniversalObjectModel())
                    ).takeIf { it } ?: showAlertDialog(
                        application.getString(R.string.unexpected_error_occurred),
                        application.getString(R.string.error_unknown_server_msg),
                        application.getString(R.string.ok)
                    )
                }
            } else {
                parentViewModel.performFavorite(context, content) {
                    isFavorited = parentViewModel.isFavorited
                    personalCustomListRepository.addToPersonalCustomList(
                        loggedInUserProvider.loggedInUser, listOf(content.toUniversalObjectModel())
                    ).takeIf { it } ?: showAlertDialog(
                        application.getString(R.string.unexpected_error_occurred),
                        application.getString(R.string.error_unknown_server_msg),
                        application.getString(R.string.ok)
                    )
                }
            }

            // The flag is cleared and the caller's completion block runs in the coroutine after
            // the parent's performFavorite call returns.
            isRefreshing = false

            completionBlock()
        }
    }

    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // After sharing, the parent's count is copied back, with "0" used when it is null, before
        // the caller's block runs.
        parentViewModel.performShare(context, content) {
            sharedCount = parentViewModel.sharedCount ?: "0"

            completionBlock()
        }
    }

    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // The parent's comment count is copied back here without a fallback.
        parentViewModel.performComment(context, content) {
            commentsCount = parentViewModel.commentsCount

            completionBlock()
        }
    }

    /**
     * After joining, joinState is copied back before the parent rebuilds its tabs, so
     * showPostButton reflects the new membership.
     */
    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performJoinGroup(context, content) {
            joinState = parentViewModel.joinState
            parentViewModel.updateTabs()
            completionBlock()
        }
    }

    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        // Leaving mirrors joining: copy the join state back, then ask the parent to rebuild its
        // tabs.
        parentViewModel.performLeaveGroup(context, content) {
            joinState = parentViewModel.joinState
            parentViewModel.updateTabs()

            completionBlock()
        }
    }

    /**
     * Chat navigation is forwarded unchanged to the parent, which owns navigation.
     */
    override fun navigateToChat(content: Content) {
        parentViewModel.navigateToChat(content)
    }

    override fun navigateToBroadcastChat(content: Content) {
        parentViewModel.navigateToBroadcastChat(content)
    }
}
