/*
 * Draws the welcome screen's verify button. Its label switches to resend once a code has been
 * requested, and its colours come from the welcome template.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.verifyButtonShape
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.R

internal class VerifyButtonContent(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: IWelcomeViewModel,
    private val context: Context
) {
    /**
     * Both labels trigger the same onClickVerify call, so whether a tap verifies or resends is
     * left to the view model.
     */
    @Composable
    operator fun invoke(codeRequested: Boolean) {
        // fillMaxHeight stretches the button to the height its parent allows. The 20 dp horizontal
        // and 19 dp vertical content padding sets the space around the label.
        GenericPillButtonWithText(
            modifier = Modifier.fillMaxHeight(),
            text = stringResource(if (codeRequested) R.string.resend_code else R.string.verify),
            gradientStart = viewTheme.verifyButtonBorderColor,
            containerColor = viewTheme.verifyButtonColor,
            contentColor = viewTheme.verifyButtonContentColor,
            textStyle = MaterialTheme.typography.labelLarge,
            shape = verifyButtonShape,
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 19.dp),
            onClick = { viewModel.onClickVerify(context) }
        )

    }
}
