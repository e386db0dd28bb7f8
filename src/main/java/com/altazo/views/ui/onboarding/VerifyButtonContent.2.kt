package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Uses the same enable check and onClickNext call as SignUpNextButtonContent, but with a fixed
 * verify label and the theme's text colour. The index parameter is not read.
 */
class VerifyButtonContent(private val viewModel: IEmailAndPhoneEntryViewModel, private val context: Context) {
    @Composable
    operator fun invoke(index: Int) {
        GenericPillButtonWithText(
            modifier = Modifier,
            text = stringResource(id = R.string.verify),
            borderColor = MaterialTheme.colorScheme.outline,
            buttonColor = if (viewModel.isNextButtonEnabled) LocalThemeTemplate.current.genericsTemplate().primaryButton else Color.Transparent,
            textColor = LocalThemeTemplate.current.genericsTemplate().text,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            onClick = {
                if(viewModel.isNextButtonEnabled) {
                    // Clicks are dropped unless isNextButtonEnabled is true. The transparent fill
                    // is the only visible sign of the disabled state.
                    viewModel.onClickNext(context, viewModel.onSignedIn)
                }
            }
        )
    }

}
