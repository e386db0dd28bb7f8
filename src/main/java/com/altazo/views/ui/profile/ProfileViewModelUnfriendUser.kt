/*
 * Unfriends the profiled user while a progress indicator shows, then either shows a failure alert
 * or marks the model Unfriended.
 */
package com.altazo.views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.views.R

internal suspend fun unfriendUser(
    context: Context,
    connection: Connection,
    myUserId: Long,
    model: ProfileViewModel
) {
    Utility.showIndeterminateProgress(context)

    // model.connectionRepository must be non-null and implement IWorksOnFriendable, or this line
    // throws.
    val success = connection.performUnfriend(
        myUserId,
        model.connectionRepository!! as IWorksOnFriendable
    )

    Utility.hideIndeterminateProgress(context)

    // On failure the dialog names the user by model.userFirstName, and friendState is left
    // unchanged.
    if (!success) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_unfriend_thing_format, model.userFirstName)
        )
        return
    }

    model.friendState = FriendState.Unfriended
}
