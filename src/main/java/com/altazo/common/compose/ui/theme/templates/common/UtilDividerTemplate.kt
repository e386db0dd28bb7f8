package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Thickness and colour of the plain dividers between list sections.
 */
interface UtilDividerTemplate {
    val thickness: Dp
    val color: Color

    companion object {
        @Composable
        fun generate(
            thickness: Dp = 1.dp,
            color: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericDividerColor,
        ): UtilDividerTemplate = object : UtilDividerTemplate {
            override val thickness: Dp = thickness
            override val color: Color = color
        }
    }
}
