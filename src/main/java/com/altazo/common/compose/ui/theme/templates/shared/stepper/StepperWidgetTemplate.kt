package com.altazo.common.compose.ui.theme.templates.shared.stepper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.theme.isDarkTheme

/**
 * Colors for a stepper widget. Build instances through generate so the defaults follow the current
 * light or dark theme.
 */
interface StepperWidgetTemplate {
    val containerColor: Color
    val contentColor: Color

    companion object {
        @Composable
        fun generate(
            containerColor: Color = if (isDarkTheme()) {
                // In dark theme the same grey is used at alpha 0x5A, about 35% opacity, so the
                // background shows through.
                Color(0x5ADEDEE1)
            } else {
                Color(0xFFDEDEE1)
            },
            // Dark on the light grey, and light on the see-through grey in dark theme, so the
            // buttons' pictures and words read.
            contentColor: Color = if (isDarkTheme()) Color.White else Color(0xFF3C3C43)
        ): StepperWidgetTemplate = object : StepperWidgetTemplate {
            override val containerColor: Color = containerColor
            override val contentColor: Color = contentColor
        }
    }
}
