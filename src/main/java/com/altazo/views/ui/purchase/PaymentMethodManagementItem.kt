/*
 * Draws a centered Save button as a lazy list item, enabled by the view model's saveButtonEnabled
 * flag. A click passes the stored Context to viewModel.onClickSave. The class is called like a
 * function through operator invoke, and takes its colors from LocalThemeTemplate and its border
 * from the Material color scheme.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Keeps the view model and the Context that click handling needs, so callers supply only the lazy
 * item scope.
 */
class PaymentMethodManagementItem(
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val context : Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom) {
            // Read each time the row composes, so the button shows the flag's value at that
            // moment.
            val isSaveEnabled: Boolean = viewModel.saveButtonEnabled
            // Passed by position as OutlinedButton's modifier, giving the button its own spacing
            // apart from the row's top padding.
            val mod = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
            val colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonInvertedTextColors()

            val border = BorderStroke(1.5.dp, MaterialTheme.colorScheme.inverseSurface)
            OutlinedButton(onClick = {
                viewModel.onClickSave(context)
            },
                mod,
                enabled = isSaveEnabled,
                colors = colors,
                border = border,
            ) {
                Text(text = "Save",
                    textAlign = TextAlign.Center)
            }
        }
    }
}
