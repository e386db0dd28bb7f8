/*
 * Accepts a pending friendship request from the connection shown on this profile, keeping a
 * progress indicator up during the suspend call. It then shows a failure alert naming
 * userFirstName, or sets friendState to Friended.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.views.R

internal suspend fun ProfileViewModel.acceptFriendRequest(
    context: Context,
    connection: Connection,
) {
    Utility.showIndeterminateProgress(context)

    // Uses the view model's loggedInUserId, unlike the sibling friendship actions that take a
    // caller-supplied id; the !! throws if connectionRepository is null.
    val result = connection.performAcceptFriendshipRequest(
        loggedInUserId,
        connectionRepository!! as IWorksOnFriendable,
    )

    Utility.hideIndeterminateProgress(context)

    if (!result) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_accept_friendship_request_thing_format, userFirstName),
        )
    } else {
        friendState = FriendState.Friended
    }
}
