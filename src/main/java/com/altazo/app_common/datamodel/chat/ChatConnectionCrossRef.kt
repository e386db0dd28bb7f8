/*
 * Links one chat id to one member's connection account id.
 */
package com.altazo.app_common.datamodel.chat

data class ChatConnectionCrossRef(
    val chatId: Long,
    val connectionAccountId: Long,
)
