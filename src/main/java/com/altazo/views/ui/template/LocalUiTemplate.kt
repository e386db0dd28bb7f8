/*
 * Gives composables the UI template, defaulting to IUiTemplate's factory.
 */
package com.altazo.views.ui.template

import androidx.compose.runtime.staticCompositionLocalOf

val LocalUiTemplate = staticCompositionLocalOf { IUiTemplate.createIUiTemplate() }
