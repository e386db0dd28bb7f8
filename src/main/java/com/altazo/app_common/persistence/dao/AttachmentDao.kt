/*
 * Room DAO that stores chat attachments in AttachmentEntity and reads them by attachment id or by
 * parent id.
 */
package com.altazo.app_common.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altazo.app_common.datamodel.chat.AttachmentEntity

@Dao
interface AttachmentDao {
    /**
     * Without a direction, ORDER BY sorts createdDate ascending, so the oldest attachment comes
     * first.
     */
    @Query("SELECT * from AttachmentEntity WHERE parentId = :parentId ORDER BY createdDate")
    suspend fun loadAttachments(parentId: Long): List<AttachmentEntity?>?

    @Query("SELECT * from AttachmentEntity WHERE attachmentId = :attachmentId")
    suspend fun loadAttachment(attachmentId: Long): AttachmentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachment(attachment: AttachmentEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(attachments: List<AttachmentEntity>?)

    /**
     * The argument is compared with parentId, so this removes every attachment under that parent,
     * not one attachment.
     */
    @Query("DELETE FROM AttachmentEntity WHERE parentId = :attachmentId")
    suspend fun clearAttachment(attachmentId: Long)

    @Query("DELETE FROM AttachmentEntity")
    suspend fun clearAllAttachments()
}
