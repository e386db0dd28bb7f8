/*
 * Opens the chats list screen on the given NavController, passing the chat type id, list mode and
 * result key as arguments of the Screen.ChatsList route.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.BaseChatsListViewModel
import com.altazo.views.utility.navigation.INavigateToChatsList

class DefaultNavigateToChatsList(
    val navController: NavController,
) : INavigateToChatsList {
    /**
     * The mode is passed by its enum name, so renaming a ChatListMode constant changes the
     * generated route string.
     */
    override val toChatsList: (chatTypeId: Long, chatListMode: BaseChatsListViewModel.Companion.ChatListMode, resultKey: String) -> Unit = { listId, chatListMode, resultKey ->
        navController.navigateTo(Screen.ChatsList.createRoute(listId, chatListMode = chatListMode.name, resultKey = resultKey))
    }
}
