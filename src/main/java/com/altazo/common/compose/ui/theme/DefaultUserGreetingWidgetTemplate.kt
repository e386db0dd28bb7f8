/*
 * Produces the user greeting widget template by calling UserGreetingWidgetTemplate.generate()
 * inside a composable lambda, which must be invoked from composable code.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.usergreeting.UserGreetingWidgetTemplate

internal val defaultUserGreetingWidgetTemplate: @Composable () -> UserGreetingWidgetTemplate = {
    UserGreetingWidgetTemplate.generate()
}
