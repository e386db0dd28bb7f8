/*
 * Shows a full-width row, centered horizontally and aligned to the top, with one text button that
 * starts the forgot-password flow for the email address held by the email entry view model. The
 * button's label comes from ForgotPasswordText, built with the same theme. The Context stored at
 * construction is passed to the reset action on each click.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class ForgotPasswordRow(
    private val viewModel: IWelcomeViewModel,
    private val context: Context,
    private val viewTheme: WelcomeTemplate
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The click handler reads emailAddress itself, so the reset uses the address held at
            // click time rather than at composition. forgotPassword returns a function, which is
            // then called with the stored Context.
            TextButton(
                onClick = {
                    viewModel.emailEntryViewModel.forgotPassword(viewModel.emailEntryViewModel.emailAddress).invoke(
                        context
                    )
                },
                modifier = Modifier,
                content = { ForgotPasswordText(viewTheme)(this) }
            )
        }
    }
}
