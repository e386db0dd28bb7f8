package com.altazo.app_common.paging.chat

/**
 * Holds one message's neighbouring page numbers; a null key marks that direction's end.
 */
class RemoteMessageKeys(
    val messageId: Long,
    val prevKey: Int?,
    val nextKey: Int?
)
