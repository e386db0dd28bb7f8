/*
 * Composable factory that returns TrailsListTemplate.generate() called with no arguments, leaving
 * every field to what generate supplies.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailsListTemplate

internal object TrailsListTemplateFactory : @Composable () -> TrailsListTemplate {
    @Composable
    override fun invoke(): TrailsListTemplate {
        return TrailsListTemplate.generate()
    }
}
