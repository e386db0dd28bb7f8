/*
 * Supplies the edit-profile template from generate, with the gradient background option explicitly
 * turned off.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.profile.EditProfileTemplate

@Composable
fun createThemeEditProfileTemplate(): EditProfileTemplate {

    return EditProfileTemplate.generate(
        useGradientBackground = false
    )
}
