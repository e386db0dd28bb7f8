/*
 * Holds a single link between a message id and an attachment id.
 */
package com.altazo.app_common.datamodel.chat

data class MessageAttachmentCrossRef(
    val messageId: Long,
    val attachmentId: Long
)
