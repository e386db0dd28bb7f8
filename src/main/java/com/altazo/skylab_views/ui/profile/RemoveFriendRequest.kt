/*
 * Removes a friendship request as myUserId through the view model's connection repository while an
 * indeterminate progress indicator shows; failure shows an alert naming the user, and success sets
 * the friend state to Unfriended, the same end state a rejection leaves.
 */
package com.altazo.skylab_views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.R

/**
 * Removes the friendship request on [connection], showing an error dialog if it fails.
 */
internal suspend fun removeFriendRequest(
    context: Context,
    connection: Connection,
    myUserId: Long,
    viewModel: ProfileViewModel
) {
    Utility.showIndeterminateProgress(context)
    // As in the other friendship actions, the !! requires a non-null connectionRepository.
    val removeFriendRequestSuccessful = connection.performRemoveFriendshipRequest(
        myUserId,
        viewModel.connectionRepository!!
    )
    Utility.hideIndeterminateProgress(context)
    if (!removeFriendRequestSuccessful) {
        Utility.showBasicAlertDialog(
            context = context,
            title = context.getString(R.string.unexpected_error_occurred),
            message = context.getString(
                R.string.failed_to_remove_friendship_request_thing_format,
                viewModel.userFirstName
            )
        )
    } else {
        viewModel.friendState = FriendState.Unfriended
    }
}
