package com.altazo.views.ui.more

import com.altazo.views.ui.chat.BaseChatsListViewModel

/**
 * Click action that opens the chats list for the logged-in user in regular chat mode.
 */
private class DisplayItemsChats(private val viewModel: MoreViewModel):() -> Unit {
    override fun invoke() {
        // The user id is read when clicked; "result_key" is passed as the last argument to the
        // chats list route.
        viewModel.navigationSettings.toChatsList.invoke(
            viewModel.loggedInUserId,
            BaseChatsListViewModel.Companion.ChatListMode.REGULAR_CHAT_MODE,
            "result_key"
        )
    }
}

/** The More grid's chat item runs this on a tap. */
internal fun chatClick(viewModel: MoreViewModel) = DisplayItemsChats(viewModel)()
