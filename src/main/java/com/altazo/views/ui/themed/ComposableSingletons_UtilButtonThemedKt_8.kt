/*
 * Renders a ThemedOutlineButton labelled with its own type name, explicitly unselected, with a
 * click handler that does nothing.
 */
package com.altazo.views.ui.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposableSingletons_UtilButtonThemedKt_8 {
    @Composable
    operator fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // isSelected = false fixes the unselected look, whatever the default is.
        ThemedOutlineButton(
            modifier = Modifier,
            isSelected = false,
            text = "ThemedOutlineButton",
            onClick = {},
        )
    }
}
