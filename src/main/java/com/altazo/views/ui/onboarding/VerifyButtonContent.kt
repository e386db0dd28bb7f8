package com.altazo.views.ui.onboarding

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.verifyButtonShape

/**
 * Verify button whose label, color and enabled state all derive from the index.
 */
private class VerifyButtonContent(
    private val viewModel: IEmailAndPhoneEntryViewModel,
    private val context: Context,
) : @Composable (Int) -> Unit {

    @Composable
    override fun invoke(index: Int) {
        val text: String =
            when (index) {
                // Indices 0 and 1 both read "Verify"; every other index, including negatives,
                // reads "Resend".
                0, 1 -> "Verify"
                else -> "Resend"
            }
        // Index 0 uses the surface variant fill, matching the disabled state set below, so the
        // inactive button looks muted.
        val containerColor = if (index == 0) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.secondaryContainer
        // With border false, the border color and width are passed but should not be drawn. Every
        // enabled index calls requestSmsCode, so the same handler serves both first sends and
        // resends.
        GenericPillButtonWithText(
            text = text,
            border = false,
            borderColor = MaterialTheme.colorScheme.secondaryContainer,
            borderWidth = 1.dp,
            fontColor = MaterialTheme.colorScheme.onSecondaryContainer,
            containerColor = containerColor,
            shape = verifyButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            enabled = index != 0,
            onClick = { viewModel.requestSmsCode(context) },
            textPadding = PaddingValues(horizontal = 20.dp, vertical = 19.dp),
            modifier = Modifier.fillMaxHeight().padding(0.dp),
        )
    }
}
