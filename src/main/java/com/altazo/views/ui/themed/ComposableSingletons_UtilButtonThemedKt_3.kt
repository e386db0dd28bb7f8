/*
 * Wraps the shared lambda_1 content in a transparent Surface, so the content inherits the text
 * color from the current theme template's generics.
 */
package com.altazo.views.ui.themed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object ComposableSingletons_UtilButtonThemedKt_3 {
    @Composable
    operator fun invoke(composer: Composer?, p1: Int) {
        // genericsTemplate is invoked on every composition, so the text color follows whatever
        // template is currently provided.
        Surface(
            color = Color.Transparent,
            contentColor = LocalThemeTemplate.current.genericsTemplate.invoke().text,
            content = ComposableSingletons_UtilButtonThemedKt.lambda_1,
        )
    }
}
