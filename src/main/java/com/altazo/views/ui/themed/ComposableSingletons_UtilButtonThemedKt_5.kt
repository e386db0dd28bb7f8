/*
 * Places the shared lambda_3 content in a transparent Surface whose content color is Material's
 * onPrimary, not the theme template's text color.
 */
package com.altazo.views.ui.themed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons_UtilButtonThemedKt_5 {
    @Composable
    operator fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // onPrimary is the Material color for content drawn on the primary color.
        Surface(
            color = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            content = ComposableSingletons_UtilButtonThemedKt.lambda_3,
        )
    }
}
