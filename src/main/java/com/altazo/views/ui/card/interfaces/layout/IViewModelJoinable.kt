/*
 * Adds join and leave actions for group-like content to view models that have a coroutine scope.
 * Each action first checks that the content is joinable, then launches a coroutine. The coroutine
 * shows a progress indicator, asks the content to join or leave through the content repository,
 * hides the indicator, and shows an alert if the result is false. Last, it copies the content's
 * join state into joinState and runs the caller's completion block.
 */
package com.altazo.views.ui.card.interfaces.layout

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.R
import kotlinx.coroutines.launch

interface IViewModelJoinable : IViewModelScope {
    val appCommonRepositories: AppCommonRepositories

    val loggedInUserId: Long

    /**
     * Set at the end of each join or leave coroutine from the content's own join state, not from
     * the returned success flag.
     */
    var joinState: JoinState

    /**
     * True when the type is Group, Influencer, Team or Page according to Type.isTypeOf.
     */
    fun isContentTypeAGroupBasedType(type: Type): Boolean = type.isTypeOf(Type.Group, Type.Influencer, Type.Team, Type.Page)

    fun performJoinGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit = {},
    ) {
        // Non-joinable content does nothing, so completionBlock never runs for it.
        if (content is IJoinable) {
            scope.launch {
                Utility.showIndeterminateProgress(context, null)
                // Only the logged-in user is joined, as a non-admin; private joinables are
                // requested as pending.
                val joinResult = (content as IJoinable).performJoinJoinable(
                    accountIds = listOf(loggedInUserId),
                    isAdmin = false,
                    pending = content.isJoinablePrivate,
                    audienceId = content.groupAudienceId,
                    worksOnJoinable = (appCommonRepositories.contentRepository as IWorksOnJoinable),
                )
                Utility.hideIndeterminateProgress(context)
                if (!joinResult) {
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = context.getString(R.string.unexpected_error_occurred),
                        message = context.getString(R.string.failed_to_join_thing_format, content.title)
                    )
                }
                // Runs after failure too; a null join state is treated as Unjoined.
                joinState = content.joinState ?: JoinState.Unjoined
                completionBlock()
            }
        }
    }

    fun performLeaveGroup(
        context: Context,
        content: Content,
        completionBlock: suspend () -> Unit = {},
    ) {
        // Owners and content already Unjoined are skipped entirely, with no callback.
        if (content is IJoinable && !content.isJoinableOwner && content.joinState != JoinState.Unjoined) {
            scope.launch {
                Utility.showIndeterminateProgress(context, null)
                val joinResult = (content as IJoinable).performLeaveJoinable(
                    accountId = loggedInUserId,
                    audienceId = content.groupAudienceId,
                    otherIds = listOf(content.groupChatId, content.groupBroadcastChatId),
                    worksOnJoinable = (appCommonRepositories.contentRepository as IWorksOnJoinable),
                )
                Utility.hideIndeterminateProgress(context)
                if (!joinResult) {
                    Utility.showBasicAlertDialog(
                        context = context,
                        title = context.getString(R.string.unexpected_error_occurred),
                        message = context.getString(R.string.failed_to_leave_thing_format, content.title)
                    )
                }
                joinState = content.joinState ?: JoinState.Unjoined
                completionBlock()
            }
        }
    }

}
