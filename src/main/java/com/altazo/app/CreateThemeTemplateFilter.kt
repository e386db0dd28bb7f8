/*
 * Renders the shared filter template by calling its generator with no arguments.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.filter.FilterTemplate

object CreateThemeTemplateFilter {
    @Composable
    operator fun invoke() = FilterTemplate.generate()
}
