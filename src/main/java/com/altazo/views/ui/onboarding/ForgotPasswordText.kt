/*
 * Draws the localized forgot-password string in the theme's forgotPasswordTextColor;
 * ForgotPasswordRow calls it from its button content, passing that button's RowScope.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.R

internal class ForgotPasswordText(
    private val viewTheme: WelcomeTemplate
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = stringResource(id = R.string.forgot_password),
            color = viewTheme.forgotPasswordTextColor
        )
    }
}
