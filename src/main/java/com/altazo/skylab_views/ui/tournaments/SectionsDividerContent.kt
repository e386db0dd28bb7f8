/*
 * Draws a full-width horizontal divider between sections. Its padding, thickness and colour are
 * all fixed when the instance is built, so every call renders the same line.
 */
package com.altazo.skylab_views.ui.tournaments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class SectionsDividerContent(
    private val horizontalPaddingDivider: Dp,
    private val verticalPaddingDivider: Dp,
    private val thicknessDivider: Dp,
    private val colorDivider: Color,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Padding comes after fillMaxWidth, so the line is inset on each side by the horizontal
        // padding, and the vertical padding adds space above and below it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = horizontalPaddingDivider,
                    vertical = verticalPaddingDivider
                ),
            thickness = thicknessDivider,
            color = colorDivider
        )
    }
}
