/*
 * Composable lambda that builds the trails list template through TrailsListTemplate.generate() on
 * each invocation.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailsListTemplate

internal val defaultTrailsListTemplate: @Composable () -> TrailsListTemplate = {
    TrailsListTemplate.generate()
}
