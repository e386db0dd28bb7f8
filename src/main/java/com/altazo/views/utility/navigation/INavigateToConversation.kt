/*
 * Exposes a callback that opens a conversation from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToConversation {
    val toConversation: (INavigateToConversationParameters) -> Unit
}
