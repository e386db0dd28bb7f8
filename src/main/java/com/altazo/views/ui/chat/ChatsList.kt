/*
 * Draws a paged, themed list of chats and routes taps and returned results back to the view model.
 * ChatsList first registers result handlers on the view model, logs one analytics event, and then
 * hands off to ChatsListContent. ChatsListContent wraps Chats in a pull-refresh box. Chats turns
 * each loaded paging entry into a Chat and draws a ChatRowUI for it. The view model is the shared
 * state: it holds the list scroll state, the collected paging items, the first chat, the user id
 * and the navigation settings, all of which these composables read or write.
 */
package com.altazo.views.ui.chat

import com.altazo.common.compose.navigation.navigateTo
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TimeHelp
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToConversationParameters

@Composable
fun ChatsList(viewModel: BaseChatsListViewModel, appBarComposer: AppBarComposer) {
    // Each GetResult call pairs a result key with a handler. This one passes the selected-users
    // result straight to startNewChatWithSelectedUsers.
    viewModel.GetResult(BaseChatsListViewModel.NEW_CHAT_GROUP_TASK, viewModel::startNewChatWithSelectedUsers)
    // The group name from text input starts a multi-user chat with the users already held in
    // viewModel.selectedUsers. An empty name starts nothing.
    viewModel.GetResult("TEXT_INPUT") { groupName: String ->
        if (groupName.isNotEmpty()) {
            viewModel.startNewMultiuserChat(viewModel.selectedUsers, groupName)
        }
    }
    // Only a positive id opens the broadcast conversation. An id of 0 or below does nothing.
    viewModel.GetResult(BaseChatsListViewModel.RESULT_BROADCAST_CHAT_ID) { id: Long ->
        if (id > 0L) {
            viewModel.navigationSettings.toConversation.invoke(
                DefaultNavigateToConversationParameters(
                    id,
                    Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST,
                    -1L,
                    emptyList(),
                    "",
                    "",
                    false
                )
            )
        }
    }

    // With the Unit key, the effect runs once when ChatsList enters composition, so recompositions
    // do not send the event again.
    LaunchedEffect(Unit) {
        AltazoManager.sendAnalytics(
            "Usage",
            "Chat",
            "Loaded"
        )
    }

    ChatsListContent(viewModel, appBarComposer)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatsListContent(
    viewModel: BaseChatsListViewModel,
    appBarComposer: AppBarComposer? = null,
) {
    // Called with the same arguments ChatsListContent receives, before any layout is emitted.
    AssignAppBarComposer(viewModel, appBarComposer)

    // The list state lives on the view model rather than in this composable. It is created only
    // when the view model has none yet, and after that the stored state is reused; Chats reads it
    // for its LazyColumn.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // The pinned behavior below is built on this remembered app bar state, and the Column feeds it
    // scroll events through its nestedScrollConnection.
    val state = rememberTopAppBarState()

    val scrollBehavior =
        TopAppBarDefaults.pinnedScrollBehavior(state = state)


    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = LocalThemeTemplate.current.chatListTemplate().chatListSurfaceShape,
        color = LocalThemeTemplate.current.chatListTemplate().chatListSurfaceColor,
        contentColor = LocalThemeTemplate.current.chatListTemplate().chatListContentColor
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
            ) {
                // The list is drawn inside the view model's pull-refresh container, which receives
                // the view model itself as its second argument.
                viewModel.DefaultPullRefreshBox(
                    Modifier,
                    viewModel
                ) {
                    Chats(
                        viewModel, Modifier
                            .fillMaxWidth()
                            .padding(0.dp)
                    )
                }
            }
        }
    }
}

/**
 * Has an empty body, so the model and composer passed in are not used here.
 */
@Composable
private fun AssignAppBarComposer(model: BaseChatsListViewModel, appBarComposer: AppBarComposer?) {
}

@Composable
fun Chats(viewModel: BaseChatsListViewModel, modifier: Modifier) {
    Box(
        modifier = modifier.background(LocalThemeTemplate.current.chatListTemplate().chatListBackgroundColor),
    ) {
        // Both conditions are needed. Until the chats list is shown and the pager is initialized,
        // only the background Box is drawn.
        if (viewModel.showChatsList && viewModel.isItemPagerInitialized) {

            // The collected items are stored back on the view model on every composition, so the
            // view model holds the snapshot this list is drawn from.
            viewModel.lazyPagingItems = viewModel.chats.collectAsLazyPagingItems()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.lazyListState,
                verticalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // The row count comes from lazyPagingItemCount, not from the paging items. So
                // index 155 guards the range: with a count of 12 and itemCount of 10, indexes 10
                // and 11 emit empty items. Entries that are still null are skipped by the let.
                items(viewModel.lazyPagingItemCount) { index: Int ->
                    viewModel.lazyPagingItems?.let { lazyPagingItems ->
                        if (index < lazyPagingItems.itemCount) {
                            // firstChat is set only from index 0 and only while it is still null,
                            // so the first loaded top entry stays recorded.
                            lazyPagingItems[index]?.let { joiner ->
                                // the top chat starts the update poll (as ChatsListChatsItem sets it)
                                if (index == 0 && viewModel.firstChat == null) viewModel.firstChat = joiner
                                // The row shows the converted Chat, but the click handler reads
                                // chatId and linkedId from the joiner's own chat.
                                val item = Chat.fromChatJoiner(joiner)
                                ChatRowUI(
                                    chat = item,
                                    userId = viewModel.userId,
                                    onChatClicked = { viewModel.onSelectedChat(joiner.chat.chatId, joiner.chat.linkedId) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ChatRowUI(chat: Chat, userId: Long, onChatClicked: () -> Unit) {
    // Every row has the same theme-defined height, and the whole row is the click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalThemeTemplate.current.chatListTemplate().chatListItemRowHeight)
            .clickable { onChatClicked() },
        verticalAlignment = Alignment.Top
    ) {
        val border1Color = LocalThemeTemplate.current.chatListTemplate().chatListItemImageInnerBorderColor
        val border2Color = LocalThemeTemplate.current.chatListTemplate().chatListItemImageOuterBorderColor
	    // Broadcast chats get an empty data value instead of the cover photo URL, so their image
	    // comes from the error or fallback painters below.
	    AsyncImage(
			model = ImageRequest.Builder(LocalContext.current).data(if(chat.isBroadcastChat()) "" else chat.coverPhotoFullUrl).crossfade(true).build(),
			contentDescription = null,
			modifier = Modifier
				.padding(horizontal = 16.dp, vertical = 5.dp)
				.size(42.dp)
				.border(1.5.dp, border1Color, LocalThemeTemplate.current.chatListTemplate().chatListItemImageBorderShape)
                .border(3.dp, border2Color, LocalThemeTemplate.current.chatListTemplate().chatListItemImageBorderShape)
                .clip(LocalThemeTemplate.current.chatListTemplate().chatListItemImageShape)
		        .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop,
            error = when {
                // Group is checked before broadcast, so a chat that is both gets the group icon.
                // Any other chat gets a null painter here.
                chat.isGroupChat() -> painterResource(id = R.drawable.icn_group_chat)
                chat.isBroadcastChat() -> painterResource(id = R.drawable.ic_broadcast_chat)
                else -> null
            },
            fallback = when {
                // These are the same mappings as error, so a missing image and a failed one look
                // the same.
                chat.isGroupChat() -> painterResource(id = R.drawable.icn_group_chat)
                chat.isBroadcastChat() -> painterResource(id = R.drawable.ic_broadcast_chat)
                else -> null
            },
            alignment = Alignment.Center
		)

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 15.dp)
                .align(Alignment.CenterVertically)
        ) {
            // Broadcast is tested first, so a chat that is both broadcast and group uses the
            // broadcast layout. Both the one-on-one branch and the final else use the single
            // layout.
            if (chat.isBroadcastChat()) {
                chatBroadcastIdentification(chat, userId)
            } else if (chat.isGroupChat()) {
                chatGroupIdentification(chat, userId)
            } else if (chat.isOneOnOne()) {
                chatSingleIdentification(chat, userId)
            } else {
                chatSingleIdentification(chat, userId)
            }
        }
        // When the latest message's createdDate is 0, no timestamp is shown. Otherwise it is
        // rendered as relative text by TimeHelp.getTimeAgo.
        if (chat.latestMessage.createdDate != 0L) {
            ShowTimestamp(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 15.dp),
                timestampString = TimeHelp.getTimeAgo(
                    LocalContext.current,
                    chat.latestMessage.createdDate
                )
            )
        }
    }
}

/**
 * Draws up to three lines: the handle if it is non-empty, the title, which is always drawn, and
 * the latest message line.
 */
@Composable
fun chatSingleIdentification(chat: Chat, userId: Long) {
    // Show User Handle
    if (chat.getHandle(userId).isNotEmpty()) {
        Text(
            text = "${chat.getHandle(userId)}",
            modifier = Modifier,
            color = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserHandleTextColor,
            style = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserHandleTextStyle,
        )
    }

    // Show Chat Title Or User Name
    Text(
        text = "${chat.getTitle(userId)}",
        modifier = Modifier,
        color = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserNameTextColor,
        style = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserNameTextStyle,
    )

    // Show Latest Message comment
    var lastMessageComment = chat.latestMessage.comment
    // A message with no text but with attachments shows the theme's attachment text instead, for
    // example an empty comment with one attachment.
    if (lastMessageComment.isEmpty() && chat.latestMessage.attachments.isNotEmpty()) {
        lastMessageComment =
            LocalThemeTemplate.current.chatListTemplate().chatListItemMessageHasAttachmentText
    }
    // If there is neither text nor an attachment, the third line is omitted.
    if (lastMessageComment.isNotEmpty()) {
        Text(
            text = "$lastMessageComment",
            color = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextColor,
            style = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextStyle,
        )
    }

}

/**
 * Uses the same layout, colors and message rule as the single layout. The difference is that a
 * trailing underscore-plus-digits suffix is removed from the handle and title.
 */
@Composable
fun chatBroadcastIdentification(chat: Chat, userId: Long) {
    // Show User Handle
    if (chat.getHandle(userId).isNotEmpty()) {
        // The regex only matches at the end: "team_17" becomes "team", "x_1_2" becomes "x_1", and
        // "a_b" is left unchanged.
        Text(
            text = "${
                chat.getHandle(userId).replace("_\\d+$".toRegex(), "")
            }",
            modifier = Modifier,
            color = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserHandleTextColor,
            style = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserHandleTextStyle,
        )
    }

    // Show Chat Title Or User Name
    Text(
        text = "${chat.getTitle(userId).replace("_\\d+$".toRegex(), "")}",
        modifier = Modifier,
        color = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserNameTextColor,
        style = LocalThemeTemplate.current.chatListTemplate().chatListItemSingleChatUserNameTextStyle,
    )

    // Show Latest Message comment
    var lastMessageComment = chat.latestMessage.comment
    if (lastMessageComment.isEmpty() && chat.latestMessage.attachments.isNotEmpty()) {
        lastMessageComment =
            LocalThemeTemplate.current.chatListTemplate().chatListItemMessageHasAttachmentText
    }
    if (lastMessageComment.isNotEmpty()) {
        Text(
            text = "$lastMessageComment",
            color = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextColor,
            style = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextStyle,
        )
    }

}

/**
 * Shows no handle. The title uses MaterialTheme's titleSmall style rather than the chat list
 * template.
 */
@Composable
fun chatGroupIdentification(chat: Chat, userId: Long) {
    // Show Chat Title
    Text(
        text = "${chat.getTitle(userId)}",
        modifier = Modifier,
        style = MaterialTheme.typography.titleSmall,
    )

    // Show Latest Message comment
    var lastMessageComment = chat.latestMessage.comment
    // Applies the same attachment substitution as the other two identification layouts.
    if (lastMessageComment.isEmpty() && chat.latestMessage.attachments.isNotEmpty()) {
        lastMessageComment =
            LocalThemeTemplate.current.chatListTemplate().chatListItemMessageHasAttachmentText
    }
    if (lastMessageComment.isNotEmpty()) {
        Text(
            text = "$lastMessageComment",
            color = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextColor,
            style = LocalThemeTemplate.current.chatListTemplate().chatListItemMessageTextStyle,
        )
    }
}

/**
 * Calls ChatsListContent directly, so the preview registers no result handlers and sends no
 * analytics.
 */
@Composable
@Preview
fun PreviewChatsList() {
    val context = LocalContext.current
    // The theme template receives a resources provider from the current context before any
    // template values are read.
    IThemeTemplate.setResources { context.resources }
    val navController = rememberNavController()
    // The view model is built mostly from nulls, with a preview user provider and an empty
    // SavedStateHandle.
    val model =
        ChatsListViewModel(null, null, null, null, PreviewLoggedInUserProvider(), SavedStateHandle(), null)
    // Navigation settings are generated from a local nav controller and assigned before the
    // content is composed.
    model.navigationSettings = MasterNavigationSettings.generateMasterNavigationSettings(navController= navController, context= LocalContext.current)
    ChatsListContent(model, null)
}
