/*
 * Renders the profile-screen controls for connecting with another user: follow, friend, message
 * and overflow buttons, all driven by an IUserConnectionStatus. Each composable reads flags and
 * state from the view model (the shouldShow checks, iAmAFollowerOfUser, friendState) and takes
 * colors, shapes, text styles and string resources from the current LocalThemeTemplate's
 * profileTemplate(). Taps go back to the view model with the captured context, loggedInUserId and
 * userId, or open Utility.showBasicOptionsDialog with a composable body. showFollowButton emits
 * every control in one flat sequence into the caller's layout. ProfileStackedButtons instead
 * arranges the separate ProfileFriendButton, ProfileFollowButton, ProfileChatButton and
 * ProfileOverflowButton composables in two columns.
 */
package com.altazo.views.ui.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.FriendState
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.profile.interfaces.IUserConnectionStatus

/**
 * Emits the follow, friend, message and overflow controls straight into whatever layout calls it,
 * with no Row or Column of its own, so the caller decides their arrangement. Nothing appears
 * unless shouldShowConnectionStatus() is true, and each control then applies its own visibility
 * check.
 */
@Composable
fun showFollowButton(
    viewModel: IUserConnectionStatus
) {
    // The context is captured during composition because CompositionLocals cannot be read inside
    // the onClick lambdas, which run outside composition.
    val context = LocalContext.current
    // This border color is passed below as gradientStart. All four follow values switch together
    // on iAmAFollowerOfUser, so a follower gets the whole follower set of colors and text and
    // anyone else gets the non-follower set.
    val followString =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerBorderColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerBorderColor
    val followBGColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerColor
    val followText =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerText
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerText
    // stringResource is composable, so the theme's resource id becomes text here and not in a
    // click handler.
    val followButtonText = stringResource(id = followText)
    val followTextColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerTextColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerTextColor
    // Resolved during composition, ahead of any condition, so the non-composable onClick lambdas
    // below can pass the plain string to the dialog helper.
    val cancelText = stringResource(id = R.string.cancel)
    val messageText = stringResource(id = R.string.message)
    // When this is false the whole block is skipped and the function emits nothing, whatever the
    // individual button flags say.
    if (viewModel.shouldShowConnectionStatus()) {

        // The 5.dp value is the horizontal outer padding around each button, while padding removes
        // the pills' inner content padding on both axes.
        val textSize = 5.dp
        val padding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        if (viewModel.shouldShowFollowButton()) {
            // defaultMinSize only sets a floor, so a long label can still widen the button beyond
            // the theme minimum width.
            val buttonModifier = Modifier
                .defaultMinSize(minWidth =LocalThemeTemplate.current.profileTemplate().profileFollowUserButtonMinimumWidthSize)
                .padding(horizontal = textSize, vertical = 0.dp)
            GenericPillButtonWithText(
                modifier = buttonModifier,
                text = followButtonText,
                maxLines = 1,
                gradientStart = followString,
                containerColor = followBGColor,
                contentColor = followTextColor,
                fillMaxWidth = false,
                padding = padding,
                shape = LocalThemeTemplate.current.profileTemplate().profileFollowButtonShape,
                textStyle = LocalThemeTemplate.current.profileTemplate().profileFollowButtonTextStyle,
                onClick = {
                    if (viewModel.iAmAFollowerOfUser) {
                        // iAmAFollowerOfUser is read again when the button is tapped, not taken
                        // from the composition-time values above, so the action follows the
                        // model's state at that moment: a follower unfollows, anyone else follows.
                        viewModel.unfollowUser(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    } else {
                        viewModel.followUser(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    }
                })
        }
        if (viewModel.shouldShowFriendButton()) {
            // Text color has only two cases. Unfriended gets its own color, and every other state
            // shares the default color.
            val profileFriendDefaultButtonColor =
                if (viewModel.friendState != FriendState.Unfriended) LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
                else LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedTextColor

            val friendWidth = LocalThemeTemplate.current.profileTemplate().profileFriendButtonMinimumWidthSize
            val buttonTextSize = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextSize
            val buttonModifier = Modifier
                .defaultMinSize(minWidth = friendWidth)
                .padding(horizontal = textSize)

            // Only Friended uses a theme string resource here. The other three states show
            // friendState.displayValue as it is, without uppercasing.
            val profileFriendButtonText =
                if (viewModel.friendState == FriendState.Friended) stringResource(id = LocalThemeTemplate.current.profileTemplate().profileFriendButtonIAmAFriendText)
                else viewModel.friendState.displayValue

            // Because this when is used as an expression, it must cover every FriendState value.
            // Adding a state means adding a branch here and in each similar block in this file.
            val profileFriendButtonBorderColorFriendState = when(viewModel.friendState){

                FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateFriended
                FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnMe
                FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnThem
                FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateUnfriended
            }

            val profileFriendButtonColorFriendState = when(viewModel.friendState){
                FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateFriended
                FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnMe
                FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnThem
                FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateUnfriended
            }

            GenericPillButtonWithText(
                modifier = buttonModifier,
                text = profileFriendButtonText,
                maxLines = 1,
                gradientStart = profileFriendButtonBorderColorFriendState,
                containerColor = profileFriendButtonColorFriendState,
                contentColor = profileFriendDefaultButtonColor,
                fillMaxWidth = false,
                padding = padding,
                shape = LocalThemeTemplate.current.profileTemplate().profileFriendButtonShape,
                textStyle = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextStyle,
                onClick = {
                    when (viewModel.friendState) {
                        // In this layout a Friended tap opens a chat with the other user.
                        // ProfileFriendButton handles the same state by calling unfriendUser
                        // instead.
                        FriendState.Friended -> {
                            viewModel.startChat(context, viewModel.loggedInUserId, viewModel.userId)
                        }
                        FriendState.PendingWaitingOnMe -> {
                            // An incoming request is answered through a dialog whose body is
                            // FriendRequestButtons, labelled with the cancel text resolved during
                            // composition.
                            Utility.showBasicOptionsDialog(
                                context,
                                cancelText
                            ) {
                                FriendRequestButtons(viewModel, context).Content()
                            }
                        }
                        // A request the other user has not yet answered is withdrawn by calling
                        // removeFriendRequest with the same pair of ids.
                        FriendState.PendingWaitingOnThem -> viewModel.removeFriendRequest(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )

                        // For Unfriended, friendUser is called with the logged-in user first and
                        // the profile's user second, the same argument order as every other action
                        // here.
                        FriendState.Unfriended -> viewModel.friendUser(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    }
                })
        }
        // ProfileChatButton also checks shouldShowMessageButton inside its AnimatedVisibility.
        // This outer check removes it from composition outright, so here it disappears without an
        // exit animation.
        if (viewModel.shouldShowMessageButton()) {
            ProfileChatButton(
                modifier = Modifier
                    .padding(horizontal = textSize),
                viewModel
            )
        }
        // The overflow icon is wrapped in AnimatedVisibility, so it animates in and out when
        // shouldShowOverflow() changes while the surrounding block stays composed.
        AnimatedVisibility(visible = viewModel.shouldShowOverflow()) {
            // The context is read again inside the AnimatedVisibility scope, which shadows the
            // outer value of the same name.
            val context = LocalContext.current
            IconButton(
                onClick = {
                    Utility.showBasicOptionsDialog(
                        context,
                        cancelText
                    ) {
                        // The dialog body is FollowButtonOptions, built from the context alone.
                        FollowButtonOptions(context).Content()
                    }
                },
                colors = IconButtonDefaults.iconButtonColors(containerColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContainerColor,
                contentColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContentColor)
            ) {
                // This icon comes from a fixed drawable, whereas ProfileOverflowButton takes its
                // icon from the theme template.
                Icon(
                    modifier = Modifier
                        .padding(0.dp),
                    painter = painterResource(id = R.drawable.ic_more_icon_grey),
                    contentDescription = "Profile Overflow Button Icon"
                )
            }
        }
    }
}


/**
 * Renders showFollowButton inside AppCommonTheme3, with a PreviewConnectionStatus model supplying
 * the flags and state in place of a live view model.
 */
@Preview(showBackground = true)
@Composable
fun previewFollowButton() {
    AppCommonTheme3 {
        showFollowButton(viewModel = PreviewConnectionStatus())
    }
}

/**
 * Previews the two-column layout with the same preview model, so both layouts can be compared
 * against identical state.
 */
@Preview(showBackground = true)
@Composable
fun PreviewProfileStackedButtons() {
    AppCommonTheme3 {
        ProfileStackedButtons(
            modifier = Modifier,
            viewModel = PreviewConnectionStatus()
        )
    }
}

/**
 * Places friend over follow in a left column and message over overflow in a right column. The
 * whole row animates in and out with shouldShowConnectionStatus(), and each child still applies
 * its own visibility check inside it.
 */
@Composable
fun ProfileStackedButtons(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    val density = LocalDensity.current

    AnimatedVisibility(visible = viewModel.shouldShowConnectionStatus()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the left column all the width left once the right column is
            // measured. Its buttons pass fillMaxWidth = true, so they stretch across that space.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both left-column children get a bare Modifier, so all of their sizing comes from
                // the theme values inside each composable.
                ProfileFriendButton(
                    modifier = Modifier,
                    viewModel = viewModel
                )
                ProfileFollowButton(
                    modifier = Modifier,
                    viewModel = viewModel
                )
            }
            // IntrinsicSize.Min sizes this column from its children's minimum intrinsic widths.
            // Because the chat button asks for its max intrinsic width, the column becomes as wide
            // as the chat label needs, and the overflow button, which fills the column, matches
            // that width.
            Column(
                modifier = Modifier.width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProfileChatButton(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    viewModel = viewModel
                )
                ProfileOverflowButton(
                    modifier = Modifier.fillMaxWidth(),
                    viewModel = viewModel
                )
            }
        }
    }
}

/**
 * Standalone follow pill for the stacked layout. It uses the same theme values and follow/unfollow
 * tap logic as showFollowButton, but uppercases its label and sets fillMaxWidth = true so it spans
 * its column.
 */
@Composable
fun ProfileFollowButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    val context = LocalContext.current
    val profileFollowText =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerBorderColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerBorderColor
    val profileFollowBGColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerColor

    val profileFollowButtonIAmAFollowerText =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerText
        else  LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerText
    // Kotlin's uppercase() is locale-invariant, so the label's case change does not follow the
    // device locale.
    val profileFollowButtonText = stringResource(id = profileFollowButtonIAmAFollowerText).uppercase()


    val profileFollowTextColor =
        if (viewModel.iAmAFollowerOfUser) LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmAFollowerTextColor
        else LocalThemeTemplate.current.profileTemplate().profileFollowButtonIAmNotAFollowerTextColor



    // The colors and label above are resolved on every composition, but the button is only emitted
    // when shouldShowFollowButton() is true.
    if (viewModel.shouldShowFollowButton()) {
        val width = LocalThemeTemplate.current.profileTemplate().profileFollowUserButtonMinimumWidthSize
        val textSize = 5.dp
        val contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        val buttonModifier = Modifier
            .defaultMinSize(minWidth = width)
            .padding(horizontal = textSize, vertical = 0.dp)
        GenericPillButtonWithText(
            modifier = buttonModifier,
            text = profileFollowButtonText,
            maxLines = 1,
            gradientStart = profileFollowText,
            containerColor = profileFollowBGColor,
            contentColor = profileFollowTextColor,
            fillMaxWidth = true,
            padding = contentPadding,
            shape = LocalThemeTemplate.current.profileTemplate().profileFollowButtonShape,
            textStyle = LocalThemeTemplate.current.profileTemplate().profileFollowButtonTextStyle,
            onClick = {
                if (viewModel.iAmAFollowerOfUser) {
                    // As in showFollowButton, the flag is read at tap time to choose between
                    // unfollowUser and followUser.
                    viewModel.unfollowUser(context, viewModel.loggedInUserId, viewModel.userId)
                } else {
                    viewModel.followUser(context, viewModel.loggedInUserId, viewModel.userId)
                }
            })
    }
}

/**
 * Friend pill for the stacked layout, with label, border and container colors chosen from theme
 * values per friendState. Its tap actions differ from showFollowButton's friend control for the
 * Friended state.
 */
@Composable
fun ProfileFriendButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    val context = LocalContext.current
    val cancelText = stringResource(id = R.string.cancel)
    if (viewModel.shouldShowFriendButton()) {
        val textSize = 5.dp
        val contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        val userButtonString =
            if(viewModel.friendState != FriendState.Unfriended) LocalThemeTemplate.current.profileTemplate().profileFriendButtonDefaultTextColor
            else LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedTextColor
        val friendWidth = LocalThemeTemplate.current.profileTemplate().profileFriendButtonMinimumWidthSize
        val buttonTextSize = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextSize
        // This builds on the caller's modifier, so anything ProfileStackedButtons passes is
        // combined with the theme minimum width and the 5.dp horizontal padding.
        val buttonModifier = modifier
            .defaultMinSize(minWidth = friendWidth)
            .padding(horizontal = textSize)

        // Every state maps to a theme string resource here, unlike showFollowButton, which falls
        // back to displayValue. For example, PendingWaitingOnThem resolves
        // profileFriendButtonPendingWaitingOnThemText and the next step uppercases that text.
        val profileFriendButtonText = when(viewModel.friendState){
            FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonFriendText
            FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonPendingWaitingOnMeText
            FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonPendingWaitingOnThemText
            FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonUnfriendedText
        }
        val friendButtonText = stringResource(id = profileFriendButtonText).uppercase()

        // Border and container colors follow the same four-way mapping as in showFollowButton, so
        // both layouts color each state alike.
        val profileFriendButtonBorderColorFriendState = when(viewModel.friendState){
            FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateFriended
            FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnMe
            FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStatePendingWaitingOnThem
            FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonBorderColorFriendStateUnfriended
        }

        val profileFriendButtonColorFriendState = when(viewModel.friendState){
            FriendState.Friended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateFriended
            FriendState.PendingWaitingOnMe -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnMe
            FriendState.PendingWaitingOnThem -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStatePendingWaitingOnThem
            FriendState.Unfriended -> LocalThemeTemplate.current.profileTemplate().profileFriendButtonColorFriendStateUnfriended
        }
        viewModel.friendState

        GenericPillButtonWithText(
            modifier = buttonModifier,
            text = friendButtonText,
            maxLines = 1,
            gradientStart = profileFriendButtonBorderColorFriendState,
            containerColor = profileFriendButtonColorFriendState,
            contentColor = userButtonString,
            fillMaxWidth = true,
            padding = contentPadding,
            shape = LocalThemeTemplate.current.profileTemplate().profileFriendButtonShape,
            textStyle = LocalThemeTemplate.current.profileTemplate().profileFriendButtonTextStyle,
            onClick = {
                when (viewModel.friendState) {
                    // friendState is read when the button is tapped, so the branch follows the
                    // model's current state. A Friended tap here calls unfriendUser rather than
                    // starting a chat.
                    FriendState.Friended -> viewModel.unfriendUser(
                        context,
                        viewModel.loggedInUserId,
                        viewModel.userId
                    )

                    FriendState.PendingWaitingOnMe -> {
                        Utility.showBasicOptionsDialog(
                            context,
                            cancelText
                        ) {
                            // The dialog's composable body invokes the value that
                            // ProfileFriendButtonContent builds from the view model and context.
                            ProfileFriendButtonContent(viewModel, context)()
                        }
                    }

                    FriendState.PendingWaitingOnThem -> {
                        // An unanswered outgoing request is withdrawn, the same as in
                        // showFollowButton.
                        viewModel.removeFriendRequest(
                            context,
                            viewModel.loggedInUserId,
                            viewModel.userId
                        )
                    }

                    FriendState.Unfriended -> {
                        // An Unfriended tap calls friendUser with the logged-in and profile user
                        // ids.
                        viewModel.friendUser(context, viewModel.loggedInUserId, viewModel.userId)
                    }
                }

            })
    }
}

/**
 * Message button that fades in and out with shouldShowMessageButton(). It calls startChat with an
 * extra true argument, which the Friended tap in showFollowButton does not pass, and it styles its
 * uppercased label with the follow button's text style.
 */
@Composable
fun ProfileChatButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
) {
    AnimatedVisibility(visible = viewModel.shouldShowMessageButton()) {
        // The context is read inside the AnimatedVisibility content so the onClick lambda can
        // capture it.
        val context = LocalContext.current
        Button(
            onClick = { viewModel.startChat(context, viewModel.loggedInUserId, viewModel.userId, true) },
            modifier = modifier,
            shape = LocalThemeTemplate.current.profileTemplate().profileMessageButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = LocalThemeTemplate.current.profileTemplate().profileMessageButtonContainerColor,
                contentColor = LocalThemeTemplate.current.profileTemplate().profileMessageButtonContentColor),
            content = {
                CustomTextComponent(
                    text = stringResource(id = R.string.message).uppercase(),
                    textStyle = LocalThemeTemplate.current.profileTemplate().profileFollowButtonTextStyle
                ) },
        )
    }
}

/**
 * Overflow button for the stacked layout. It is visible while shouldShowOverflow() is true, draws
 * its icon from the theme, and opens an options dialog whose body comes from
 * ProfileOverflowMenuContent.
 */
@Composable
fun ProfileOverflowButton(
    modifier: Modifier,
    viewModel: IUserConnectionStatus
){
    AnimatedVisibility(visible = viewModel.shouldShowOverflow()) {
        val context = LocalContext.current
        // Resolved inside the composable AnimatedVisibility content, so onClick can capture the
        // plain string for the dialog's cancel label.
        val cancelText = stringResource(id = R.string.cancel)
        Button(
            onClick = {
                Utility.showBasicOptionsDialog(
                    context,
                    cancelText
                ) {
                    // The dialog body invokes the value that ProfileOverflowMenuContent builds
                    // from the context alone, without the view model.
                    ProfileOverflowMenuContent(context)()
                }
            },
            modifier = modifier,
            shape = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonShape,
            colors = ButtonDefaults.buttonColors(containerColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContainerColor,
                contentColor = LocalThemeTemplate.current.profileTemplate().profileOverflowButtonContentColor),
            content = {
                    CustomIconComponent(
                iconResource = LocalThemeTemplate.current.profileTemplate().profileOverflowIcon
            ) },
        )
    }
}
