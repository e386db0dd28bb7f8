package com.altazo.common.compose.ui.utility.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.altazo.common.compose.ui.theme.DefaultThemeTemplate
import com.altazo.common.compose.ui.theme.DefaultThemeTemplateInternal
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.IThemeTemplateInternal

/**
 * The theme template of the app, provided by MainActivity (IThemeTemplate.createIThemeTemplate).
 * Without a provider (previews, tests) the default template is used.
 */
val LocalThemeTemplate: ProvidableCompositionLocal<IThemeTemplate> =
    staticCompositionLocalOf<IThemeTemplate> { DefaultThemeTemplate() }

/**
 * The internal template that the other templates read their defaults from: only the generic
 * template, built by IThemeTemplate.createGenericThemeTemplate.
 */
val LocalThemeTemplateInternal: ProvidableCompositionLocal<IThemeTemplateInternal> =
    staticCompositionLocalOf<IThemeTemplateInternal> { DefaultThemeTemplateInternal }
