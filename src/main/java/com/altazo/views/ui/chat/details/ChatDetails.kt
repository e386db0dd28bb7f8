/*
 * Builds a chat details screen from a view model's state. The entry composable collects the view
 * model's state flow, asks it to load details once, and passes the current ChatDetailsUIState to a
 * private content composable. That content is a single LazyColumn: an optional member section
 * controlled by the theme template, a mute/unmute toggle, and a delete-or-leave action chosen by
 * whether the user is an admin. Every user action is a call on the state object, such as
 * muteUnmuteNotifications, deleteChat, leaveChat, removeMember, onMemberClicked or
 * toUserSelection. Text, colours, styles and padding all come from the theme's chat details
 * template.
 */
package com.altazo.views.ui.chat.details

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.SwipeToRevealItem
import com.altazo.app_common.ui.SwipeToRevealItemView
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.GenericPillButtonWithText
import com.altazo.views.ui.themed.ThemedFilledButton

/**
 * Entry point for the screen; it draws nothing of its own beyond the content and the view model's
 * DefaultLoadingDialogImpl.
 */
@Composable
fun ChatDetailsView(modifier: Modifier = Modifier, viewModel: IChatDetailsViewModel) {
    val context = LocalContext.current
    // Delegating with by means every new value emitted by the view model's state flow recomposes
    // this function and passes a fresh state down.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so loadDetails runs once when the view enters composition and not again on
    // recomposition; it runs again only if the view leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadDetails()
    }

    /**
     * The main content of the view
     */
    ChatDetailsViewContent(modifier, state)

    // Called after the content so it is emitted last in this composable, and it receives the
    // context read at the top of this function.
    viewModel.DefaultLoadingDialogImpl(context)
}

/**
 * The main content of the view
 */
@Composable
private fun ChatDetailsViewContent(modifier: Modifier = Modifier, state: ChatDetailsUIState) {
    val context = LocalContext.current
    // Read from a composition local, so a different theme template provider changes the texts,
    // colours and member-section visibility without touching this code.
    val template = LocalThemeTemplate.current.chatDetailsTemplate()

    /**
     * Responsible for scrolling callbacks
     */
    val listState = rememberLazyListState()

    // Items are added in a fixed order: member section if enabled, then the mute item, then the
    // delete/leave item.
    LazyColumn(
        Modifier.fillMaxSize(),
        listState
    ) {

        // When showChatMembers is false, the member header, member rows and add-members button are
        // all left out of the list.
        if (template.showChatMembers) {
            ManageChatMembers(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 10.dp),
                uiState = state
            )
        }
        item {
            HorizontalDivider(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                thickness = Dp.Hairline
            )

            // The lambda's it is the crossfaded target value, so during the animation each frame
            // draws from its own snapshot of the flag instead of reading the state directly.
            Crossfade(
                targetState = state.isNotificationsMuted,
                label = "Mute Notifications"
            ) {
                // For example, muted = true shows unmuteNotificationsText with the VolumeUp icon.
                // A click passes the negated flag, so muted = false calls
                // muteUnmuteNotifications(true).
                GenericPillButtonWithText(
                    modifier = Modifier.padding(horizontal = template.fieldsHorizontalPadding),
                    text = if (it) template.unmuteNotificationsText
                    else template.muteNotificationsText,
                    icon = rememberVectorPainter(
                        if (it)
                            Icons.AutoMirrored.Filled.VolumeUp
                        else
                            Icons.AutoMirrored.Filled.VolumeOff
                    ),
                    iconPadding = PaddingValues(horizontal = 5.dp),
                    shape = MaterialTheme.shapes.medium,
                    contentAlignment = Alignment.CenterStart,
                    contentColor = template.muteNotificationsTextColor,
                    onClick = {
                        state.muteUnmuteNotifications(!state.isNotificationsMuted)
                    }
                )
            }
        }
        item {
            HorizontalDivider(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                thickness = Dp.Hairline
            )

            // Admins get the delete block and other members get the leave block. Switching the
            // flag crossfades between the two columns.
            Crossfade(
                targetState = state.userIsAdmin,
                label = "Delete/Leave"
            ) { it ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (it) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = template.deleteLabelText,
                                modifier = Modifier.padding(start = 20.dp),
                                style = template.deleteLabelTextStyle
                            )
                            // The click handler is on this text only, not on the whole column or
                            // its label.
                            Text(
                                text = template.deleteButtonText,
                                color = template.deleteTextColor,
                                style = template.deleteTextStyle,
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .clickable(
                                        onClick = {
                                            state.deleteChat()
                                        }
                                    )
                            )
                        }
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = template.leaveLabelText,
                                modifier = Modifier.padding(start = 20.dp),
                                style = template.leaveLabelTextStyle
                            )
                            // Mirrors the delete branch: only this text is clickable, and it calls
                            // leaveChat on the state.
                            Text(
                                text = template.leaveButtonText,
                                color = template.leaveTextColor,
                                style = template.leaveTextStyle,
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .clickable(
                                        onClick = {
                                            state.leaveChat()
                                        }
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Declared on LazyListScope so it adds items to the caller's LazyColumn instead of emitting its
 * own layout. It adds one header item, one item per chat member and one trailing add-members item.
 * The passed modifier is applied to both the header text and each swipe row.
 */
private fun LazyListScope.ManageChatMembers(
    modifier: Modifier,
    uiState: ChatDetailsUIState
) {
    this.item {
        // The template is read inside each item lambda because item content is composable while
        // this extension function itself is not.
        val template = LocalThemeTemplate.current.chatDetailsTemplate()
        Text(
            text = template.membersText,
            modifier = modifier,
            color = template.membersTextColor,
            style = template.membersTextStyle
        )
        Spacer(Modifier.height(10.dp))
    }
    // No key is passed, so each row is tied to its list position. The remember(member) calls below
    // still reset per member object.
    this.items(uiState.chatMembersList) { member ->
        val template = LocalThemeTemplate.current.chatDetailsTemplate()

        // The SwipeToRevealItem is remembered per member, so its swipe position is kept between
        // recompositions of this row.
        val swipeToRevealItemState = remember(member) { SwipeToRevealItem(member) }
        // Each row starts closed; dragEnabled below limits swiping open to admins.
        remember(member) { swipeToRevealItemState.isRevealed = false }

        // With Rtl as the swipe direction, the row is dragged toward the start edge to expose
        // actionableRow.
        SwipeToRevealItemView(
            modifier = modifier,
            item = swipeToRevealItemState,
            dragEnabled = uiState.userIsAdmin,
            content = {
                UserRow(
                    userId = member.id,
                    photoUrl = member.photoUrl,
                    userName = member.name,
                    userHandle = member.handle,
                    isVerified = member.isVerified,
                    modifier = Modifier.padding(horizontal = template.fieldsHorizontalPadding),
                    padding = PaddingValues(
                        horizontal = template.fieldsHorizontalPadding,
                        vertical = 10.dp
                    ),
                    onClick = {
                        uiState.onMemberClicked(member.id)
                    }
                )
            },
            actionableRow = {
                Surface(
                    color = template.swipeSurfaceColor,
                    modifier = Modifier
                        .animateItemPlacement()
                        .then(it)
                ) {
                    // When shouldShowDeleteButton is false, the revealed surface stays empty even
                    // if an admin swipes it open.
                    if (uiState.shouldShowDeleteButton) {
                        ThemedFilledButton(
                            modifier = Modifier,
                            text = template.deleteButtonText,
                            colors = template.deleteButtonColors
                        ) {
                            // The whole member object is passed, not just its id as in the row's
                            // onClick.
                            uiState.removeMember(member)
                        }
                    }
                }
            },
            swipeDirection = LayoutDirection.Rtl
        )
    }
    this.item {
        val template = LocalThemeTemplate.current.chatDetailsTemplate()

        Spacer(Modifier.height(8.dp))
        // Sits after every member row, and its click hands off to toUserSelection on the state.
        // The 8 dp spacers above and below separate it from the last member and from the mute
        // divider.
        IconTextButton(
            modifier = Modifier.fillMaxWidth(),
            icon = template.addMembersButtonIcon,
            label = template.addMembersButtonText,
            padding = PaddingValues(
                start = 16.dp,
                top = 15.dp,
                bottom = 15.dp
            ),
            iconTintColor = template.addMembersButtonIconColor,
            textColor = template.addMembersButtonTextColor,
            buttonColor = Color.Transparent,
            textAlignment = Alignment.Start,
            onClick = { uiState.toUserSelection() }
        )
        Spacer(Modifier.height(8.dp))
    }
}
