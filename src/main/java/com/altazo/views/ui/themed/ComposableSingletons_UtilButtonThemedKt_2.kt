/*
 * Draws a transparent Surface that passes the theme template's generic text color down to its
 * children, then renders the shared lambda_9 content inside it.
 */
package com.altazo.views.ui.themed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object ComposableSingletons_UtilButtonThemedKt_2 {
    @Composable
    operator fun invoke(composer: Composer?, p1: Int) {
        // Color.Transparent leaves the parent's background visible behind the content.
        Surface(
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate.invoke().text,
            content = ComposableSingletons_UtilButtonThemedKt.lambda_9,
        )
    }
}
