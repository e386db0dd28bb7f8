/*
 * Renders a single ThemedNoOutlineButton, labelled with its own type name, whose click does
 * nothing.
 */
package com.altazo.views.ui.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposableSingletons_UtilButtonThemedKt_4 {
    @Composable
    operator fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // The empty onClick means tapping the button has no effect.
        ThemedNoOutlineButton(
            modifier = Modifier,
            text = "ThemedNoOutlineButton",
            onClick = {},
        )
    }
}
