/*
 * Renders a single ThemedIconOutlineButton, labelled with its own type name, that shows the
 * outlined Recycling icon and ignores clicks.
 */
package com.altazo.views.ui.themed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Recycling
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal object ComposableSingletons_UtilButtonThemedKt_10 {
    @Composable
    operator fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // rememberVectorPainter keeps the same painter across recompositions, so the icon vector
        // is not rebuilt each time this runs.
        ThemedIconOutlineButton(
            modifier = Modifier,
            text = "ThemedIconOutlineButton",
            icon = rememberVectorPainter(image = Icons.Outlined.Recycling),
            onClick = {},
        )
    }
}
