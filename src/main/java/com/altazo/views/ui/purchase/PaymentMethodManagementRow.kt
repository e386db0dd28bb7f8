/*
 * Renders one horizontal row of a credit-card form: a bold expiry label followed by four editable
 * fields for expiration year, expiration month, CCV and postal code. Every keystroke is passed to
 * the shared view model through onPaymentMethodValueChanged, and each field's error state is read
 * back from that model. A field shows as an error only once the model's showErrors flag is on and
 * its own error getter returns true. The focus requesters passed in tie these fields to the
 * card-number field before them and the first-name field after them.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.views.R

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item. The requesters
 * for the card-number and first-name fields are used only as focus links at the two ends of the
 * chain. The other four are attached to the fields built here.
 */
@Composable
internal fun LazyItemScope.PaymentMethodManagementRow(
    rowModifier: Modifier,
    spacerWidth: Dp,
    viewModel: BasePaymentMethodManagementViewModel,
    expYearInput: FocusRequester,
    creditCardNumberInput: FocusRequester,
    expMonthInput: FocusRequester,
    ccvInput: FocusRequester,
    zipCodeInput: FocusRequester,
    firstNameInput: FocusRequester,
    focusManager: FocusManager
) {
    // The row aligns children to the top, but the label overrides this to centre itself vertically
    // beside the taller input fields.
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.expires_shorthand),
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        // Uses the full spacer width. Only the gap between year and month is halved.
        Spacer(modifier = Modifier.width(spacerWidth))

        // The weights 4, 3, 4 and 6 (17 in total) share the width left after the label and
        // spacers. For example, the postal code gets 6/17 of that width and the month gets 3/17.
        EditableSection(
            Modifier
                .defaultMinSize(minWidth = 50.dp)
                .weight(4f),
            content = viewModel.editableCreditCardExpYear,
            onContentChange = { newText ->
                val expYear = newText.substring(0, newText.length.coerceAtMost(4))

                viewModel.onPaymentMethodValueChanged(creditCardExpYear = expYear)
            },
            isError = viewModel.showErrors && viewModel.getErrorCreditCardExpYear(),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
            hint = stringResource(id = R.string.credit_card_exp_year_label),
            focusRequester = expYearInput,
            focusProperties = {
                previous = creditCardNumberInput
                next = expMonthInput
            },
            onNextClick = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDoneClick = {
                focusManager.clearFocus()
            }
        )

        // This gap is half as wide as the others, so the year and month fields sit visually closer
        // together as one date.
        Spacer(modifier = Modifier.width(spacerWidth / 2))

        EditableSection(
            Modifier
                .defaultMinSize(minWidth = 50.dp)
                .weight(3f),
            content = viewModel.editableCreditCardExpMonth,
            onContentChange = { newText: String ->
                val expMonth = newText.substring(0, newText.length.coerceAtMost(2))

                viewModel.onPaymentMethodValueChanged(creditCardExpMonth = expMonth)
            },
            isError = viewModel.showErrors && viewModel.getErrorCreditCardExpMonth(),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
            hint = stringResource(id = R.string.credit_card_exp_month_label),
            focusRequester = expMonthInput,
            focusProperties = {
                previous = expYearInput
                next = ccvInput
            },
            onNextClick = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDoneClick = {
                focusManager.clearFocus()
            }
        )

        Spacer(modifier = Modifier.width(spacerWidth))

        // The text is stored untrimmed. The password transformation masks it on screen, and the
        // NumberPassword keyboard type asks for a numeric keypad.
        EditableSection(
            Modifier
                .defaultMinSize(minWidth = 50.dp)
                .weight(4f),
            content = viewModel.editableCreditCardCCV,
            onContentChange = { newText: String ->
                viewModel.onPaymentMethodValueChanged(creditCardCCV = newText)
            },
            isError = viewModel.showErrors && viewModel.getErrorCreditCardCCV(),
            visualTransformation = PasswordVisualTransformation(),
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next,
            hint = stringResource(id = R.string.credit_card_ccv_label),
            focusRequester = ccvInput,
            focusProperties = {
                previous = expMonthInput
                next = zipCodeInput
            },
            onNextClick = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDoneClick = {
                focusManager.clearFocus()
            }
        )

        Spacer(modifier = Modifier.width(spacerWidth))

        // This is the last field in the row, but its next link points to the first-name field, so
        // pressing Next continues the focus chain beyond this row.
        EditableSection(
            Modifier
                .defaultMinSize(minWidth = 50.dp)
                .weight(6f),
            content = viewModel.editablePostalCode,
            onContentChange = { newText: String ->
                viewModel.onPaymentMethodValueChanged(postalCode = newText)
            },
            isError = viewModel.showErrors && viewModel.getErrorPostalCode(),
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
            hint = stringResource(id = R.string.credit_card_zip_code_label),
            focusRequester = zipCodeInput,
            focusProperties = {
                previous = ccvInput
                next = firstNameInput
            },
            onNextClick = {
                focusManager.moveFocus(FocusDirection.Next)
            },
            onDoneClick = {
                focusManager.clearFocus()
            }
        )
    }
}
