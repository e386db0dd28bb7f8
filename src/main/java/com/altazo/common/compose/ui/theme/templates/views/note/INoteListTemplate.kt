/*
 * Defines the colors, text sizes and dimensions of a note list, and provides a composable factory
 * that builds them. Any value the caller leaves out is taken from the current composition. Text
 * colors come from the theme template local, text sizes from Material typography, surfaces default
 * to transparent and the remaining sizes to fixed dp.
 */
package com.altazo.common.compose.ui.theme.templates.views.note

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface INoteListTemplate {
    val notesContentSurfaceColor : Color
    val noteItemSurfaceColor : Color
    val noteItemTitleColor : Color
    val noteItemDescriptionColor : Color
    val noteItemTitleSize : TextUnit
    val noteItemDescriptionSize : TextUnit
    val noteItemImageRound : Dp
    val noteItemHeight : Dp

    companion object{
        /**
         * Must run inside composition because its defaults read composition values. The first two
         * parameters are in the reverse order of the interface properties, so pass them by name.
         */
        @Composable
        fun generate(
            noteItemSurfaceColor : Color = Color.Transparent,
            notesContentSurfaceColor : Color = Color.Transparent,
            noteItemTitleColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            noteItemDescriptionColor : Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            noteItemTitleSize : TextUnit = MaterialTheme.typography.labelLarge.fontSize,
            noteItemDescriptionSize : TextUnit = MaterialTheme.typography.labelMedium.fontSize,
            noteItemImageRound : Dp = 8.dp,
            noteItemHeight : Dp = 60.dp
        ): INoteListTemplate {
            // Each property is set once when this object is built, so it won't follow later theme
            // changes unless generate runs again.
            return object : INoteListTemplate {
                override val noteItemSurfaceColor: Color = noteItemSurfaceColor
                override val notesContentSurfaceColor: Color = notesContentSurfaceColor
                override val noteItemTitleColor: Color = noteItemTitleColor
                override val noteItemDescriptionColor: Color = noteItemDescriptionColor
                override val noteItemTitleSize: TextUnit = noteItemTitleSize
                override val noteItemDescriptionSize: TextUnit = noteItemDescriptionSize
                override val noteItemImageRound: Dp = noteItemImageRound
                override val noteItemHeight: Dp = noteItemHeight
            }
        }
    }
}
