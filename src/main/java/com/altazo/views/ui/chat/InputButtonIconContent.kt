/*
 * Wraps a Material 3 Icon whose painter, description, modifier and tint are fixed when the object
 * is built and drawn each time it is invoked.
 */
package com.altazo.views.ui.chat

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class InputButtonIconContent(
    private val painter: Painter,
    private val contentDescription: String,
    private val iconModifier: Modifier,
    private val tint: Color,
) {

    @Composable
    operator fun invoke() {
        Icon(painter = painter, contentDescription = contentDescription, modifier = iconModifier, tint = tint)
    }
}
