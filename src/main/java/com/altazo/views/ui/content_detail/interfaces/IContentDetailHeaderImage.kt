/*
 * Flag and URL for the main content detail header image.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentDetailHeaderImage {
    val showContentHeaderImage: Boolean
    val contentDetailHeaderImageUrl: String
}
