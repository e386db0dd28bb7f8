/*
 * Joins the logged-in user to a joinable content item and retries once if the first request fails.
 * It alerts only when both attempts fail. Then, whatever the outcome, it copies the content's join
 * state into the view model, rechecks the actions button, rebuilds the tabs and calls
 * completionBlock.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.Utility
import com.altazo.views.R
import com.altazo.white_label.data_model.Group

internal suspend fun performJoinGroup(
    content: Content,
    model: ContentDetailsViewModel,
    context: Context,
    completionBlock: suspend () -> Unit
) {
    // The cast throws if content is not IJoinable. A private joinable is requested as pending, and
    // a missing audience id becomes -1.
    val didJoin = (content as IJoinable).performJoinJoinable(
        accountId = model.loggedInUserId,
        accountIds = listOf(model.loggedInUserId),
        isAdmin = false,
        pending = content.isJoinablePrivate,
        audienceId = Group.toGroup(content).getSafeAudienceId() ?: -1,
        worksOnJoinable = model.contentRepository!!
    )

    // The retry keeps accountIds as the logged-in user. Without an application repository or owner
    // id it repeats the first call's arguments.
    if (!didJoin) {
        // Retry with the app owner account as the joiner, if there is one
        val didJoinAgain = content.performJoinJoinable(
            accountId = model.applicationRepository?.getAppOwnerAccountId() ?: model.loggedInUserId,
            accountIds = listOf(model.loggedInUserId),
            isAdmin = false,
            pending = content.isJoinablePrivate,
            audienceId = Group.toGroup(content).getSafeAudienceId() ?: -1,
            worksOnJoinable = model.contentRepository!!
        )

        if (!didJoinAgain) {
            // Show warning
            val title = context.getString(R.string.unexpected_error_occurred)
            val body = context.getString(R.string.failed_to_join_thing_format, content.title)
            Utility.showBasicAlertDialog(context, title, body)
        }
    }

    // A null join state keeps the previous value.
    model.joinState = content.joinState ?: model.joinState
    model.checkShowActionsButton()
    model.updateTabs()

    completionBlock()
}
