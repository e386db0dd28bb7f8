/*
 * Bot metadata carrying an optional thread id, null by default.
 */
package com.altazo.app_common.datamodel.chat.bot

data class ChatBotMetaData(
    val threadId: String? = null
)
