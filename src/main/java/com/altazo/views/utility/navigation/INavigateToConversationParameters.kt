/*
 * Parameters to open or create a conversation: chat id and type, user ids, a placeholder title and
 * image, and startup flags.
 */
package com.altazo.views.utility.navigation

interface INavigateToConversationParameters {
    val chatId: Long
    val chatType: String
    val sharedActivityId: Long
    val createAsBroadcastChat: Boolean
    val userIds: List<Long>
    val placeholderTitle: String
    val placeholderImageUrl: String
    val contentId: Long
    val sendHeyyepLinkAtStartup: Boolean
}
