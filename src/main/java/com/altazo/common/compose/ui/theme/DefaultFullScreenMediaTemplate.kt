/*
 * Yields the full-screen media template by calling FullScreenMediaTemplate.generate() each time
 * this composable lambda is invoked.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.fullscreen.FullScreenMediaTemplate

internal val defaultFullScreenMediaTemplate: @Composable () -> FullScreenMediaTemplate = {
    FullScreenMediaTemplate.generate()
}
