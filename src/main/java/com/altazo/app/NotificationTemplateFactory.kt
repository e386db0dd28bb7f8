/*
 * Composable factory that returns NotificationTemplate.generate() called with no arguments,
 * leaving every setting to generate itself.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.altazo.common.compose.ui.theme.templates.views.notifications.NotificationTemplate

internal object NotificationTemplateFactory : @Composable () -> NotificationTemplate {
    @Composable
    override fun invoke(): NotificationTemplate {
        return NotificationTemplate.generate()
    }
}
