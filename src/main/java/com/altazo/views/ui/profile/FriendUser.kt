/*
 * Sends a new friendship request to the profile's connection as myUserId, showing progress during
 * the call. On failure an alert names userFirstName; on success friendState becomes
 * PendingWaitingOnThem, since the other user must now answer.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.views.R

internal suspend fun ProfileViewModel.friendUser(context: Context, connection: Connection, myUserId: Long) {
    Utility.showIndeterminateProgress(context)

    // send a new friendship request to this connection
    val result = (connection as IFriendable).performRequestFriendship(
        myUserId,
        connectionRepository!! as IWorksOnFriendable,
    )

    Utility.hideIndeterminateProgress(context)

    // A false result leaves friendState unchanged, so the profile keeps showing its earlier
    // friendship state.
    if(!result)  {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_request_friendship_thing_format, userFirstName),
        )
    }
    else {
        friendState = FriendState.PendingWaitingOnThem
    }
}
