package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.dialogs.FunctionalityNotAvailablePopup
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.appbar.AppCommonSmallAppBar3WithBack
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TimeHelp
import com.altazo.views.R

@Deprecated("Avery requested that we show both the Handle and Name of the other user in 1-1 chat which was" +
        " implemented for the App Bar. We felt that the added cost of updating this method at this time was not worth the return." +
        " To be done when someone complains that the App bar is not the same when navigated to the view outside of Main.")
@Composable
fun ChannelNameBar(
    modifier: Modifier = Modifier,
    type:ChatType = ChatType.Single,
    channelName: String,
    profileImageUrl: String,
    showInfoButton: Boolean,
    memberCount: Int,
    lastMessageTimestamp:Long = 0L,
    behavior: TopAppBarScrollBehavior? = null,
    onBackClick: (() -> Unit)? = null,
    onHeyyepIconPressed: () -> Unit = {},
    onInfoButtonClicked: () -> Unit = {},
) {
    // Every size, color, shape and text style in this bar comes from this template, so a theme
    // changes the look without touching this code.
    val conversationTemplate = LocalThemeTemplate.current.chatConversationTemplate()
    var showNFA by remember { mutableStateOf(false) }

    // The popup's dismiss callback clears the flag, and the next recomposition removes the popup.
    if (showNFA)
        FunctionalityNotAvailablePopup() {
            showNFA = false
        }
    AppCommonSmallAppBar3WithBack(
        modifier = modifier,
        behavior = behavior,
        onBackClick = onBackClick,
        title = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .align(Alignment.Bottom)
                        .size(width = if (memberCount <= 2) conversationTemplate.conversationInfoWidthForOneOnOne else conversationTemplate.conversationInfoWidthForMultipleUsers, height = conversationTemplate.conversationInfoHeight),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The badge shows only above two members. It sits at BottomEnd so the avatar
                    // at BottomStart can overlap it, which is why the box above is wider for
                    // groups.
                    if (memberCount > 2) {
                        Box(
                            modifier = Modifier
                                .size(conversationTemplate.conversationInfoImageSize)
                                .align(Alignment.BottomEnd)
                                .border(
                                    width = 1.5.dp,
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            conversationTemplate.conversationInfoGroupBorderStartColor,
                                            conversationTemplate.conversationInfoGroupBorderEndColor
                                        )
                                    ),
                                    shape = conversationTemplate.conversationInfoImageShape
                                )
                                .background(
                                    color = conversationTemplate.conversationInfoGroupContainerColor,
                                    shape = conversationTemplate.conversationInfoImageShape
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The full member count is shown, so five members read "+5".
                            Text(
                                text = "+${memberCount}",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(end = 0.dp),
                                color = conversationTemplate.conversationInfoGroupMemberCountTextColor,
                                textAlign = TextAlign.Center,
                                style = conversationTemplate.conversationInfoGroupMemberTextStyle
                            )
                        }
                    }

                    // Declared after the badge, so it draws on top of the badge wherever the two
                    // overlap.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(profileImageUrl)
                            .crossfade(true)
                            .build(),
                        modifier = Modifier
                            .size(conversationTemplate.conversationInfoImageSize)
                            .border(
                                width = 1.5.dp,
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        conversationTemplate.conversationInfoImageBorderStartColor,
                                        conversationTemplate.conversationInfoImageBorderEndColor
                                    )
                                ),
                                shape = conversationTemplate.conversationInfoImageShape
                            )
                            .clip(conversationTemplate.conversationInfoImageShape)
                            .align(Alignment.BottomStart),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        error = if (type == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
                        fallback = if (type == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
                        placeholder = if (type == ChatType.Broadcast) painterResource(R.drawable.ic_broadcast_chat) else LocalThemeTemplate.current.genericsTemplate().profileImage,
                        alignment = Alignment.Center
                    )
                }

                // Bottom arrangement lines the name and time up with the bottom of the avatar box,
                // which is also aligned to Bottom.
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = channelName,
                        style = conversationTemplate.conversationInfoGroupTitleTextStyle
                    )
                    // Zero means there is no last message. The time-ago line is left out rather
                    // than showing a time computed from zero.
                    if ( lastMessageTimestamp != 0L) {
                        ShowTimestamp(timeStamp = TimeHelp.getTimeAgo(LocalContext.current, lastMessageTimestamp))
                    }
                }
            }
        },
        actions = {
            Icon(
                painter = painterResource(R.drawable.icn_chat_hey_yep),
                contentDescription = stringResource(R.string.search),
                modifier = Modifier
                    .clickable {
                        onHeyyepIconPressed()
                    }
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .height(24.dp),
                tint = LocalThemeTemplate.current.genericsTemplate().text,
            )
            if (showInfoButton) {
                // Shown only when the caller asks for it, and clicks are passed straight to
                // onInfoButtonClicked.
                Icon(
                    painter = painterResource(R.drawable.icn_chat_info),
                    contentDescription = stringResource(R.string.information),
                    modifier = Modifier
                        .clickable { onInfoButtonClicked() }
                        .padding(horizontal = 12.dp, vertical = 16.dp)
                        .height(24.dp),
                    tint = LocalThemeTemplate.current.genericsTemplate().text,
                )
            }
        }
    )
}
