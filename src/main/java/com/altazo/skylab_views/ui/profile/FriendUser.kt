/*
 * Sends a friendship request as myUserId through the view model's connection repository while an
 * indeterminate progress indicator shows; on failure it shows an alert naming the user, on success
 * it sets the friend state to PendingWaitingOnThem.
 */
package com.altazo.skylab_views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.R

/**
 * Sends a friendship request on [connection], showing an error dialog if it fails.
 */
internal suspend fun friendUser(
    context: Context,
    connection: Connection,
    myUserId: Long,
    viewModel: ProfileViewModel
) {
    Utility.showIndeterminateProgress(context)
    val requestFriendSuccessful = connection.performRequestFriendship(
        myUserId,
        viewModel.connectionRepository!!
    )
    Utility.hideIndeterminateProgress(context)
    if (!requestFriendSuccessful) {
        Utility.showBasicAlertDialog(
            context = context,
            title = context.getString(R.string.unexpected_error_occurred),
            message = context.getString(
                R.string.failed_to_request_friendship_thing_format,
                viewModel.userFirstName
            )
        )
    } else {
        // The request now awaits the other user's answer, so the state is pending on them rather
        // than Friended.
        viewModel.friendState = FriendState.PendingWaitingOnThem
    }
}
