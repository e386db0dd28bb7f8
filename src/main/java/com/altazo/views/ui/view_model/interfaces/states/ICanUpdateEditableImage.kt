/*
 * Declares separate setters for an image's id, painter and URL.
 */
package com.altazo.views.ui.view_model.interfaces.states

import androidx.compose.ui.graphics.painter.Painter

interface ICanUpdateEditableImage {
    fun updateImageId(imageId: Long)
    fun updateImagePainter(imagePainter: Painter)
    fun updateImageUrl(imageUrl: String)
    /**
     * Calls the setter for each non-null argument in the order id, URL, painter, and a null
     * argument leaves that part unchanged.
     */
    fun updateData(newImageId : Long?, newImageUrl: String?, newImagePainter: Painter?) {
        newImageId?.let { this.updateImageId(it) }
        newImageUrl?.let { this.updateImageUrl(it) }
        newImagePainter?.let { this.updateImagePainter(it) }
    }
}
