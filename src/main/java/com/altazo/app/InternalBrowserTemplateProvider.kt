/*
 * Builds the internal browser template with no overrides, so every setting comes from the
 * generator's defaults.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.browser.InternalBrowserTemplate

@Composable
private fun rememberInternalBrowserTemplate(): InternalBrowserTemplate {
    return InternalBrowserTemplate.generate()
}
