/*
 * Removes the logged-in user from group content through the content repository, cast to
 * IWorksOnJoinable, and shows an alert with the title on failure. It then syncs the view model's
 * join state, rebuilds tabs and runs the completion block.
 */
package com.altazo.views.ui.content_detail

import com.altazo.common.compose.datamodel.general.JoinState
import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.common.compose.Utility
import com.altazo.views.R

suspend fun ContentDetailsViewModel.performLeaveGroup(
    content: Content,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    // Passes the user id, the audience id (or -1 when it is null), and both the group chat and
    // broadcast chat ids.
    val didHandleLeave = (content as IJoinable).performLeaveJoinable(
        loggedInUserId,
        content.safeAudienceId ?: -1L,
        listOf(content.groupChatId, content.groupBroadcastChatId),
        contentRepository!! as IWorksOnJoinable
    )
    if (!didHandleLeave) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_leave_thing_format, content.title)
        )
    }
    // Read after leaving so tabs reflect the content's new state; null becomes Unjoined.
    joinState = content.joinState ?: JoinState.Unjoined
    updateTabs()
    completionBlock()
}
