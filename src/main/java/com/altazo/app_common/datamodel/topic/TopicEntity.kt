/*
 * Converts a Content item to a flat entity and back, copying text and engagement fields one to
 * one. fromContent derives topicOrder from the metadata JSON for topic-related types and keeps the
 * album's original data as a string. toContent rebuilds a Content and puts that string back under
 * the album key, so original data survives the round trip while topicOrder is never written back.
 */
package com.altazo.app_common.datamodel.topic

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.content.IContentEntity
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.Altazo

data class TopicEntity(
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val contentType: String,
    override val metadata: String,
    override val coverImage: String,
    override val isLiked: Boolean,
    override val likeCount: Long,
    override val isFavorited: Boolean,
    override val favoriteCount: Long,
    override val shareCount: Long,
    override val commentsCount: Long,
    val topicOrder: Int,
    val originalData: String?
) : IContentEntity {

    /**
     * Because id is declared outside the constructor, it is left out of equals, hashCode, copy and
     * toString, so two entities that differ only by id compare equal.
     */
    var id: Long = 0

    companion object {
        fun fromContent(content: Content): TopicEntity {
            // Topic types carry their ordering in the metadata JSON; everything else sorts last.
            val typeData = when (content.type) {
                // For example, a Topic whose metadata is {"order":3} gets topicOrder 3, while
                // metadata that fails to parse or has no order gives Int.MAX_VALUE.
                Type.TopicCategory, Type.Topic, Type.TopicPost -> {
                    val gson = Altazo.getInstance().gson
                      val cfg = TopicCategoryMetadata(gson, content.metaData)
                    // The elvis is a second guard, since the metadata constructor already replaces
                    // a null order.
                    cfg.order ?: Int.MAX_VALUE
                }
                else -> Int.MAX_VALUE
            }

            // externalId is read from albumId, and the Int comment count is widened to Long.
            return TopicEntity(
                externalId = content.albumId,
                title = content.title,
                description = content.description,
                contentType = content.contentType,
                metadata = content.metaData,
                coverImage = content.coverImage,
                isLiked = content.isLiked,
                likeCount = content.likeCount,
                isFavorited = content.isFavorite,
                favoriteCount = content.favoriteCount,
                shareCount = content.shareCount,
                commentsCount = content.commentCount.toLong(),
                topicOrder = typeData,
                originalData = Content.CREATOR.getOriginalData(content)
            )
        }

        fun toContent(topicEntity: TopicEntity): Content {
            // albumId is set to externalId as well, which matches fromContent reading externalId
            // from albumId.
            val content = Content(topicEntity.externalId).apply {
                this.albumId = topicEntity.externalId
                this.title = topicEntity.title
                this.description = topicEntity.description
                this.contentType = topicEntity.contentType
                this.metaData = topicEntity.metadata
                this.coverImage = topicEntity.coverImage
                this.isLiked = topicEntity.isLiked
                this.likeCount = topicEntity.likeCount
                this.isFavorite = topicEntity.isFavorited
                this.favoriteCount = topicEntity.favoriteCount
                this.shareCount = topicEntity.shareCount
                // The Long count is narrowed back to Int, so a round trip keeps it unchanged only
                // while it fits in Int range.
                this.commentCount = topicEntity.commentsCount.toInt()
                // When no original data was kept, an empty JSON object is stored under the album
                // key.
                this.originalData.put(
                    Content.CREATOR.ORIGNAL_DATA_TYPE_ALBUM,
                    topicEntity.originalData ?: "{}"
                )

            }
            return content
        }
    }
}
