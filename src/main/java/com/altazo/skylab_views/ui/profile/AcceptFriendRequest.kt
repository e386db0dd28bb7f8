/*
 * Accepts a friendship request through the view model's connection repository while an
 * indeterminate progress indicator shows during the call, then either shows a failure alert naming
 * the user or sets the view model's friend state to Friended.
 */
package com.altazo.skylab_views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.views.R

/**
 * Accepts the friendship request on [connection], showing an error dialog if it fails.
 */
internal suspend fun acceptFriendRequest(
    context: Context,
    connection: Connection,
    viewModel: ProfileViewModel
) {
    Utility.showIndeterminateProgress(context)
    // The !! requires connectionRepository to be set on the view model before this runs; a null
    // repository throws here.
    val didAccept = connection.performAcceptFriendshipRequest(
        viewModel.loggedInUserId,
        viewModel.connectionRepository!!
    )
    Utility.hideIndeterminateProgress(context)
    if (!didAccept) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(
                R.string.failed_to_accept_friendship_request_thing_format,
                viewModel.userFirstName
            )
        )
    } else {
        viewModel.friendState = FriendState.Friended
    }
}
