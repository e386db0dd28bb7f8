/*
 * Holds a single sample toggle row listing three option labels.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletonsItemToggleRowWidgetKt` {

    /**
     * Passes "Option 3", which matches the last listed label, and an empty trailing lambda, so the
     * callback does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        SingleItemToggleRowWidget(
            Modifier.fillMaxSize(),
            listOf("Option 1", "Option 2", "Option 3"),
            "Option 3"
        ) { }
    }
}
