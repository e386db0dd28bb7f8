/*
 * Room query result that joins a stored message with its owner user (ownerId matched to user id)
 * and every attachment sharing its messageId.
 */
package com.altazo.app_common.datamodel.chat

import androidx.room.Embedded
import androidx.room.Relation
import com.altazo.app_common.datamodel.user.UserEntity

data class MessageJoiner(
    @Embedded
    val message: MessageEntity,
    @Relation(
        parentColumn = "ownerId",
        entityColumn = "id"
    )
    val owner: UserEntity,
    @Relation(
        parentColumn = "messageId",
        entityColumn = "messageId"
    )
    val attachments: List<AttachmentEntity>
)
