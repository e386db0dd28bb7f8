/*
 * Chat details navigation parameters; the route is rebuilt from chatId and contentId on each read,
 * and both IDs default to -1.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.views.navigation.IDestinationParameters
import com.altazo.views.navigation.Screen

class ChatDetailsDestinationParameters(
    val chatId: Long = -1,
    val contentId: Long = -1
): IDestinationParameters {
    override val route: String
        get() = Screen.ChatDetails.createRoute(chatId, contentId)
}
