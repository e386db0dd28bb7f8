/*
 * Builds a draggable-card color template; its surface color defaults to the generic surface color
 * of the current theme template, read once when generate runs.
 */
package com.altazo.common.compose.ui.theme.templates.common.draggablecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface DraggableCardTemplate {
    val draggableCardSurfaceColor: Color

    companion object {
        /**
         * Composable because the default reads a composition local.
         */
        @Composable
        fun generate(
            draggableCardSurfaceColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor,
        ) = object : DraggableCardTemplate {
            override val draggableCardSurfaceColor = draggableCardSurfaceColor
        }
    }
}
