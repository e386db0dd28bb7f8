/*
 * Count text, visibility flag and optional click handler for comments.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentCommentsCount {
    val commentsCount: String
    val showCommentsCount: Boolean
    val onClickCommentsCount: (() -> Unit)?
}
