/*
 * Defines the colors, shapes, text styles and sizes for a tag spotter element, with a composable
 * factory that fixes them in an anonymous implementation. Most defaults come from the current
 * theme template's generic values or from the Material typography. The background defaults to
 * fixed white, and the two text sizes and the image size default to constants. Callers override
 * only the values they need.
 */
package com.altazo.common.compose.ui.theme.templates.tag

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface TagSpotterTemplate {
    val tagSpotterBackgroundColor: Color
    val tagSpotterShape: Shape
    val tagSpotterImageShape: Shape
    val tagSpotterTitleTextColor: Color
    val tagSpotterTitleStyle: TextStyle
    val tagSpotterSubtitleTextColor: Color
    val tagSpotterSubtitleStyle: TextStyle
    /**
     * The sizes are kept apart from the title and subtitle styles. The factory does not fold them
     * into those TextStyle values, so each style keeps its own font size.
     */
    val tagSpotterTitleTextSize: TextUnit
    val tagSpotterSubtitleTextSize: TextUnit
    val tagSpotterImageSize: Dp


    companion object {
        /**
         * This is composable because the defaults read LocalThemeTemplateInternal and
         * MaterialTheme.typography from the current composition. By default the title uses
         * bodySmall in bold at 18.sp, the subtitle uses plain bodySmall at 16.sp, and the image is
         * 40.dp.
         */
        @Composable
        fun generate(
            backgroundColor: Color = Color.White,
            shape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape,
            imageShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericProfileImageShape,
            titleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            titleStyle: TextStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            subtitleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            subtitleStyle: TextStyle = MaterialTheme.typography.bodySmall,
            titleSize: TextUnit = 18.sp,
            subtitleSize: TextUnit = 16.sp,
            imageSize: Dp = 40.dp
        ): TagSpotterTemplate =
            object : TagSpotterTemplate {
                // Each property holds the value passed to generate, so the object keeps the theme
                // values as they were when it was built.
                override val tagSpotterBackgroundColor: Color = backgroundColor
                override val tagSpotterShape: Shape = shape
                override val tagSpotterImageShape: Shape = imageShape
                override val tagSpotterTitleTextColor: Color = titleColor
                override val tagSpotterTitleStyle: TextStyle = titleStyle
                override val tagSpotterSubtitleTextColor: Color = subtitleColor
                override val tagSpotterSubtitleStyle: TextStyle = subtitleStyle
                override val tagSpotterTitleTextSize: TextUnit = titleSize
                override val tagSpotterSubtitleTextSize: TextUnit = subtitleSize
                override val tagSpotterImageSize: Dp = imageSize
            }
    }
}
