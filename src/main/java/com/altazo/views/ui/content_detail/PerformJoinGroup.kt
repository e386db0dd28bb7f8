/*
 * Joins the logged-in user to group content through the content repository, cast to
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

suspend fun ContentDetailsViewModel.performJoinGroup(
    content: Content,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    // Joins as a non-admin and as pending when the content is private. The audience id is -1 when
    // safeAudienceId is null.
    val didHandleJoin = (content as IJoinable).performJoinJoinable(
        accountIds = listOf(loggedInUserId),
        isAdmin = false,
        pending = content.isJoinablePrivate,
        audienceId = content.safeAudienceId ?: -1L,
        worksOnJoinable = contentRepository!! as IWorksOnJoinable
    )
    if (!didHandleJoin) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_join_thing_format, content.title)
        )
    }
    // Read after the call so the view model mirrors the content's resulting state; null becomes
    // Unjoined.
    joinState = content.joinState ?: JoinState.Unjoined
    updateTabs()
    completionBlock()
}
