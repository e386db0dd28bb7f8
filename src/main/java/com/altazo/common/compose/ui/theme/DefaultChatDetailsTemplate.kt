/*
 * Supplies the chat details template as a composable lambda that calls
 * ChatDetailsTemplate.generate() on each invocation.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.chat.ChatDetailsTemplate

internal val defaultChatDetailsTemplate: @Composable () -> ChatDetailsTemplate = {
    ChatDetailsTemplate.generate()
}
