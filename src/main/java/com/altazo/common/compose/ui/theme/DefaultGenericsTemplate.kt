package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

/**
 * Reads IThemeTemplate.createGenericThemeTemplate at each call, so a factory the app sets there
 * is the one used.
 */
internal val defaultGenericsTemplate: @Composable () -> GenericsTemplate = {
    IThemeTemplate.createGenericThemeTemplate()
}
