/*
 * Unfriends a connection for the current user while a progress indicator blocks the screen. On
 * failure it shows an alert naming the profile user's first name. On success it sets the view
 * model's friend state to Unfriended.
 */
package com.altazo.skylab_views.ui.profile

import android.content.Context
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.views.R

suspend fun unfriendUser(context: Context, connection: Connection, myUserId: Long, viewModel: ProfileViewModel) {
    Utility.showIndeterminateProgress(context)

    // Precondition: connectionRepository is non-null and implements IWorksOnFriendable, or this
    // line throws while the progress indicator is still showing.
    val unfriended = connection.performUnfriend(myUserId, viewModel.connectionRepository!! as IWorksOnFriendable)
    Utility.hideIndeterminateProgress(context)

    if (!unfriended) {
        Utility.showBasicAlertDialog(
            context,
            context.getString(R.string.unexpected_error_occurred),
            context.getString(R.string.failed_to_unfriend_thing_format, viewModel.userFirstName)
        )
    } else {
        viewModel.friendState = FriendState.Unfriended
    }
}
