/*
 * Renders the sign-up Next pill button as a callable composable, taking its label from the view
 * model for the given step. The view model's enabled flag picks the fill colour and also gates the
 * click.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class SignUpNextButtonContent(private val viewModel: IEmailAndPhoneEntryViewModel, private val context: Context) {
    @Composable
    operator fun invoke(it: Int) {
        GenericPillButtonWithText(
            modifier = Modifier,
            text = viewModel.nextButtonText(it),
            gradientStart = MaterialTheme.colorScheme.outline,
            containerColor = if (viewModel.isNextButtonEnabled) LocalThemeTemplate.current.genericsTemplate().primaryButton else Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = {
                if(viewModel.isNextButtonEnabled) {
                    // The click handler checks the flag again. It passes the view model's own
                    // onSignedIn back to onClickNext with the held Context.
                    viewModel.onClickNext(context, viewModel.onSignedIn)
                }
            }
        )
    }

}
