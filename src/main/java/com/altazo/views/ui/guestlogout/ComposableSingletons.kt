/*
 * Keeps the guest logout screen's composable lambdas as shared singletons, so lambda_2 reuses the
 * single lambda_1 instance each time it runs.
 */
package com.altazo.views.ui.guestlogout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.AppCommonTheme3

internal object ComposableSingletons {
    internal object GuestLogoutViewLambdas {
        /**
         * Shows GuestLogoutContent with Placeholder, and lambda_2 passes it as the themed content.
         */
        internal val lambda_1: @Composable (() -> Unit) = { GuestLogoutContent(Placeholder) }

        // Content for MainFullScreenImageBackground: the themed guest logout screen
        internal val lambda_2: @Composable (BoxScope.() -> Unit) = { AppCommonTheme3(false, false, lambda_1) }
    }
}
