/*
 * Compose pieces for a chat conversation's top app bar: an avatar with an optional "+N" member
 * badge, a title block with a relative timestamp, and action buttons. ChatConversationInfoText
 * chooses the one-on-one or group title layout from the Chat. It reads the logged-in user, the
 * first message and the chat title from BaseConversationViewModel. ChatConversationAppBarActions
 * reads the view model's chat type and flags to choose which buttons appear, and sends taps back
 * to the view model. Colors, shapes, sizes and text styles come from the chat conversation
 * template of LocalThemeTemplate, so these must run inside a composition that provides it.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.TopAppBarTitleText3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TimeHelp
import com.altazo.views.R

/**
 * Both children have the same size and sit in the caller's Box: the badge is aligned to the end
 * and the image to the start. The badge is emitted first, so the image is drawn over it wherever
 * the two overlap; how much they overlap depends on the width the caller's modifier gives the Box.
 */
@Composable
fun ChatConversationIconInfo(
    modifier: Modifier,
    count: Int,
    chatImageUrl: String,
    chatType: ChatType
) {
    Box(modifier = modifier) {
        // Member count badge shown behind the chat image for larger groups
        if (count > 2) {
            val chatConversationTemplate = LocalThemeTemplate.current.chatConversationTemplate()
            Box(
                modifier = Modifier
                    .size(chatConversationTemplate.conversationInfoImageSize)
                    .align(Alignment.CenterEnd)
                    .border(
                        width = 1.5.dp, brush = Brush.horizontalGradient(
                            colors = listOf(
                                chatConversationTemplate.conversationInfoGroupBorderStartColor,
                                chatConversationTemplate.conversationInfoGroupBorderEndColor
                            )
                        ), shape = chatConversationTemplate.conversationInfoImageShape
                    )
                    .background(
                        color = chatConversationTemplate.conversationInfoGroupContainerColor,
                        shape = chatConversationTemplate.conversationInfoImageShape
                    )
            ) {
                Text(
                    text = "+${count}",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(end = 0.dp),
                    color = chatConversationTemplate.conversationInfoGroupMemberCountTextColor,
                    textAlign = TextAlign.Center,
                    style = chatConversationTemplate.conversationInfoGroupMemberTextStyle

                )
            }
        }
        val context = LocalContext.current
        // The request is rebuilt on each recomposition from chatImageUrl, and crossfade makes the
        // loaded picture fade in over the placeholder.
        val request = ImageRequest.Builder(context).data(chatImageUrl).crossfade(true).build()
        val chatConversationTemplate = LocalThemeTemplate.current.chatConversationTemplate()
        // Broadcast chats show the broadcast drawable for the placeholder, error and fallback
        // states, and every other chat type shows the theme's generic profile image. The border is
        // applied before clip, so it is drawn along the same shape that the picture is clipped to.
        AsyncImage(
            model = request,
            modifier = Modifier
                .size(chatConversationTemplate.conversationInfoImageSize)
                .border(
                    width = 1.5.dp,
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            chatConversationTemplate.conversationInfoImageBorderStartColor,
                            chatConversationTemplate.conversationInfoImageBorderEndColor
                        )
                    ),
                    shape = chatConversationTemplate.conversationInfoImageShape
                )
                .clip(chatConversationTemplate.conversationInfoImageShape)
                .align(Alignment.CenterStart), contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = if (chatType == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
            error = if (chatType == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
            fallback = if (chatType == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
            alignment = Alignment.Center
        )
    }
}


/**
 * Only one-on-one chats get the handle-and-name layout. Group chats, and any chat that is neither
 * one-on-one nor group, get the title layout.
 */
@Composable
fun ChatConversationInfoText(
    modifier: Modifier, viewModel: BaseConversationViewModel, chat: Chat
) {
    if (chat.isOneOnOne()) {
        showChatSingleInfo(modifier, viewModel, chat)
    } else if (chat.isGroupChat()) {
        showChatGroupInfo(modifier, viewModel, chat)
    } else {
        showChatGroupInfo(modifier, viewModel, chat)
    }

}

@Composable
private fun showChatSingleInfo(
    modifier: Modifier, model: BaseConversationViewModel, chat: Chat
) {
    // 0L stands for "no first message loaded", whether firstMessage or its message is null. The
    // timestamp below is hidden in that case.
    val createdDate = model.firstMessage?.message?.createdDate ?: 0L

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBarTitleText3(
            modifier = Modifier,
            text = chat.getHandle(model.loggedInUser?.id ?: -1L),
            color = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoOneOnOneHandleTextColor,
            style = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoOneOnOneHandleTextStyle,
            overflow = TextOverflow.Ellipsis
        )
        TopAppBarTitleText3(
            modifier = Modifier,
            text = chat.getName(model.loggedInUser?.id ?: -1L),
            color = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoOneOnOneNameTextColor,
            style = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoOneOnOneNameTextStyle,
            overflow = TextOverflow.Ellipsis
        )
        // The timestamp row is omitted entirely when createdDate is 0L. Otherwise
        // TimeHelp.getTimeAgo formats the date with the current context.
        if (createdDate != 0L)
            ShowTimestamp(
                timestampString = TimeHelp.getTimeAgo(
                    LocalContext.current,
                    createdDate
                ),
                timestampColor = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoTimestampTextColor,
            )
    }
}

@Composable
private fun showChatGroupInfo(
    modifier: Modifier, model: BaseConversationViewModel, chat: Chat
) {
    val createdDate = model.firstMessage?.message?.createdDate ?: 0L

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The group title comes from model.chatTitle rather than from the Chat. No color is
        // passed, unlike the one-on-one lines, so only the style comes from the template.
        TopAppBarTitleText3(
            modifier = Modifier,
            text = model.chatTitle,
            style = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoGroupTitleTextStyle,
            overflow = TextOverflow.Ellipsis
        )
        if (createdDate != 0L)
            ShowTimestamp(
                timestampString = TimeHelp.getTimeAgo(LocalContext.current, createdDate), timestampColor = LocalThemeTemplate.current.chatConversationTemplate().conversationInfoTimestampTextColor
            )
    }
}

@Composable
fun ChatConversationAppBarActions(
    viewModel: BaseConversationViewModel,
) {

    // Group status is read only from a valid chat. An invalid chat counts as not a group.
    val isGroupChat = if (viewModel.chat.isValid()) {
        viewModel.chat.isGroupChat()
    } else false
    // The context is read here, during composition, because the info button's click lambda runs
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    // Bot chats get no action buttons at all. For every other chat type the first button is always
    // shown, and its tap calls onClickHeyyep.
    if (viewModel.chatType != ChatType.Bot) {
        TopAppBarIconButton3(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 16.dp)
                .height(24.dp),
            painter = LocalThemeTemplate.current.chatConversationTemplate().conversationActionsHeyyepIcon,
            contentDescription = stringResource(R.string.search),
        ) { viewModel.onClickHeyyep() }

        // The info button is shown only when the view model's showInfoButton is true. Its tap
        // passes the context captured above to onInfoButtonClicked.
        if (viewModel.showInfoButton) {
            // The button with its word under the picture, over the button's lower edge (the word
            // names it, so the picture carries no description of its own).
            Box(Modifier.padding(horizontal = 6.dp).size(48.dp)) {
                TopAppBarIconButton3(
                    modifier = Modifier.fillMaxSize(),
                    painter = LocalThemeTemplate.current.chatConversationTemplate().conversationActionsInfoIcon,
                ) { viewModel.onInfoButtonClicked(context) }
                // wrapContentWidth(unbounded = true) lets the label grow wider than the 48dp box
                // instead of wrapping or being cut. Together with maxLines = 1, this keeps the
                // label on one centered line that can spill past both sides of the button.
                Text(
                    stringResource(R.string.information),
                    Modifier.align(Alignment.BottomCenter).wrapContentWidth(unbounded = true),
                    fontSize = 9.sp, lineHeight = 10.sp, maxLines = 1
                )
            }
        }
    }

}
