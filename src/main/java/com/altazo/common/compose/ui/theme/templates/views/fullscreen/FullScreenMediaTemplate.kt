/*
 * Bundles two colors for a full-screen media view: generate resolves its defaults from the theme
 * template supplied by LocalThemeTemplateInternal, and the returned object's getters hand back
 * those captured values.
 */
package com.altazo.common.compose.ui.theme.templates.views.fullscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface FullScreenMediaTemplate {
    val backgroundColor: Color
    val iconsContentColor: Color

    companion object {
        /**
         * Defaults are evaluated on each call, so a theme change reaches the template only when
         * generate runs again.
         */
        @Composable
        fun generate(
                backgroundColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceColor ,
                iconsContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text
        ): FullScreenMediaTemplate = object : FullScreenMediaTemplate {
            override val backgroundColor: Color
                get() = backgroundColorValue
            override val iconsContentColor: Color
                get() = iconsContentColorValue
        }
    }
}
