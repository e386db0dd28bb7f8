/*
 * Supplies the event-row template from generate, passing two positional flags, both set to true.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.contentcard.EventRowTemplate

@Composable
fun createThemeEventRowTemplate(): EventRowTemplate {
    return EventRowTemplate.generate(
        true,
        true
    )
}
