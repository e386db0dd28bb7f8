/*
 * Withdraws a friendship request on the profile's connection as myUserId, wrapped in a progress
 * indicator. On failure an alert names userFirstName; on success friendState returns to
 * Unfriended.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.views.R

internal suspend fun ProfileViewModel.removeFriendRequest(
    context: Context,
    connection: Connection,
    myUserId: Long,
) {
    Utility.showIndeterminateProgress(context)

    val result = connection.performRemoveFriendshipRequest(
          myUserId,
           connectionRepository!! as IWorksOnFriendable,
    )

    // Progress is hidden before branching, so the failure alert is not shown over the indicator.
    Utility.hideIndeterminateProgress(context)

    if (!result) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_remove_friendship_request_thing_format, userFirstName),
        )
    } else {
        friendState = FriendState.Unfriended
    }
}
