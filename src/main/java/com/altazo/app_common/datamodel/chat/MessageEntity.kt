package com.altazo.app_common.datamodel.chat

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "messages")
data class MessageEntity(
    val messageId: Long, // message id
    val parentId: Long,
    val parentType: String,
    val createdDate: Long,
    val updatedDate: Long,
    val ownerId: Long, // foreign key
    val comment: String,
    val isLiked: Boolean,
    val likeCount: Long,
    val metaData: String
) {
    /**
     * Room treats the body id as the primary key, so a 0 value means "not set" and each insert
     * gets a new row; nothing here makes messageId unique.
     */
    @PrimaryKey(autoGenerate = true)

    var id: Long = 0L // our id
    companion object {
        /**
         * Copies fields positionally in constructor order, so reordering parameters silently swaps
         * values; id stays 0 until Room assigns it.
         */
        fun fromMessage(message: Message): MessageEntity {
            return MessageEntity(
                message.id,
                message.parentId,
                message.parentType,
                message.createdDate,
                message.updatedDate,
                message.owner.id,
                message.comment,
                message.isLiked,
                message.likeCount,
                message.metaData
            )
        }
    }
}
