/*
 * Renders a single ThemedFilledButton, labelled with its own type name, whose click does nothing.
 */
package com.altazo.views.ui.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposableSingletons_UtilButtonThemedKt_1 {
    @Composable
    operator fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // A bare Modifier adds no size, padding or other decoration.
        ThemedFilledButton(
            modifier = Modifier,
            text = "ThemedFilledButton",
            onClick = {},
        )
    }
}
