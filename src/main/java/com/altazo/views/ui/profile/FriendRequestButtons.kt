/*
 * Shows two stacked rows that let the logged-in user accept or reject a pending friend request
 * from the profile's user. Labels and text colors come from the profile template of the current
 * LocalThemeTemplate. Each click forwards the constructor Context and the two ids from status to
 * the matching IUserConnectionStatus method. Because the lambdas read status.loggedInUserId and
 * status.userId when tapped, not when composed, they use whatever values status holds at that
 * moment.
 */
package com.altazo.views.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

internal class FriendRequestButtons (
    private val status: IUserConnectionStatus,
    private val context: Context
){
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row is given the composition's context, while the click handler uses the
            // constructor Context; the two may be different objects.
            val btnContext = LocalContext.current

            Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(vertical = 20.dp), context = btnContext,
                label = stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonAcceptFriendRequestText),
                color = LocalThemeTemplate.current.profileTemplate().profileFriendButtonAcceptFriendRequestTextColor,
                onClick = {status.acceptFriendRequest(context, status.loggedInUserId, status.userId)})

            val btnContext2 = LocalContext.current
            // Mirrors the accept row, with the reject text, color and call.
            Utility.SimpleBasicOptionsButton(modifier = Modifier.padding(vertical = 20.dp), context = btnContext2,
                label = stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonRejectFriendRequestText),
                color = LocalThemeTemplate.current.profileTemplate().profileFriendButtonRejectFriendRequestTextColor,
                onClick = {status.rejectFriendRequest(context, status.loggedInUserId, status.userId)})
        }
    }
}
