/*
 * Exposes rating text, count, visibility, click action and star counts split into whole, half and
 * empty.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentRateable{
    val showRating: Boolean
    val ratingCount: String
    val wholeStarsToShow: Int
    val halfStarsToShow: Int
    val emptyStarsToShow: Int
    val rating: String
    val onClickRating: () -> Unit
}
