package com.altazo.common.compose.ui.utility.providers

/**
 * The same composition locals under their lower-case names.
 */
val localThemeTemplate = LocalThemeTemplate

val localThemeTemplateInternal = LocalThemeTemplateInternal
