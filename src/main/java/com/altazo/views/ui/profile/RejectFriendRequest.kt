/*
 * Rejects an incoming friendship request from the profile's connection as myUserId, with a
 * progress indicator during the call. Failure shows an alert naming userFirstName; success resets
 * friendState to Unfriended.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.views.R

internal suspend fun ProfileViewModel.rejectFriendRequest(
    context: Context,
    connection: Connection,
    myUserId: Long,
) {
    Utility.showIndeterminateProgress(context)

    val result = connection.performRejectFriendshipRequest(
         myUserId,
        connectionRepository!! as IWorksOnFriendable,
    )

    Utility.hideIndeterminateProgress(context)

    if (!result) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_reject_friendship_request_thing_format, userFirstName),
        )
    } else {
        // A rejected request leaves no relationship, so this lands on the same Unfriended state
        // that removing a request does.
        friendState = FriendState.Unfriended
    }
}
