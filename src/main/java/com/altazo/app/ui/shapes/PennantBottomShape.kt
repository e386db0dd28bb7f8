/*
 * Clips the lower half of a pennant to a four-sided outline that starts at 58% of the width along
 * the top and widens to the full width at the bottom right corner.
 */
package com.altazo.app.ui.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PennantBottomShape: Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(drawBottomPennantShape(size,layoutDirection,density))
    }

    private fun drawBottomPennantShape(size: Size, layoutDirection: LayoutDirection, density: Density): Path{
        val pointedTipPercentage = 0.42f
        // With width 100, startX is 100 - 42 = 58; the path begins at the origin after reset, so
        // the top edge runs from 0 to 58.
        val startX = size.width - (size.width * pointedTipPercentage)
        return Path().apply{
            reset()
            lineTo(startX, 0.0f)
            lineTo(size.width, size.height)//pointed tip
            lineTo(0.0f, size.height)
            lineTo(0.0f, 0.0f)
            close()
        }
    }
}
