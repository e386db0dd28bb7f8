/*
 * Renders a full-width, start-aligned column of two option buttons whose labels and text colours
 * come from the current theme template's profile section. Tapping either one passes the logged-in
 * user's id and the viewed profile's id to the connection-status view model.
 */
package com.altazo.views.ui.profile

import android.content.Context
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

// Accept / reject options for a pending friend request.
class ProfileFriendButtonContent(
    private val viewModel: IUserConnectionStatus,
    private val context: Context,
) {
    /**
     * Calling the instance as a function composes the buttons, so it must run inside a composition
     * where the theme template is provided.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // The button gets the composition's LocalContext, while the click handler passes the
            // constructor's context. Both ids are read at tap time, not at composition.
            Utility.SimpleBasicOptionsButton(
                context = LocalContext.current,
                text = stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonAcceptFriendRequestText),
                textColor = LocalThemeTemplate.current.profileTemplate().profileFriendButtonAcceptFriendRequestTextColor,
                modifier = Modifier.padding(vertical = 20.dp),
                onClick = {
                    viewModel.acceptFriendRequest(context, viewModel.loggedInUserId, viewModel.userId)
                }
            )
            // Mirrors the accept button with the reject text, colour and view-model call. The same
            // 20 dp vertical padding keeps both rows evenly spaced.
            Utility.SimpleBasicOptionsButton(
                context = LocalContext.current,
                text = stringResource(LocalThemeTemplate.current.profileTemplate().profileFriendButtonRejectFriendRequestText),
                textColor = LocalThemeTemplate.current.profileTemplate().profileFriendButtonRejectFriendRequestTextColor,
                modifier = Modifier.padding(vertical = 20.dp),
                onClick = {
                    viewModel.rejectFriendRequest(context, viewModel.loggedInUserId, viewModel.userId)
                }
            )
        }
    }
}
