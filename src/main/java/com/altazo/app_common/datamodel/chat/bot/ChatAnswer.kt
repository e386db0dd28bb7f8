/*
 * One answer entry from an assistant reply; every field defaults to null.
 */
package com.altazo.app_common.datamodel.chat.bot

data class ChatAnswer(
    val role: String? = null,
    val content: String? = null,
    val threadid: String? = null
)
