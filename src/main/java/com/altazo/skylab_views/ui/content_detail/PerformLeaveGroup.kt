/*
 * Removes the logged-in user from a joinable content item and passes its group chat and broadcast
 * chat ids along as otherIds. A failure shows an alert naming the content. The join state and tabs
 * are refreshed whether or not the leave succeeded, then completionBlock runs.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.Utility
import com.altazo.views.R
import com.altazo.white_label.data_model.Group

internal suspend fun performLeaveGroup(
    content: Content,
    model: ContentDetailsViewModel,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    // Throws if content is not IJoinable; a missing audience id is sent as -1.
    val didLeave = (content as IJoinable).performLeaveJoinable(
        accountId = model.loggedInUserId,
        audienceId = Group.toGroup(content).getSafeAudienceId() ?: -1,
        otherIds = listOf(content.groupChatId, content.groupBroadcastChatId),
        worksOnJoinable = model.contentRepository!!
    )

    if (!didLeave) {
        // Show warning
        val title = context.getString(R.string.unexpected_error_occurred)
        val body = context.getString(R.string.failed_to_leave_thing_format, content.title)
        Utility.showBasicAlertDialog(context, title, body)
    }

    // Keeps the old state when the content reports none.
    model.joinState = content.joinState ?: model.joinState
    model.updateTabs()

    completionBlock()
}
