package com.altazo.app_common.persistence.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.altazo.app_common.datamodel.chat.AttachmentEntity
import com.altazo.app_common.datamodel.chat.Chat
import com.altazo.app_common.datamodel.chat.ChatEntity
import com.altazo.app_common.datamodel.chat.ChatJoiner
import com.altazo.app_common.datamodel.chat.MessageEntity
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.app_common.paging.chat.RemoteChatKeys

/**
 * The stored chat list: each chat row with its owner and latest message (joined on read as a
 * ChatJoiner), the remote keys of the pages, and the attachments seen in chats.
 */
@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChats(chats: List<ChatEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<UserEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<MessageEntity>)

    /**
     * Stores the chats with what a ChatJoiner joins back on read: the owners and the latest
     * messages.
     */
    @Transaction
    suspend fun insertChatsWithExtraData(chat: List<Chat>) {
        insertUsers(chat.map { UserEntity.fromUser(it.owner) })
        insertMessages(chat.map { MessageEntity.fromMessage(it.latestMessage) })
        insertChats(chat.map { ChatEntity.fromChat(it) })
    }

    /** Each chat once, as its newest stored row (a chatId may repeat across rows). */
    @Transaction
    @Query("SELECT * FROM chat WHERE id = (SELECT newest.id FROM chat AS newest WHERE newest.chatId = chat.chatId ORDER BY newest.updatedDate DESC, newest.id DESC LIMIT 1) ORDER BY updatedDate DESC")
    fun loadChatJoinersPagingSource(): PagingSource<Int, ChatJoiner>

    @Query("DELETE FROM chat WHERE chatId = :chatId")
    suspend fun removeChat(chatId: Long)

    @Query("SELECT * FROM RemoteChatKeys WHERE chatId = :chatId")
    suspend fun remoteKeysChatId(chatId: Long): RemoteChatKeys?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteChatKeys(remoteChatKeys: List<RemoteChatKeys>)

    @Query("SELECT * FROM AttachmentEntity WHERE attachmentId = :attachmentId")
    suspend fun loadAttachment(attachmentId: Long): AttachmentEntity?

    @Query("DELETE FROM RemoteChatKeys")
    suspend fun clearRemoteChatKeys()

    @Query("DELETE FROM RemoteMessageKeys")
    suspend fun clearRemoteMessageKeys()

    @Query("DELETE FROM ChatConnectionCrossRef")
    suspend fun clearChatConnectionCrossRefs()

    @Query("DELETE FROM MessageAttachmentCrossRef")
    suspend fun clearMessageAttachmentCrossRefs()

    @Query("DELETE FROM messages")
    suspend fun clearMessages()

    @Query("DELETE FROM chat")
    suspend fun clearChats()

    @Query("DELETE FROM AttachmentEntity")
    suspend fun clearAllAttachments()
}
