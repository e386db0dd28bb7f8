/*
 * Puts the shared lambda_7 content inside a transparent Surface, so that content draws with the
 * theme template's generic text color.
 */
package com.altazo.views.ui.themed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object ComposableSingletons_UtilButtonThemedKt_9 {
    @Composable
    operator fun invoke(composer: Composer?, p1: Int) {
        // Only contentColor carries theming here, because the transparent fill adds no background
        // color of its own.
        Surface(
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate.invoke().text,
            content = ComposableSingletons_UtilButtonThemedKt.lambda_7,
        )
    }
}
