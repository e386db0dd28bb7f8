package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

/**
 * The cast throws ClassCastException if the generic factory returns another type.
 */
internal val defaultGenericsTemplate: @Composable () -> GenericsTemplate = {
    IThemeTemplate.createGenericThemeTemplate() as GenericsTemplate
}
