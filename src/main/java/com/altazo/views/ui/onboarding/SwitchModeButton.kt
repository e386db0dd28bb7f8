/*
 * Renders the pill button that flips the welcome screen between log-in and sign-up. The label
 * joins a prompt and an action with one space: when isLogin is true it is the dont_have_an_account
 * string followed by sign_up, otherwise already_have_an_account followed by log_in. Colors come
 * from the theme, and text style and shape come from MaterialTheme.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome.WelcomeTemplate
import com.altazo.views.R

internal class SwitchModeButton(
    private val viewTheme: WelcomeTemplate,
    private val viewModel: IWelcomeViewModel
) {
    @Composable
    operator fun invoke(
        isLogin: Boolean
    ) {
        // onClickSwitch() is called during composition, and the lambda it returns becomes the
        // click handler.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = String.format(
                "%s %s",
                stringResource(id = if (isLogin) R.string.dont_have_an_account else R.string.already_have_an_account),
                stringResource(id = if (isLogin) R.string.sign_up else R.string.log_in)
            ),
            borderColor = viewTheme.switchModeButtonBorderColor,
            containerColor = viewTheme.switchModeButtonColor,
            contentColor = viewTheme.switchModeButtonContentColor,
            textStyle = MaterialTheme.typography.labelLarge,
            shape = MaterialTheme.shapes.medium,
            onClick = viewModel.onClickSwitch()
        )
    }
}
