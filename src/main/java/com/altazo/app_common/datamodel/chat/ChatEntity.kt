/*
 * Flattens a Chat into a Room row for the "chat" table, keeping the owner, member and latest
 * message as ids rather than nested objects. fromChat does the conversion, and Room fills in the
 * separate generated key.
 */
package com.altazo.app_common.datamodel.chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.altazo.app_common.datamodel.connections.Connection

@Entity(tableName = "chat")
data class ChatEntity(
    val chatId: Long,
    val ownerId: Long,
    val memberIds: List<Long>,
    val memberCount: Int,
    val title: String,
    val chatType: String,
    val isValid: Boolean,
    val isAdmin: Boolean,
    val isMember: Boolean,
    val linkedId: Long,
    val linkedType: String,
    val coverPhotoFullUrl: String,
    val updatedDate: Long,
    val createdDate: Long,
    val latestMessageId: Long
) {
    companion object {
        fun fromChat(
            chat: Chat
        ): ChatEntity {
            // Member connections are reduced to their ids, and isValid stores the result of
            // chat.isValid() at conversion time.
            return ChatEntity(
                chat.id,
                chat.owner.id,
                chat.members.map { member: Connection ->
                    member.id
                },
                chat.memberCount,
                chat.title,
                chat.chatType,
                chat.isValid(),
                chat.isAdmin,
                chat.isMember,
                chat.linkedId,
                chat.linkedType,
                chat.coverPhotoFullUrl,
                chat.updatedDate,
                chat.createdDate,
                chat.latestMessage.id
            )
        }
    }

    /**
     * Room assigns this key on insert while it is 0; it is separate from chatId, which is not
     * declared unique here.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
