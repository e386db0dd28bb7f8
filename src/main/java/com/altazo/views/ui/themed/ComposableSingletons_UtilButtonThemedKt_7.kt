/*
 * Hosts the shared lambda_5 content in a transparent Surface that supplies the theme template's
 * generic text color as the inherited content color.
 */
package com.altazo.views.ui.themed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object ComposableSingletons_UtilButtonThemedKt_7 {
    @Composable
    operator fun invoke(composer: Composer?, p1: Int) {
        // LocalThemeTemplate.current must be read inside composition, which is why the lookup sits
        // in this composable.
        Surface(
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate.invoke().text,
            content = ComposableSingletons_UtilButtonThemedKt.lambda_5,
        )
    }
}
