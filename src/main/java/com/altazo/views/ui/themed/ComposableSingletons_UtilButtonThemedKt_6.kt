/*
 * Renders a single ThemedOutlineButton with its own type name as the label and a click handler
 * that does nothing.
 */
package com.altazo.views.ui.themed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposableSingletons_UtilButtonThemedKt_6 {
    @Composable
    operator fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // isSelected is not passed, so the function's default applies.
        ThemedOutlineButton(
            modifier = Modifier,
            text = "ThemedOutlineButton",
            onClick = {},
        )
    }
}
