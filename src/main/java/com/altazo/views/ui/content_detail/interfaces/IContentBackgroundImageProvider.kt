/*
 * Supplies the image URL used as the content detail background.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentBackgroundImageProvider {

    val backgroundImageUrl: String
}
