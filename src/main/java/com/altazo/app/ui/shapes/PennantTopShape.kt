/*
 * Clips the upper half of a pennant to a four-sided outline spanning the full width at the top and
 * narrowing to 58% of the width at the bottom, where it meets the top corner of
 * PennantBottomShape's outline.
 */
package com.altazo.app.ui.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PennantTopShape: Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(drawTopPennantShape(size,layoutDirection,density))
    }

    private fun drawTopPennantShape(size: Size, layoutDirection: LayoutDirection, density: Density): Path{
        //pointed tip at the top right, right edge slanting inward toward the bottom
        val pointedTipPercentage = 0.42f
        // With width 100, endX is 100 - 42 = 58, so the bottom edge runs from 0 to 58.
        val endX = size.width - (size.width * pointedTipPercentage)
        return Path().apply{
            reset()
            lineTo(size.width, 0.0f)//pointed tip
            lineTo(endX, size.height)
            lineTo(0f, size.height)
            lineTo(0f, 0f)
            close()
        }
    }
}
