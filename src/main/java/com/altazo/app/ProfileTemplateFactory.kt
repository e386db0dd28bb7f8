/*
 * Supplies the profile screen template as a composable function object returning
 * ProfileTemplate.generate() with its defaults.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.profile.ProfileTemplate

object ProfileTemplateFactory : @Composable () -> ProfileTemplate {
    @Composable
    override fun invoke(): ProfileTemplate {
        return ProfileTemplate.generate()
    }
}
