/*
 * Supplies the default internal template, whose composable lambda calls
 * IThemeTemplate.createGenericThemeTemplate each time it is invoked.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.GenericsTemplate

object DefaultThemeTemplateInternal : IThemeTemplateInternal {
    override val genericsTemplate: @Composable () -> GenericsTemplate = {
        IThemeTemplate.createGenericThemeTemplate()
    }
}
