/*
 * Opens a conversation screen by flattening the parameter object into a Screen.Conversation route
 * and passing it to the NavController.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.common.compose.navigation.navigateTo
import com.altazo.sdk.Altazo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToConversation
import com.altazo.views.utility.navigation.INavigateToConversationParameters

internal class DefaultNavigateToConversation(
    val navController: NavController,
) : INavigateToConversation {
    /**
     * userIds are serialized to a JSON string with the Gson held by the Altazo singleton, so the
     * list travels as a single string argument. The other fields pass through unchanged, and the
     * last three are given by name.
     */
    override val toConversation: (INavigateToConversationParameters) -> Unit = {
        navController.navigateTo(
            Screen.Conversation.createRoute(
                it.chatId,
                it.contentId,
                Altazo.getInstance().gson.toJson(it.userIds),
                it.placeholderTitle,
                it.placeholderImageUrl,
                it.sendHeyyepLinkAtStartup,
                createAsBroadcastChat = it.createAsBroadcastChat,
                contentType = it.chatType,
                sharedActivityId = it.sharedActivityId
            )
        )
    }
}
