/*
 * Describes the image shape and the name and type text styling for a content row, and builds one
 * instance through the composable generate. Its defaults cascade: the name and type colors fall
 * back to one shared color, and the type size falls back to the name size. A single argument can
 * therefore restyle several properties at once.
 */
package com.altazo.common.compose.ui.theme.templates.shared.contentrow

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

interface ContentRowTemplate {
    val contentRowImageShape: Shape
    val contentRowDefaultTextColor: Color
    val contentRowDefaultContentNameTextColor: Color
    /**
     * Size is a separate value from the text style. Both default styles in generate are bodyLarge
     * copies that differ only in font weight.
     */
    val contentRowDefaultContentNameTextSize: TextUnit
    val contentRowDefaultContentNameTextStyle: TextStyle
    val contentRowDefaultContentTypeTextColor: Color
    val contentRowDefaultContentTypeTextSize: TextUnit
    val contentRowDefaultContentTypeTextStyle: TextStyle

    companion object {
        /**
         * Default arguments can read earlier parameters, and that is what builds the cascade. For
         * example, generate(contentRowDefaultTextColor = Color.Gray) makes both the name and type
         * colors Gray. Passing contentRowDefaultContentNameTextSize = 17.sp makes the type size
         * 17.sp as well, unless it is passed separately.
         */
        @Composable
        fun generate(
            shape: Shape = MaterialTheme.shapes.small,
            contentRowDefaultTextColor: Color = Color.Unspecified,
            contentRowDefaultContentNameTextColor: Color = contentRowDefaultTextColor,
            contentRowDefaultContentNameTextSize: TextUnit = 15.sp,
            contentRowDefaultContentNameTextStyle: TextStyle =
                MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            contentRowDefaultContentTypeTextColor: Color = contentRowDefaultTextColor,
            contentRowDefaultContentTypeTextSize: TextUnit =  contentRowDefaultContentNameTextSize,
            contentRowDefaultContentTypeTextStyle: TextStyle =
                MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
        ): ContentRowTemplate = object : ContentRowTemplate {
            // The parameter named shape supplies the image shape, which defaults to Material's
            // small shape.
            override val contentRowImageShape: Shape = shape
            override val contentRowDefaultTextColor: Color = contentRowDefaultTextColor
            override val contentRowDefaultContentNameTextColor: Color = contentRowDefaultContentNameTextColor
            override val contentRowDefaultContentNameTextSize: TextUnit = contentRowDefaultContentNameTextSize
            override val contentRowDefaultContentNameTextStyle: TextStyle = contentRowDefaultContentNameTextStyle
            override val contentRowDefaultContentTypeTextColor: Color = contentRowDefaultContentTypeTextColor
            override val contentRowDefaultContentTypeTextSize: TextUnit = contentRowDefaultContentTypeTextSize
            override val contentRowDefaultContentTypeTextStyle: TextStyle = contentRowDefaultContentTypeTextStyle
        }
    }
}
