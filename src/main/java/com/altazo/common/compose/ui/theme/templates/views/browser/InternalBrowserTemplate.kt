/*
 * Describes the internal browser background color; the composable factory returns an anonymous
 * implementation that keeps the given color or, by default, the theme's generic default
 * background.
 */
package com.altazo.common.compose.ui.theme.templates.views.browser

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface InternalBrowserTemplate {
    val internalBrowserBackgroundColor: Color
    companion object {
        @Composable
        fun generate(
            internalBrowserBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
        ): InternalBrowserTemplate = object : InternalBrowserTemplate {
            override val internalBrowserBackgroundColor: Color
                get() = internalBrowserBackgroundColor
        }
    }
}
