/*
 * Reply shape with an optional audio filename and a nullable answer list.
 */
package com.altazo.app_common.datamodel.chat.bot

data class ChatApiMessage(
    val wav_filename: String? = null,
 val answers: List<ChatAnswer>? = null
 )
