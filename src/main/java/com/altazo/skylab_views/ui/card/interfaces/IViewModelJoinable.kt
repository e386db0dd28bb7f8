/*
 * Adds join and leave actions for group-like content to view models that expose a coroutine scope.
 * Each action launches on that scope and shows an indeterminate progress indicator around the
 * content's repository call. If the call reports failure, it shows an alert naming the content's
 * title. It then copies the content's join state into the shared joinState and runs the caller's
 * completion block.
 */
package com.altazo.skylab_views.ui.card.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.skylab_views.R
import kotlinx.coroutines.launch

interface IViewModelJoinable : IViewModelScope {

    val loggedInUserId: Long
    /**
     * Must be non-null and implement IWorksOnJoinable by the time a join or leave coroutine runs,
     * or the cast throws inside that coroutine.
     */
    val contentRepository: ContentRepository?

    var joinState: JoinState?

    //region Methods

    fun isContentTypeAGroupBasedType(type: Type): Boolean {
        return type.isTypeOf(
            Type.Group,
            Type.Influencer,
            Type.Team,
            Type.Page
        )
    }

    fun performJoinGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit = {  }
    ) {
        // Non-joinable content is a silent no-op, and completionBlock is not called.
        if (content !is IJoinable) { return }
        scope.launch {
            Utility.showIndeterminateProgress(context, null)

            // Private joinables are requested as pending. A missing audience id is sent as -1.
            val joined = content.performJoinJoinable(
                accountIds =  listOf(loggedInUserId),
                isAdmin = false,
                pending = content.isJoinablePrivate,
                audienceId = content.safeAudienceId ?: -1L,
                worksOnJoinable = contentRepository!! as IWorksOnJoinable
            )

            Utility.hideIndeterminateProgress(context)

            if (!joined) {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.unexpected_error_occurred),
                    message = context.getString(
                        R.string.failed_to_join_thing_format,
                        content.title
                    )
                )
            }
            // Set on failure too, so the UI follows whatever state the content holds after the
            // attempt.
            joinState = content.joinState
            completionBlock()
        }
    }

    fun performLeaveGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit = {  }
    ) {
        // Owners and already-unjoined content return at once without launching or calling
        // completionBlock.
        if (content !is IJoinable || content.isJoinableOwner || content.joinState == JoinState.Unjoined) { return }

        scope.launch {
            Utility.showIndeterminateProgress(context, null)

            // Passes both the group chat id and the broadcast chat id so the leave covers each
            // chat.
            val left = content.performLeaveJoinable(
                loggedInUserId,
                content.safeAudienceId,
                listOf(content.groupChatId, content.groupBroadcastChatId),
                contentRepository!! as IWorksOnJoinable
            )

            Utility.hideIndeterminateProgress(context)

            if (!left) {
                Utility.showBasicAlertDialog(
                    context = context,
                    title = context.getString(R.string.unexpected_error_occurred),
                    message = context.getString(
                        R.string.failed_to_leave_thing_format,
                        content.title
                    )
                )
            }
            joinState = content.joinState
            completionBlock()
        }
    }

    //endregion
}
