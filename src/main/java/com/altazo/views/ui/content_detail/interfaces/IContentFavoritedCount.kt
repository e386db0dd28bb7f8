/*
 * Exposes favorited count text, a reassignable click handler and visibility.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentFavoritedCount{
    val favoritedCount: String
    var onClickFavoritedCount: () -> Unit
    val showFavoritedCount: Boolean
}
