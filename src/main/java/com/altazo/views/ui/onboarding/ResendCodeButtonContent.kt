/*
 * Renders, as a callable composable, the pill button beside a code field, with its label and
 * enabled state set by the integer step passed at call time. Whichever label it shows, a click
 * asks the view model to resend the code using the Context captured at construction.
 */
package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.verifyButtonShape

class ResendCodeButtonContent(private val viewModel: IEmailAndPhoneEntryViewModel, private val context: Context) {
    @Composable
    operator fun invoke(index: Int) {
        GenericPillButtonWithText(
            modifier = Modifier
                .fillMaxHeight()
                .padding(0.dp),
            text = when(index) {
                // Steps 0 and 1 both read Verify, but step 0 also disables the button below, so
                // step 1 gives an enabled Verify and step 2 an enabled Resend.
                1, 0 -> "Verify"
                else -> "Resend"
            },
            containerColor = MaterialTheme.colorScheme.inversePrimary,
            gradientStart = MaterialTheme.colorScheme.inversePrimary,
            strokeWidth = 1.dp,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            shape = verifyButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 19.dp),
            enabled = index != 0,
            onClick = {
                viewModel.requestResendCode(context)
            }
        )
    }

}
