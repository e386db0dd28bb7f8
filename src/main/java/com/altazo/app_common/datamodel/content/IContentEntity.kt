/*
 * Describes basic content by external id, type, title, description, metadata and cover image. Like
 * and favorite counts come with flags, alongside share and comment counts.
 */
package com.altazo.app_common.datamodel.content

/**
 * provide a common abstraction for basic content
 */
interface IContentEntity {
    val externalId: Long
    val contentType: String
    val title: String?
    val description: String?
    val metadata: String?
    val likeCount: Long
    val isLiked: Boolean
    val favoriteCount: Long
    val isFavorited: Boolean
    val shareCount: Long
    val commentsCount: Long
    val coverImage: String?
}
