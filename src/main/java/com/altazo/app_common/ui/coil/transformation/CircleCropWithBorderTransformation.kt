/*
 * Coil transformation that crops a bitmap to a circle and surrounds it with a solid coloured ring.
 * The output is larger by twice the stroke on each axis. A filled circle acts as a mask, SRC_IN
 * draws the image into it, and DST_ATOP paints the ring behind it. The cache key and equals both
 * depend on density, thickness and colour.
 */
package com.altazo.app_common.ui.coil.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.createBitmap
import coil.size.Size
import coil.transform.Transformation

class CircleCropWithBorderTransformation(
    val density: Density,
    val thicknessInDp: Dp,
    val color: Color,
) : Transformation {

    /**
     * Cache key includes density, thickness and colour, so differently styled instances keep
     * separate cached results.
     */
    override val cacheKey: String = "${javaClass.name}-${density.density}-$thicknessInDp-$color"

    override suspend fun transform(
        input: Bitmap,
        size: Size,
    ): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Converts the border thickness to pixels; for example, 2.dp at density 3 gives 6f.
        val stroke = with(density) { thicknessInDp.toPx() }

        val width = input.width
        val height = input.height

        // Fractional pixels are truncated, so a 2.6px stroke adds 5 pixels rather than 5.2.
        val widthWithBorder = width + (2 * stroke).toInt()
        val heightWithBorder = height + (2 * stroke).toInt()

        // Integer division on the shorter side sets the radius, so a 100x60 bitmap gets a 30px
        // circle and the longer side is cropped.
        val radius = listOf(width / 2, height / 2).min()
        val output =
            input.config?.let {
                createBitmap(
                    width = widthWithBorder,
                    height = heightWithBorder,
                    config = it
                )
            }
                ?: createBitmap(
                    width = widthWithBorder, height = heightWithBorder, // fall back to 8888
                    config = Bitmap.Config.ARGB_8888)

        val cx = width / 2 + stroke
        val cy = height / 2 + stroke
        val canvas = Canvas(output)
        canvas.drawARGB(0, 0, 0, 0)
        paint.isAntiAlias = true

        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx, cy, radius.toFloat(), paint)

        // SRC_IN keeps image pixels only where the circle was already filled.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(input, stroke, stroke, paint)

        // DST_ATOP keeps the cropped image on top and shows the colour only where the canvas was
        // transparent, leaving a ring of width stroke outside the image circle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        paint.style = Paint.Style.FILL
        paint.color = color.toArgb()
        canvas.drawCircle(cx, cy, radius + stroke, paint)
        return output


    }

    /**
     * Instances compare equal only when their border settings match, matching the cache key.
     */
    override fun equals(other: Any?): Boolean = other is CircleCropWithBorderTransformation &&
        density.density == other.density.density && thicknessInDp == other.thicknessInDp &&
        color == other.color
    /**
     * Hashes on the class alone, which stays consistent with equals because equal instances share
     * a class.
     */
    override fun hashCode(): Int = javaClass.hashCode()

}
