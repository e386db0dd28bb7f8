package com.altazo.app_common.datamodel.content

/**
 * provide a common abstraction for basic content
 */
interface IContentEntity {
    fun getExternalId(): Long
    fun getContentType(): String
    fun getTitle(): String?
    fun getDescription(): String?
    fun getMetadata(): String?
    fun getLikeCount(): Long
    /**
     * Pairs with getLikeCount so callers can show both count and the current user's state.
     */
    fun isLiked(): Boolean
    fun getFavoriteCount(): Long
    fun isFavorited(): Boolean
    fun getShareCount(): Long
    fun getCommentsCount(): Long
    /**
     * May be null when no image exists.
     */
    fun getCoverImage(): String?
}
