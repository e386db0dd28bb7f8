/*
 * Provides one fixed, empty row-scoped composable that can be passed as blank content.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsWelcome {

    internal val lambda1: @Composable (RowScope.() -> Unit) = {
    }
}
