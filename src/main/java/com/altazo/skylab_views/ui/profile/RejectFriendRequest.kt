/*
 * Rejects a friendship request as myUserId through the view model's connection repository while an
 * indeterminate progress indicator shows during the call; a failure shows an alert naming the
 * user, and success sets the friend state to Unfriended.
 */
package com.altazo.skylab_views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.R

/**
 * Rejects the friendship request on [connection], showing an error dialog if it fails.
 */
internal suspend fun rejectFriendRequest(
    context: Context,
    connection: Connection,
    myUserId: Long,
    viewModel: ProfileViewModel
) {
    Utility.showIndeterminateProgress(context)
    // The !! requires connectionRepository to have been set on the view model before this runs.
    val didReject = connection.performRejectFriendshipRequest(
        myUserId,
        viewModel.connectionRepository!!
    )
    Utility.hideIndeterminateProgress(context)
    if (!didReject) {
        Utility.showBasicAlertDialog(
            context = context,
            title = context.getString(R.string.unexpected_error_occurred),
            message = context.getString(
                R.string.failed_to_reject_friendship_request_thing_format,
                viewModel.userFirstName
            )
        )
    } else {
        viewModel.friendState = FriendState.Unfriended
    }
}
