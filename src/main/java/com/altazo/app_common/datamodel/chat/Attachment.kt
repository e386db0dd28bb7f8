/*
 * Attachment models one media asset that belongs to a parent item, whose type defaults to "NOTE",
 * and tracks whether the current user likes it. It can be built three ways: directly from ids,
 * from an SDK AssetResponse, or from a stored AttachmentEntity through the companion's
 * toAttachment. Missing data is marked with sentinels rather than nulls: -1 for ids and counts,
 * Int.MIN_VALUE for dimensions, and empty strings for URLs and text. Only isLiked and likeCount
 * are Compose state, so performLike and performUnLike are the paths that change what the UI shows.
 */
package com.altazo.app_common.datamodel.chat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.enums.MediaType
import com.altazo.sdk.responses.AssetFullResponse
import com.altazo.sdk.responses.AssetResponse

/**
 * An id of -1 marks an attachment with no backing asset, and isValid checks nothing but this id.
 */
data class Attachment(
    var id: Long = -1L,
    var parentId: Long = -1L,
    var parentType: String = "NOTE"
) : ILikeable {

    /**
     * The likable type is always NOTE, whatever parentType holds.
     */
    override val likableType: ClassNameApiMap = ClassNameApiMap.NOTE
    override val likableId: Long
        get() = id
    var owner: User = User()
    var fullUrl: String = ""
    var coverUrl: String = ""
    var thumbnailUrl: String = ""
    var mediaType: MediaType = MediaType.NULL
    var griplyUrl: String = ""
    /**
     * Int.MIN_VALUE keeps an unknown dimension apart from a real zero; the attached dimensions use
     * the same sentinel.
     */
    var width: Int = Int.MIN_VALUE
    var height: Int = Int.MIN_VALUE
    var comments: List<Message> = emptyList()
    var commentCount: Int = -1
    var attachedUrl: String = ""
    var attachedMediaType: MediaType = MediaType.NULL
    var attachedHeight: Int = Int.MIN_VALUE
    var attachedWidth: Int = Int.MIN_VALUE
    var caption: String = ""
    var fileName: String = ""
    var flagCount: Long = -1L

    /**
     * These two properties are Compose state, so reads in composition recompose when a like is
     * toggled, while the plain vars above do not trigger that.
     */
    override var isLiked: Boolean by mutableStateOf(false)
    override var likeCount: Long by mutableLongStateOf(0)

    var createdDate: Long = 0L
    var updatedDate: Long = 0L
    fun isValid(): Boolean {
        return id != -1L
    }

    /**
     * A null asset leaves every field at its sentinel, and the id becomes -1, so isValid returns
     * false.
     */
    constructor(
        gson: Gson,
        asset: AssetResponse?,
        parentId: Long = -1L,
        parentType: String = "NOTE"
    ) : this(asset?.assetId ?: -1L, parentId, parentType) {
        owner = User.from(asset?.uploader)
        fullUrl = asset?.fullURL ?: ""
        coverUrl = asset?.coverURL ?: ""
        thumbnailUrl = asset?.thumbnailURL ?: ""
        mediaType = asset?.mediaType ?: MediaType.NULL
        width = asset?.mediaWidth ?: Int.MIN_VALUE
        height = asset?.mediaHeight ?: Int.MIN_VALUE
        attachedUrl = asset?.attachedAssetURL ?: ""
        commentCount = asset?.commentsCount?.toInt() ?: -1
        // Only full responses carry comments and the liked flag; for any other response, comments
        // stays empty and isLiked stays false.
        if (asset is AssetFullResponse)
        {
            comments = asset.comments?.map {
                Message(it)
            } ?: emptyList()
            isLiked = asset.hasLiked() ?: false
        }
        // The like count is read from every response type, not only full ones.
        likeCount = asset?.likesCount ?: 0L
        attachedMediaType = asset?.attachedMediaType ?: MediaType.NULL
        attachedHeight = asset?.attachedMediaHeight ?: Int.MIN_VALUE
        attachedWidth = asset?.attachedMediaWidth ?: Int.MIN_VALUE
        caption = asset?.caption ?: ""
        fileName = asset?.fileName ?: ""
        flagCount = asset?.flagCount ?: -1L
        createdDate = asset?.created?:0L
        updatedDate = asset?.updated?:0L
        griplyUrl = asset?.griplyURL ?: ""
    }

    /**
     * Local state changes only after the IWorksOnLikable call reports success, so a like count of
     * 4 becomes 5; on false, both fields stay as they were.
     */
    override suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean {
        val likedResult = worksOnLikable.performLikeOn(this@Attachment)
        if (likedResult) {
            isLiked = true
            likeCount++
        }
        return likedResult
    }

    /**
     * The decrement is not clamped, so an unlike that succeeds at a count of 0 leaves -1.
     */
    override suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean {
        val unLikedResult = worksOnLikable.performUnLikeOn(this@Attachment)
        if (unLikedResult) {
            isLiked = false
            likeCount--
        }
        return unLikedResult
    }

    /**
     * Uses the Gson instance from the Altazo SDK singleton, so the SDK must be initialised before
     * this constructor runs.
     */
    constructor(
        asset: AssetResponse?,
        parentId: Long = -1L,
        parentType: String = "NOTE"
    ) : this(Altazo.getInstance().gson, asset, parentId, parentType)

    companion object {
        // -2 differs from the -1 sentinel, so isValid returns true for this local greeting id.
        val ATTACHMENT_ID_LOCAL_ATTACHMENT_GREETING = -2L
        // A null entity gives a default Attachment with id -1. owner and comments are not restored
        // and keep their defaults. MediaType.valueOf throws IllegalArgumentException if a stored
        // name matches no enum constant.
        fun toAttachment(attachmentEntity: AttachmentEntity?): Attachment {
            return if (attachmentEntity != null) {
                val msg = Attachment(
                    attachmentEntity.attachmentId,
                    attachmentEntity.parentId,
                    attachmentEntity.parentType
                ).apply {
                    griplyUrl = attachmentEntity.griplyUrl
                    flagCount = attachmentEntity.flagCount
                    width = attachmentEntity.width
                    height = attachmentEntity.height
                    attachedWidth = attachmentEntity.attachedWidth
                    attachedHeight = attachmentEntity.attachedHeight
                    attachedMediaType = MediaType.valueOf(attachmentEntity.attachedMediaType)
                    attachedUrl = attachmentEntity.attachedUrl
                    thumbnailUrl = attachmentEntity.thumbnailUrl
                    coverUrl = attachmentEntity.coverUrl
                    fullUrl = attachmentEntity.fullUrl
                    mediaType = MediaType.valueOf(attachmentEntity.mediaType)
                    caption = attachmentEntity.caption
                    commentCount = attachmentEntity.commentCount
                    createdDate = attachmentEntity.createdDate
                    updatedDate = attachmentEntity.updatedDate
                    fileName = attachmentEntity.fileName
                    likeCount = attachmentEntity.likeCount
                    isLiked = attachmentEntity.isLiked
                }
                msg
            } else {
                Attachment()
            }
        }

        // Produces one Attachment per entity, in the same order.
        fun toAttachmentList(attachmentEntities: List<AttachmentEntity>): List<Attachment> {
            return attachmentEntities.map { toAttachment(it) }
        }

    }
}
