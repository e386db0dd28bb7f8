/*
 * Defines the shape for ad cards and a composable factory that returns it; the default reads the
 * generic card shape from the current theme template, so generate must run inside composition.
 */
package com.altazo.common.compose.ui.theme.templates.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface AdCardTemplate {

    val adCardShape: Shape

    companion object {
        @Composable
        fun generate(
            shape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericCardShape
        ): AdCardTemplate = object : AdCardTemplate {
            override val adCardShape: Shape = shape
        }
    }
}
