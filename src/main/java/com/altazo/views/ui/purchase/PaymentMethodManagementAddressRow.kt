/*
 * Renders the address input of the payment-method form as one full-width row. It reads the text
 * from the view model and writes edits back through onPaymentMethodValueChanged. The field sits in
 * a focus chain between the last-name and city inputs, and the parent passes in the focus
 * requesters and focus manager so it can share them with neighbouring rows.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.altazo.views.R

/**
 * Holds only constructor-supplied values. Content is an extension on LazyItemScope, so it must be
 * called from inside a lazy list item.
 */
class PaymentMethodManagementAddressRow(
    private val rowModifier: Modifier,
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val addressInput: FocusRequester,
    private val lastNameInput: FocusRequester,
    private val cityInput: FocusRequester,
    private val focusManager: FocusManager
) {
    @Composable
    fun LazyItemScope.Content() {
        // --- Row: Address ---
        Row(
            rowModifier,
            verticalAlignment = Alignment.Top
        ) {
            EditableSection(
                modifier = Modifier.fillMaxWidth(),
                fieldValue = viewModel.editableAddress,
                onValueChange = { viewModel.onPaymentMethodValueChanged(address = it) },
                isError = viewModel.showErrors && viewModel.getErrorAddress(),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                headerText = stringResource(R.string.credit_card_address_label),
                focusRequester = addressInput,
                focusProperties = remember(lastNameInput, cityInput) {
                    {
                        // The block is keyed on both requesters, so it is rebuilt only if either
                        // one changes. It makes moveFocus(Next) land on the city field and
                        // Previous land on last name.
                        previous = lastNameInput
                        next = cityInput
                    }
                },
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onDone = { focusManager.clearFocus() }
            )
        }
    }
}
