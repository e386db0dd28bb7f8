/*
 * Holds the sizes, colors and shape for a page indicator as a read-only template. The composable
 * generate fills in any color that is left out from the current theme template's generic colors,
 * and it returns an immutable anonymous implementation.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface PageIndicatorTemplate {
    val viewHeight:Dp
    val unselectedColor: Color
    val selectedColor: Color
    val indicatorShape:Shape
    val indicatorSpacing:Dp
    val indicatorHeight:Dp
    val indicatorWidth:Dp

    /**
     * generate must run inside a composition because its color defaults read
     * LocalThemeTemplateInternal.current. With no arguments, the unselected color is the generics
     * text color and the selected color is primaryButton.
     */
    companion object {
        /** Generate a page indicator template using a default [Theme] */
        @Composable
        fun generate(
            viewHeight:Dp = 45.dp,
            unselectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            selectedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton ,
            indicatorShape:Shape = CircleShape,
            indicatorSpacing:Dp = 8.dp,
            indicatorHeight:Dp = 10.dp,
            indicatorWidth: Dp = 10.dp
        ): PageIndicatorTemplate {
            // Each property is set once from its argument, so a later theme change does not update
            // an instance already returned; call generate again to pick up the new theme.
            return object : PageIndicatorTemplate {
                override val viewHeight: Dp = viewHeight
                override val unselectedColor: Color = unselectedColor
                override val selectedColor: Color = selectedColor
                override val indicatorShape: Shape = indicatorShape
                override val indicatorSpacing: Dp = indicatorSpacing
                override val indicatorHeight: Dp = indicatorHeight
                override val indicatorWidth: Dp = indicatorWidth
            }
        }
    }
}
