/*
 * Draws the sign-in step's next button as a composable function object that takes an index. Its
 * label, fill and click behaviour are all read from the email and phone view model on each call.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private class LogInButtonContent(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context,
) : @Composable (Int) -> Unit {

    @Composable
    override fun invoke(index: Int) {
        val text = viewModel.nextButtonText(index)
        // A disabled button is still drawn, with a transparent fill, and its taps are ignored.
        // When enabled, a tap passes the stored context and the view model's onSignedIn to
        // onClickNext.
        GenericPillButtonWithText(
            modifier = Modifier,
            text = text,
            borderColor = MaterialTheme.colorScheme.outline,
            containerColor = if (viewModel.isNextButtonEnabled) LocalThemeTemplate.current.genericsTemplate().primaryButton else Color.Transparent,
            fontColor = MaterialTheme.colorScheme.onPrimary,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = { if (viewModel.isNextButtonEnabled) viewModel.onClickNext(context, viewModel.onSignedIn) },
        )
    }
}
