/*
 * Crossfades the verify area whenever the phone entry view model's codeRequested value changes,
 * filling the available height.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate

internal class VerifyCrossfade(
    private val viewModel: IWelcomeViewModel,
    private val viewTheme: WelcomeTemplate,
    private val context: Context
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Crossfade passes each state it is drawing to content, so during a transition the old and
        // new values each build their own VerifyButtonContent with that value.
        Crossfade(
            targetState = viewModel.phoneEntryViewModel.codeRequested,
            modifier = Modifier.fillMaxHeight(),
            label = "Verify/Resend Button",
            content = { codeRequested -> VerifyButtonContent(viewTheme, viewModel, context)(codeRequested) }

        )

    }
}
