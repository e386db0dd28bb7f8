/*
 * Describes the pull-to-refresh colors and a scale flag as a read-only template. It is built by
 * the composable generate, whose color defaults come from the current theme's generic
 * primaryButton and text colors.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface PullRefreshTemplate {
    val backgroundColor: Color
    val contentColor: Color
    val scale: Boolean

    companion object {
        /** Generate a pull to refresh template using default [Theme] */
        @Composable
        fun generate(
            backgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            contentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            scale: Boolean = false,
        ): PullRefreshTemplate {
            // Values are fixed at call time, and scale defaults to false. Defaulted colors are
            // read from the theme during composition.
            return object : PullRefreshTemplate {
                override val backgroundColor: Color = backgroundColor
                override val contentColor: Color = contentColor
                override val scale: Boolean = scale
            }
        }
    }
}
