/*
 * Holds composable lambdas as fixed values that are created once and reused, and all but lambda6
 * draw nothing.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.AppCommonTheme3

object ComposableSingletonsPhoneEntry {

    internal val lambda1: @Composable (RowScope.() -> Unit) = {
    }

    internal val lambda2: @Composable (() -> Unit) = {
    }

    internal val lambda3: @Composable (() -> Unit) = {
    }

    internal val lambda4: @Composable (() -> Unit) = {
    }

    /**
     * Because lambda5 is empty, lambda6 applies AppCommonTheme3 around no visible content, so
     * giving lambda5 a body changes what the theme wraps.
     */
    internal val lambda5: (@Composable () -> Unit) = {
    }

    // Content of the onboarding background: wraps lambda5 in the common theme
    internal val lambda6: @Composable (BoxScope.() -> Unit) = {
        AppCommonTheme3(content = lambda5)
    }
}
