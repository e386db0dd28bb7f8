/*
 * Adds app-bar action icons to a profile screen based on the view model's relationship flags,
 * which are read again on each composition. Only the logged-in user's own profile gets an edit
 * button. Another user's profile gets a chat button when the follow is mutual or the friend state
 * is Friended.
 */
package com.altazo.views.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate
import com.altazo.views.ui.app_bar.icon.EditButtonIcon
import com.altazo.views.ui.app_bar.icon.HeyyepChatButtonIcon

@Composable
fun RowScope.AssignAppComposerActions(viewModel: BaseProfileViewModel, viewTheme: ProfileTemplate) {
    if (viewModel.isLoggedInUserProfile) {
        EditButtonIcon(
            painter = painterResource(viewTheme.profileEditProfileIcon),
            onClick = viewModel.navigationSettings.toEditProfile
        )
    }
    if (!viewModel.isLoggedInUserProfile &&
        ((viewModel.iAmAFollowerOfUser && viewModel.userIsFollowingMe) || viewModel.friendState == FriendState.Friended)) {
        // The context is read here because CompositionLocal values can't be read inside the click
        // lambda.
        val context = LocalContext.current
        HeyyepChatButtonIcon(
            painter = painterResource(viewTheme.profileHeyYepChatIcon),
            onClick = { viewModel.startChat(context = context, myUserId = viewModel.loggedInUserId, theirUserId = viewModel.userId, sendHeyyepLinkAtStart = true) }
        )
    }
}
