/*
 * Holds two icon lambdas, a minus and a plus from the default Material icon set, for use as button
 * content.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletonsIncrementDecrementButtonsKt` {

    /**
     * A null content description marks the icon as decorative to accessibility services.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Default.Remove, null)
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(Icons.Default.Add, null)
    }
}
