package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * ProfileTemplateImpl: an internal class implementation of ProfileTemplate used for styling certain
 * profiles composable elements
 */
internal class ProfileTemplateImpl(
    override val profileSurfaceColor: Color,
    override val profileUserStatsSurfaceColor: Color,
    override val profileUserStatsContentColor: Color,
    override val profileUserStatsBorderColor: Color,
    override val profileUserStatsValueColor: Color,
    override val profileUserStatsNameColor: Color,
    override val profilePhotoViewBGColor: Color,
    override val profileUserStatsShape: Shape,
    override val profileEditProfileIcon: Int,
    override val profileHeyYepChatIcon: Int,
    override val profileIconSize: Dp,
    override val profileUserNameColor: Color,
    override val profileUserHandleColor: Color,
    override val profileUserImageShape: Shape,
    override val profileFollowUserButtonSize: Dp,
    override val profileFollowUserButtonMinimumWidthSize: Dp,
    override val profileFollowUserButtonTextSize: TextUnit,
    override val profileFollowButtonIAmAFollowerBorderColor: Color,
    override val profileFollowButtonIAmNotAFollowerBorderColor: Color,
    override val profileFollowButtonIAmAFollowerColor: Color,
    override val profileFollowButtonIAmNotAFollowerColor: Color,
    override val profileFollowButtonIAmAFollowerTextColor: Color,
    override val profileFollowButtonIAmNotAFollowerTextColor: Color,
    override val profileFollowButtonShape: Shape,
    override val profileFollowButtonIAmAFollowerText: Int,
    override val profileFollowButtonIAmNotAFollowerText: Int,
    override val profileFollowButtonTextStyle: TextStyle,
    override val profileFriendButtonMinimumWidthSize: Dp,
    override val profileFriendButtonTextSize: TextUnit,
    override val profileFriendButtonIAmAFriendText: Int,
    override val profileFriendButtonFriendText: Int,
    override val profileFriendButtonPendingWaitingOnMeText: Int,
    override val profileFriendButtonPendingWaitingOnThemText: Int,
    override val profileFriendButtonUnfriendedText: Int,
    override val profileFriendButtonBorderColorFriendStateFriended: Color,
    override val profileFriendButtonBorderColorFriendStatePendingWaitingOnMe: Color,
    override val profileFriendButtonBorderColorFriendStatePendingWaitingOnThem: Color,
    override val profileFriendButtonBorderColorFriendStateUnfriended: Color,
    override val profileFriendButtonColorFriendStateFriended: Color,
    override val profileFriendButtonColorFriendStatePendingWaitingOnMe: Color,
    override val profileFriendButtonColorFriendStatePendingWaitingOnThem: Color,
    override val profileFriendButtonColorFriendStateUnfriended: Color,
    override val profileFriendButtonUnfriendedTextColor: Color,
    override val profileFriendButtonDefaultTextColor: Color,
    override val profileFriendButtonShape: Shape,
    override val profileFriendButtonTextStyle: TextStyle,
    override val profileFriendButtonAcceptFriendRequestText: Int,
    override val profileFriendButtonAcceptFriendRequestTextColor: Color,
    override val profileFriendButtonRejectFriendRequestText: Int,
    override val profileFriendButtonRejectFriendRequestTextColor: Color,
    override val profileOverflowButtonContainerColor: Color,
    override val profileOverflowButtonContentColor: Color,
    override val profileOverflowIcon: Int,
    override val profileOverflowButtonShape: Shape,
    override val profileMessageButtonContainerColor: Color,
    override val profileMessageButtonContentColor: Color,
    override val profileMessageIcon: Int,
    override val profileMessageButtonShape: Shape,
    override val profileMessageIconSize: Dp,
) : ProfileTemplate
