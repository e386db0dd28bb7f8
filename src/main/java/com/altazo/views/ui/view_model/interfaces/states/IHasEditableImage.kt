/*
 * Exposes an image's painter, URL and id, and any of them may be null.
 */
package com.altazo.views.ui.view_model.interfaces.states

import androidx.compose.ui.graphics.painter.Painter

interface IHasEditableImage {
    val imagePainter: Painter?
    val imageUrl: String?
    val imageId: Long?
}
