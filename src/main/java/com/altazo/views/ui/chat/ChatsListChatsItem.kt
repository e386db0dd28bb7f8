/*
 * Draws one row of the paged chats list from the view model's paging items, using the logged-in
 * user and the view model's selection callback.
 */
package com.altazo.views.ui.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.chat.Chat

class ChatsListChatsItem(private val viewModel: BaseChatsListViewModel) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        // If the entry at this index is null, this item draws nothing.
        viewModel.lazyPagingItems[index]?.let {
            // Set initial firstChat
            if (index == 0 && viewModel.firstChat == null) {
                // Stored only when index 0 is drawn while no first chat is set yet, so later
                // recompositions keep the first value.
                viewModel.firstChat = it
            }
            // The user id falls back to -1 when no logged-in user is known. A click sends the chat
            // id and linked id to the view model.
            ChatRowUI(
                Chat.fromChatJoiner(it),
                userId = viewModel.loggedInUserProvider?.loggedInUser?.id ?: -1L,
                onChatClicked = {
                    viewModel.onSelectedChat(it.chat.chatId, it.chat.linkedId)
                }
            )
        }
    }
}
