package com.altazo.views.utility.navigation.destinationparameters

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen
import com.altazo.views.ui.chat.BaseChatsListViewModel

/**
 * Class containing parameters used when building navigation route for Chat List destination
 * @param userId - User identifier to run chats for
 * @param showBack - Flag indicating if the rear navigation should be shown
 * @param chatListMode - View mode used to drive the chat list view state and behavior
 * @param resultKey - Key to use for callback data
 */
class ChatsListDestinationParameters(val userId: Long,
                                     val showBack: Boolean = true,
                                     val chatListMode: BaseChatsListViewModel.Companion.ChatListMode,
                                     val resultKey: String ="result_key"): IDestinationParameters {
    /**
     * The route is rebuilt on every read from the current values, so it always matches this
     * object's fields. The mode is passed by its enum name, so renaming a ChatListMode constant
     * changes the route text that gets parsed.
     */
    override val route: String
            get() = Screen.ChatsList.createRoute(userId, showBack, chatListMode.name, resultKey)
}
