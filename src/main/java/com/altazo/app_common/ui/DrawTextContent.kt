/*
 * Draws one styled text label: a background shape, a clip and padding are added after the caller's
 * modifier, and a flag switches between a single line and unlimited lines.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * All styling comes in through the constructor, so each recomposition of an instance draws the
 * same label; textWrap defaults to false, which limits the text to one line.
 */
internal class DrawTextContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val backgroundShape: Shape,
    private val textPadding: PaddingValues,
    private val textValue: String,
    private val textColor: Color,
    private val textSize: TextUnit,
    private val fontWeight: FontWeight?,
    private val textWrap: Boolean = false
) {
    /**
     * This is an extension on AnimatedVisibilityScope, so it can only be invoked inside that
     * scope, although the body reads nothing from it.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The background is applied before the padding, so the colored shape covers the padded
        // area and the text sits inset inside it.
        val contentModifier = modifier
            .then(
                Modifier
                    .background(color = backgroundColor, shape = backgroundShape)
                    .clip(backgroundShape)
                    .then(Modifier.padding(textPadding))
            )
        // When textWrap is true, maxLines becomes Int.MAX_VALUE, which in practice means no line
        // limit; when it is false, the text is cut off after one line.
        Text(
            text = textValue,
            modifier = contentModifier,
            color = textColor,
            fontSize = textSize,
            fontWeight = fontWeight,
            maxLines = if (textWrap) Int.MAX_VALUE else 1
        )
    }
}
