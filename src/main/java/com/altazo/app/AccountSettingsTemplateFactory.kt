/*
 * Supplies the account settings screen template as a composable function object that returns
 * AccountSettingsTemplate.generate() with its defaults.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.settings.AccountSettingsTemplate

object AccountSettingsTemplateFactory : @Composable () -> AccountSettingsTemplate {
    @Composable
    override fun invoke(): AccountSettingsTemplate {
        return AccountSettingsTemplate.generate()
    }
}
