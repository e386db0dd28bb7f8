package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instance for the save button label.
@Suppress("UNCHECKED_CAST")
internal object PaymentMethodManagementSingletons {
    /**
     * A single shared instance, so every save button reuses the same label lambda and does not
     * allocate a new one.
     */
    val lambda1 = composableLambdaInstance(
        key = -382407371,
        tracked = false,
        block = @Composable fun RowScope.() { PaymentMethodManagementLambda1() }
    ) as Function3<RowScope, Composer, Int, Unit>
}
