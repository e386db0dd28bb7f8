/*
 * Builds the conversation template from the shared generator, switching on upload of a file to the
 * server as soon as it is selected.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.chat.ConversationTemplate

@Composable
private fun rememberConversationTemplate(): ConversationTemplate {
    return ConversationTemplate.generate(
        uploadFileToServerOnSelect = true,
    )
}
