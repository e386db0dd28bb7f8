/*
 * Room query result that embeds one chat row and loads its owner user, latest message and member
 * connections from other tables by matching the chat's id columns.
 */
package com.altazo.app_common.datamodel.chat

import androidx.room.Embedded
import androidx.room.Relation
import com.altazo.app_common.datamodel.connections.ConnectionEntity
import com.altazo.app_common.datamodel.user.UserEntity

/**
 * latestMessage is nullable, so a chat whose latestMessageId matches no message row still loads.
 */
data class ChatJoiner (
    @Embedded
    val chat: ChatEntity,

    @Relation(
        parentColumn = "ownerId",
        entityColumn = "userId"
    )
    val owner: UserEntity,

    @Relation(
        parentColumn = "latestMessageId",
        entityColumn = "messageId"
    )
    val latestMessage: MessageEntity?,

    @Relation(
        parentColumn = "memberIds",
        entityColumn = "contactId"
    )
    val members: List<ConnectionEntity>
)
