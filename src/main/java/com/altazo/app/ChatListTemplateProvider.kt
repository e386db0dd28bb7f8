/*
 * Builds the chat list template from the shared generator, overriding only the flag that turns
 * search on.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.chat.ChatListTemplate

@Composable
private fun rememberChatListTemplate(): ChatListTemplate {
    return ChatListTemplate.generate(
        isSearchEnabled = true,
    )
}
