/*
 * Composable lambda that produces the main app bar template through MainAppBarTemplate.generate()
 * when invoked.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.mainappbar.MainAppBarTemplate

internal val defaultMainAppBarTemplate: @Composable () -> MainAppBarTemplate = {
    MainAppBarTemplate.generate()
}
