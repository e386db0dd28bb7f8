/*
 * Holds one chat's neighbouring page indexes; null means no such page.
 */
package com.altazo.app_common.paging.chat

class RemoteChatKeys(
    val chatId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
