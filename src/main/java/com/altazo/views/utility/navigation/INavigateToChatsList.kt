/*
 * A callback that takes a Long, a chat list mode from the view model companion, and a String.
 */
package com.altazo.views.utility.navigation

import com.altazo.views.ui.chat.BaseChatsListViewModel

interface INavigateToChatsList {
    val toChatsList: (Long, BaseChatsListViewModel.Companion.ChatListMode, String) -> Unit
}
