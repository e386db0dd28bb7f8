/*
 * Backs a team or group content detail screen with Compose state for the header, name, social
 * counts, rating, join state, action settings and tabs. Nearly every user action is forwarded to
 * parentViewModel, and once it finishes the affected values are copied back into this object's
 * state. Favoriting also adds the content to, or removes it from, the logged-in user's personal
 * custom list. parentViewModel must be assigned before setContentObj or any perform method runs,
 * because all of them read it. Loading, alert dialog and refresh behaviour come from the default
 * implementations the class delegates to.
 */
package com.altazo.skylab_views.ui.content_detail.viewmodel

import android.app.Application
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.toUniversalObjectModel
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
import com.altazo.sdk.enums.AccountType
import com.altazo.skylab_views.ui.content_detail.IContentDetailsViewModel
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.R
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabs
import com.altazo.views.ui.content_detail.interfaces.IContentFavoritedCount
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.white_label.data_model.ActionSettings
import com.altazo.white_label.data_model.ActionsModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.altazo.app_common.repository.custom_list.personal.di.TeamsPersonalCustomListRepository

/**
 * The repository is the one bound under the TeamsPersonalCustomListRepository qualifier, and
 * application is used only to resolve the strings of the favorite error dialog.
 */
class TeamContentDetailViewModel @Inject constructor(
    @TeamsPersonalCustomListRepository val personalCustomListRepository: IPersonalCustomListRepository,
    val loggedInUserProvider: ILoggedInUserProvider,
    val application: Application,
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
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * setContentObj and every perform or navigate method depend on it being set first.
     */
    override lateinit var parentViewModel: IContentDetailsViewModel
    /**
     * Holds a placeholder Content(-1) until setContentObj replaces it, so getters that read
     * content see placeholder data before then.
     */
    override var content by mutableStateOf(Content(-1))
    override var contentTypeType by mutableStateOf(Type.Undefined)
    /**
     * Starts as an empty string rather than null, and setContentObj overwrites it with the
     * parent's value, which may be null.
     */
    override var teleportUrl: String? by mutableStateOf<String?>("")
    override var onClickPostButton: () -> Unit = {}
    override var contentDetailHeaderImageUrl by mutableStateOf("")
    override val showContentHeaderImage = true
    /**
     * Initialized from the placeholder content; setContentObj and performLikeUnlike update it.
     */
    override var isLiked by mutableStateOf(content.isLiked)
    override fun performFlagContent(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performFlagContent(context, content) {
            completionBlock()
        }
    }
    /**
     * After the parent's action, isLiked and likeCount are read from the passed content argument,
     * not from parentViewModel; likeCount is stored as the string form of its number.
     */
    override fun performLikeUnlike(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performLikeUnlike(context, content) {
            isLiked = content.isLiked
            likeCount = content.likeCount.toString()
            completionBlock()
        }
    }
    override var isFavorited by mutableStateOf(false)
    override var likeCount by mutableStateOf("0")
    override var sharedCount by mutableStateOf("0")
    override var commentsCount by mutableStateOf("0")
    override var contentId by mutableLongStateOf(-1)
    override val showSocialInteractions: Boolean= true
    /**
     * Recomputed on every read: true when joinState is Joined, or when the content reports
     * isJoinableOwner, even while unjoined.
     */
    override val showPostButton: Boolean get() =  this.joinState == JoinState.Joined || content.isJoinableOwner
    override val showFavoriteButtonContent = true
    override val showLikeButtonContent = true
    override val showShareButtonContent = true
    override val showCommentButtonContent = true
    override val showMemberButtonContent = true
    override val showWatchedButtonContent = false
    override val showWatchedCount = false
    override val watchedCount by mutableStateOf("0")
    override var onClickWatchedCount: () -> Unit = {}
    override var membersCount by mutableStateOf("0")
    override var onClickMembersCount: () -> Unit = {}
    override val showJoinButtonContent = true
    override val showMembersCount = true
    var section: Section = Section.TeamDetail
    override val showStats: Boolean = true
    /**
     * Starts true, and nothing in this class changes it.
     */
    override var hideStatCounts by mutableStateOf<Boolean>(true)
    override var joinState: JoinState by mutableStateOf(JoinState.Unjoined)
    override val showMessageButton: Boolean  by mutableStateOf(true)
    /**
     * Calls made while isRefreshing is true are dropped, so a second tap during a pending favorite
     * does nothing; the flag is set before the coroutine launches and cleared inside it.
     */
    override fun performFavorite(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        if (isRefreshing) return

        isRefreshing = true
        scope.launch {
            // The branch is chosen from content.isFavorite as passed in: true leads to removal
            // from the personal list, false to addition. isFavorited itself is copied from the
            // parent, not flipped locally.
            if (content.isFavorite) {
                parentViewModel.performFavorite(context, content) {
                    isFavorited = parentViewModel.isFavorited
                    val result = personalCustomListRepository.removeFromPersonalCustomList(
                        loggedInUserProvider.getLoggedInUser(),
                        listOf(content.toUniversalObjectModel())
                    )

                    // A false result from the repository only shows a generic error dialog;
                    // isFavorited is not reverted here.
                    if (!result) {
                        showAlertDialog(
                            application.getString(R.string.unexpected_error_occurred),
                            application.getString(R.string.error_unknown_server_msg),
                            application.getString(R.string.ok)
                        )
                    }

                }

            }
            else {
                parentViewModel.performFavorite(context, content) {
                    isFavorited = parentViewModel.isFavorited
                    val result = personalCustomListRepository.addToPersonalCustomList(
                        loggedInUserProvider.getLoggedInUser(),
                        listOf(content.toUniversalObjectModel())
                    )

                    if (!result) {
                        showAlertDialog(
                            application.getString(R.string.unexpected_error_occurred),
                            application.getString(R.string.error_unknown_server_msg),
                            application.getString(R.string.ok)
                        )
                    }

                }
            }
            // Runs after parentViewModel.performFavorite returns inside the coroutine, so
            // isRefreshing is cleared and completionBlock invoked in either branch.
            isRefreshing = false
            completionBlock()
        }
    }
    /**
     * Only sharedCount is refreshed, copied from the parent once its share action completes.
     */
    override fun performShare(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performShare(context, content) {
            sharedCount = parentViewModel.sharedCount
            completionBlock()
        }
    }
    /**
     * Only commentsCount is refreshed, copied from the parent once its comment action completes.
     */
    override fun performComment(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performComment(context, content) {
            commentsCount = parentViewModel.commentsCount
            completionBlock()
        }
    }
    /**
     * After joining, joinState is copied from the parent before it rebuilds its tabs; the new
     * joinState also changes showPostButton.
     */
    override fun performJoinGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performJoinGroup(context, content) {
            joinState = parentViewModel.joinState
            parentViewModel.updateTabs()
            completionBlock()
        }
    }
    override val showContentDetailName = true

    override var contentDetailName by mutableStateOf("")

    override var rating by mutableStateOf("5.0")
    override var ratingCount by mutableStateOf("")
    override var wholeStarsToShow by mutableIntStateOf(0)
    override var halfStarsToShow by mutableIntStateOf(0)
    override var emptyStarsToShow by mutableIntStateOf(0)
    override val showRating = true
    override var onClickRating: () -> Unit = {}
    override var favoritedCount by mutableStateOf("0")
    override var onClickFavoritedCount: () -> Unit = {}
    /**
     * Recomputed from contentTypeType on each read, and contentTypeType stays Undefined until
     * setContentObj copies it from the parent.
     */
    override val showMoreOptions: Boolean get() = isContentTypeAGroupBasedType(contentTypeType)

    // The assigned value is stored but visibility is always derived from the content and the logged-in user
    override var showActions: Boolean = false
        get() = content.type == Type.Group &&
                (content.groupOwnerId == loggedInUserProvider.getLoggedInUser().id || isExecutive || userInLoggedIsAdmin())

    /**
     * Linear scan of content.adminList comparing ids with the logged-in user; an empty list yields
     * false. getLoggedInUser is called once per admin entry.
     */
    private fun userInLoggedIsAdmin() : Boolean {
        content.adminList.forEach {
            if (loggedInUserProvider.getLoggedInUser().id == it.id) {
                return true
            }
        }

        return false
    }

    // The assigned value is stored but the result always comes from the logged-in user's account type
    override var isExecutive: Boolean = false
        get() = loggedInUserProvider.getLoggedInUser().accountType == AccountType.EXECUTIVE

    /**
     * Read fresh from the logged-in user on every access, not cached.
     */
    override val loggedInUserIsAppAdmin: Boolean
        get()= loggedInUserProvider.getLoggedInUser().isAdmin

    override val onClickMoreOptions: () -> Unit
        get() = TODO("Not yet implemented")
    override fun onSocialActionClick(context: Context, item: ActionsModel) {
    }
    override val showFavoritedCount: Boolean = false
    override var showTabs: Boolean by mutableStateOf(true)
    /**
     * Starts as a single None entry until setContentObj copies the parent's tab list.
     */
    override var contentTabs: List<ContentDetailTabType> by mutableStateOf(listOf(ContentDetailTabType.None))

    /**
     * Assigned only in setContentObj, from the parent's settings; reading it earlier throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    override var actionSettings: ActionSettings? = null

    /**
     * Runs while content is still the placeholder Content(-1); setContentObj recomputes
     * actionSettings from the real content's metadata.
     */
    init {
        // With the placeholder content this usually yields whatever its metadata produces, often
        // null; the meaningful value is set later.
        actionSettings = getActionItemFromMetadata(content.metaData)?.settings
    }

    /**
     * Work launched here, such as the favorite coroutine, is bound to the view model's lifecycle
     * and is cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
    /**
     * Mirrors performJoinGroup: joinState is copied back and the parent rebuilds its tabs before
     * completionBlock runs.
     */
    override fun performLeaveGroup(context: Context, content: Content, completionBlock: suspend () -> Unit) {
        parentViewModel.performLeaveGroup(context, content) {
            joinState = parentViewModel.joinState
            parentViewModel.updateTabs()
            completionBlock()
        }
    }
    /**
     * Navigation is handled entirely by the parent view model.
     */
    override fun navigateToChat(content: Content) {
        parentViewModel.navigateToChat(content)
    }
    override fun navigateToBroadcastChat(content: Content) {
        parentViewModel.navigateToBroadcastChat(content)
    }

    /**
     * A null value throws NullPointerException through the !! operator. Most state is copied from
     * parentViewModel rather than derived from value, so the parent must already hold data for
     * this same content; only the header image, name, id, isLiked and actionSettings come from
     * value itself.
     */
    override fun setContentObj(value: Content?) {
        content = value!!

        navigationSettings = parentViewModel.navigationSettings
        contentDetailHeaderImageUrl = content.detailImage
        contentDetailName = content.title
        // contentId takes the content's albumId field.
        contentId = content.albumId
        isLiked = content.isLiked
        actionSettings = getActionItemFromMetadata(content.metaData)?.settings
        likeCount = parentViewModel.likeCount
        isFavorited = parentViewModel.isFavorited
        sharedCount = parentViewModel.sharedCount
        commentsCount = parentViewModel.commentsCount
        membersCount = parentViewModel.membersCount
        onClickWatchedCount = parentViewModel.onClickWatchedCount
        onClickMembersCount = parentViewModel.onClickMembersCount
        rating =parentViewModel.rating
        ratingCount = parentViewModel.ratingCount
        wholeStarsToShow = parentViewModel.wholeStarsToShow
        halfStarsToShow = parentViewModel.halfStarsToShow
        emptyStarsToShow = parentViewModel.emptyStarsToShow
        onClickRating = parentViewModel.onClickRating
        joinState = parentViewModel.joinState
        // A null type from the parent falls back to Undefined and a null post callback falls back
        // to a no-op, keeping both properties non-null.
        contentTypeType = parentViewModel.contentTypeType ?: Type.Undefined
        teleportUrl = parentViewModel.teleportUrl
        onClickPostButton = parentViewModel.onClickPostButton ?: {}
        onClickFavoritedCount = parentViewModel.onClickFavoritedCount
        showTabs = parentViewModel.showTabs
        contentTabs = parentViewModel.contentTabs
    }

}
