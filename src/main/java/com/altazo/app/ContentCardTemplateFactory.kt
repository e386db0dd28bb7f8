/*
 * Singleton yielding a content card template that uses the Material theme's small shape, a 10 sp
 * title size and a visible divider.
 */
package com.altazo.app

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.altazo.common.compose.ui.theme.templates.contentcard.ContentCardTemplate

object ContentCardTemplateFactory : @Composable () -> ContentCardTemplate {
    @Composable
    override operator fun invoke(): ContentCardTemplate =
        ContentCardTemplate.generate(
            shape = MaterialTheme.shapes.small,
            titleFontSize = 10.sp,
            showDivider = true,
        )
}
