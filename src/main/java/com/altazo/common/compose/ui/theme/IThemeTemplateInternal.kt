/*
 * Declares the internal template contract: a composable lambda producing a GenericsTemplate,
 * callable only during composition.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

interface IThemeTemplateInternal {
    val genericsTemplate: @Composable () -> GenericsTemplate
}
