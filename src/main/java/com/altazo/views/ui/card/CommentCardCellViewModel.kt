/*
 * Backs one comment card. It holds the shown Comment as Compose state, derives the card's relative
 * time and ownership from it, and flags or unflags the comment and its author through the
 * repositories. A coroutine started in init looks up both flag states again each time comment is
 * reassigned. contentDisplay, mainViewModel and navigationSettings are lateinit, so the caller
 * must set them before they are read; navigateToProfile reads navigationSettings. Each flag action
 * shows the delegated loading dialog around its repository call and changes the local flag only
 * when that call returns true.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.TimeHelp
import com.altazo.views.R
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.utility.IUsesCommentRepository
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CommentCardCellViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val audienceRepository: AudienceRepository?,
    val stringResourceProvider: IStringResourceProvider,
    override val activityRepository: ActivityRepository?,
    override val commentRepository: CommentRepository?,
    override val accountRepository: AccountRepository?,
    override val adRepository: AdRepository?
) : ViewModel(),
    IViewModelScope,
    IUsesMasterNavigationSettings,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IUsesCommentRepository {
    /**
     * Set from outside; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var contentDisplay: IDisplayContent
    lateinit var mainViewModel: ICommentEditable
    // A reloaded comment equals the shown one by its id; only another object counts, so an edited text shows.
    var comment: Comment by mutableStateOf(Comment(), referentialEqualityPolicy())
    /**
     * Returns the same object as comment, so a composable that reads it also observes
     * reassignments of comment.
     */
    val content: Comment
        get() = comment
    /**
     * Coroutines launched through scope end when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
    override lateinit var navigationSettings: MasterNavigationSettings

    // A comment not loaded yet has no time (getTimeAgo gives null).
    fun timeAgo(context: Context): String {
        return TimeHelp.getTimeAgo(context, comment.commentDateTimeStamp) ?: ""
    }

    /**
     * The lookup runs again each time comment is assigned, using that comment's noteId and owner,
     * and a lookup still running for an earlier comment is cancelled. The results are written onto
     * the Comment object the lookup was made for.
     */
    init {
        // Load whether the logged-in user has flagged this comment and its owner
        scope.launch {
            // snapshotFlow emits the current value when collection starts, so the placeholder
            // Comment() is looked up once before a real comment is assigned.
            snapshotFlow { comment }.collectLatest { current ->
                current.isFlagged = commentRepository?.isCommentFlaggedByMe(loggedInUserProvider.getLoggedInUser().id, current.noteId) ?: false
                current.owner.isFlagged = accountRepository?.isUserFlaggedByMe(loggedInUserProvider.getLoggedInUser().id, current.owner) ?: false
            }
        }
    }

    /**
     * Compares the comment's ownerId with the logged-in user's id, read again on each call.
     */
    fun isCommentOwnedByLoggedInUser() = comment.ownerId == loggedInUserProvider.getLoggedInUser().id
    fun navigateToProfile(mention: String) {
        viewModelScope.launch {
            val mentionSuggestedAudiences = audienceRepository?.searchAudience(loggedInUserProvider.getLoggedInUser().id, true, mention, audienceTypes = Constants.AUDIENCE_TYPE_USER_MENTION)
            // Navigates only when the search returns exactly one audience. Zero or two matches for
            // a mention such as "ann" do nothing. A null audienceRepository gives null, which also
            // does nothing.
            if (mentionSuggestedAudiences?.isNotEmpty() == true && mentionSuggestedAudiences.size == 1) {
                navigationSettings.toProfile(mentionSuggestedAudiences[0].ownerId)
            }
        }
    }

    /**
     * Acts on the Comment passed in, which need not be the one shown. A null repository or a false
     * result leaves isFlagged unchanged, and the dialog is still hidden.
     */
    fun flagComment(comment: Comment) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.flagging_comment))
            val flagged = commentRepository?.flagComment(loggedInUserProvider.getLoggedInUser().id, comment.noteId) ?: false
            if(flagged) {
                comment.isFlagged = true
            }
            setLoading(false)
        }
    }

    /**
     * Mirrors flagComment: isFlagged is cleared only when the repository returns true.
     */
    fun unflagComment(comment: Comment) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.unflagging_comment))
            val unflagged = commentRepository?.unflagComment(loggedInUserProvider.getLoggedInUser().id, comment.noteId) ?: false
            if(unflagged) {
                comment.isFlagged = false
            }
            setLoading(false)
        }
    }

    /**
     * Sets isFlagged on the User passed in, such as comment.owner, whose flag init also writes. A
     * false or missing result leaves the flag as it was.
     */
    fun flagUser(user: User) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.flagging_user))
            val flagged = accountRepository?.flagUser(loggedInUserProvider.getLoggedInUser().id, user) ?: false
            if(flagged) {
                user.isFlagged = true
            }
            setLoading(false)
        }
    }

    /**
     * Mirrors flagUser: user.isFlagged is cleared only when the repository returns true.
     */
    fun unflagUser(user: User) {
        scope.launch {
            setLoading(true, stringResourceProvider.getString(R.string.unflagging_user))
            val unflagged = accountRepository?.unflagUser(loggedInUserProvider.getLoggedInUser().id, user) ?: false
            if(unflagged) {
                user.isFlagged = false
            }
            setLoading(false)
        }
    }
}
