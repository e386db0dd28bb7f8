/*
 * Flattens an Attachment into a plain record: the owner is reduced to its id, the media types to
 * their names and the comments to a list of their ids. The companion converts one attachment or a
 * whole list, and isValid reports whether the record holds a real attachment.
 */
package com.altazo.app_common.datamodel.chat

data class AttachmentEntity(
    val attachmentId: Long,
    val parentId: Long,
    val parentType: String,
    val ownerId: Long,
    val fullUrl: String,
    val coverUrl: String,
    val thumbnailUrl: String,
    val mediaType: String,
    val griplyUrl: String,
    val width: Int,
    val height: Int,
    val commentIds: List<Long>,
    val commentCount: Int,
    val attachedUrl: String,
    val attachedMediaType: String,
    val attachedHeight: Int,
    val attachedWidth: Int,
    val caption: String,
    val fileName: String,
    val flagCount: Long,
    val createdDate: Long,
    val updatedDate: Long,
    val isLiked: Boolean,
    val likeCount: Long
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy starts again at 0.
     */
    var id: Long = 0

    companion object {
        /**
         * The comment count is copied as given, not taken from the comment list, so it can differ
         * from the size of commentIds.
         */
        fun toAttachmentEntity(attachment: Attachment): AttachmentEntity = AttachmentEntity(
            attachmentId = attachment.id,
            parentId = attachment.parentId,
            parentType = attachment.parentType,
            ownerId = attachment.owner.id,
            fullUrl = attachment.fullUrl,
            coverUrl = attachment.coverUrl,
            thumbnailUrl = attachment.thumbnailUrl,
            mediaType = attachment.mediaType.name,
            griplyUrl = attachment.griplyUrl,
            width = attachment.width,
            height = attachment.height,
            commentIds = attachment.comments.map { it.id },
            commentCount = attachment.commentCount,
            attachedUrl = attachment.attachedUrl,
            attachedMediaType = attachment.attachedMediaType.name,
            attachedHeight = attachment.attachedHeight,
            attachedWidth = attachment.attachedWidth,
            caption = attachment.caption,
            fileName = attachment.fileName,
            flagCount = attachment.flagCount,
            createdDate = attachment.createdDate,
            updatedDate = attachment.updatedDate,
            isLiked = attachment.isLiked,
            likeCount = attachment.likeCount
        )

        /**
         * Keeps the input order; an empty list yields an empty list.
         */
        fun toAttachmentEntityList(attachments: List<Attachment>): List<AttachmentEntity> =
            attachments.map { toAttachmentEntity(it) }
    }

    // An attachment id of -1 marks an entity without a real attachment
    val isValid: Boolean get() = attachmentId != -1L
}
