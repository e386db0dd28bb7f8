/*
 * Renders the first-name and last-name inputs of the payment-method form side by side in one row.
 * Each field is bound to its view-model value and sends edits back through
 * onPaymentMethodValueChanged with the matching named argument. Focus properties link the fields
 * in the order zip code, first name, last name, address, so the keyboard's Next action walks that
 * order across rows that share these FocusRequester instances.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.altazo.views.R

/**
 * spacerWidth sets the gap between the two fields. Each FocusRequester must be the same instance
 * attached to the matching field in the other rows for the previous and next links to reach it.
 */
class PaymentMethodManagementNameRow(
    private val rowModifier: Modifier,
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val firstNameInput: FocusRequester,
    private val zipCodeInput: FocusRequester,
    private val lastNameInput: FocusRequester,
    private val spacerWidth: Dp,
    private val addressInput: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    fun LazyItemScope.Content() {

        // --- Row: First Name + Last Name ---
        Row(
            rowModifier,
            verticalAlignment = Alignment.Top
        ) {
            // Both fields use weight(1f), so they split the width left after the spacer equally.
            // For example, a 300dp row with an 8dp spacer gives each field 146dp.
            EditableSection(
                modifier = Modifier.weight(1f),
                fieldValue = viewModel.editableFirstName,
                onValueChange = { viewModel.onPaymentMethodValueChanged(firstName = it) },
                isError = viewModel.showErrors && viewModel.getErrorFirstName(),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                headerText = stringResource(R.string.credit_card_first_name_label),
                focusRequester = firstNameInput,
                focusProperties = remember(zipCodeInput, lastNameInput) {
                    {
                        // Previous from first name goes back to zip code, which lives in a
                        // different row.
                        previous = zipCodeInput
                        next = lastNameInput
                    }
                },
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() }
            )

            Spacer(Modifier.width(spacerWidth))

            EditableSection(
                modifier = Modifier.weight(1f),
                fieldValue = viewModel.editableLastName,
                onValueChange = { viewModel.onPaymentMethodValueChanged(lastName = it) },
                isError = viewModel.showErrors && viewModel.getErrorLastName(),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                headerText = stringResource(R.string.credit_card_last_name_label),
                focusRequester = lastNameInput,
                focusProperties = remember(firstNameInput, addressInput) {
                    {
                        // Next from last name jumps to the address field, and the address row then
                        // carries the chain on to city.
                        previous = firstNameInput
                        next = addressInput
                    }
                },
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() }
            )
        }
    }
}
