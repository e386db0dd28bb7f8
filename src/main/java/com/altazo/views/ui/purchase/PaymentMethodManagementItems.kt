package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import com.altazo.views.R

/*
 * The rows of the payment method form (PaymentMethodManagementUI), in screen order: card number,
 * expiry/CCV/postal code, first and last name, address, city and state, default flag, save button.
 */

/**
 * The card number field; Next moves on to the expiry year.
 */
@Composable
internal fun LazyItemScope.PaymentMethodManagementItem1(
    modifier: Modifier,
    model: BasePaymentMethodManagementViewModel,
    creditCardNumberInput: FocusRequester,
    expYearInput: FocusRequester,
    focusManager: FocusManager
) {
    EditableSection(
        modifier = modifier,
        initialValue = model.editableCreditCardNumber,
        onValueChange = { model.onPaymentMethodValueChanged(creditCardNumber = it) },
        singleLine = true,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next,
        label = stringResource(id = R.string.credit_card_number_label),
        requester = creditCardNumberInput,
        focusOrder = { it.next = expYearInput },
        onNextFocus = { focusManager.moveFocus(FocusDirection.Next) },
        onDoneFocus = { focusManager.clearFocus() }
    )
}

@Composable
internal fun LazyItemScope.PaymentMethodManagementItem2(
    modifier: Modifier,
    gap: Dp,
    model: BasePaymentMethodManagementViewModel,
    creditCardNumberInput: FocusRequester,
    expYearInput: FocusRequester,
    expMonthInput: FocusRequester,
    ccvInput: FocusRequester,
    zipCodeInput: FocusRequester,
    firstNameInput: FocusRequester,
    focusManager: FocusManager
) {
    PaymentMethodManagementRow(
        rowModifier = modifier,
        spacerWidth = gap,
        viewModel = model,
        expYearInput = expYearInput,
        creditCardNumberInput = creditCardNumberInput,
        expMonthInput = expMonthInput,
        ccvInput = ccvInput,
        zipCodeInput = zipCodeInput,
        firstNameInput = firstNameInput,
        focusManager = focusManager
    )
}

@Composable
internal fun LazyItemScope.PaymentMethodManagementItem3(
    modifier: Modifier,
    model: BasePaymentMethodManagementViewModel,
    zipCodeInput: FocusRequester,
    firstNameInput: FocusRequester,
    lastNameInput: FocusRequester,
    gap: Dp,
    addressInput: FocusRequester,
    focusManager: FocusManager
) {
    with(PaymentMethodManagementNameRow(modifier, model, firstNameInput, zipCodeInput, lastNameInput, gap, addressInput, focusManager)) { Content() }
}

@Composable
internal fun LazyItemScope.PaymentMethodManagementItem4(
    modifier: Modifier,
    model: BasePaymentMethodManagementViewModel,
    lastNameInput: FocusRequester,
    addressInput: FocusRequester,
    cityInput: FocusRequester,
    focusManager: FocusManager
) {
    with(PaymentMethodManagementAddressRow(modifier, model, addressInput, lastNameInput, cityInput, focusManager)) { Content() }
}

@Composable
internal fun LazyItemScope.PaymentMethodManagementItem5(
    modifier: Modifier,
    model: BasePaymentMethodManagementViewModel,
    addressInput: FocusRequester,
    cityInput: FocusRequester,
    stateInput: FocusRequester,
    gap: Dp,
    focusManager: FocusManager
) {
    PaymentMethodManagementCityStateRow(modifier, model, cityInput, addressInput, stateInput, gap, focusManager).invoke(this)
}

@Composable
internal fun LazyItemScope.PaymentMethodManagementItem6(modifier: Modifier, model: BasePaymentMethodManagementViewModel) {
    PaymentMethodManagementDefaultRow(modifier, model).invoke(this)
}

@Composable
internal fun LazyItemScope.PaymentMethodManagementItem7(model: BasePaymentMethodManagementViewModel, context: Context) {
    PaymentMethodManagementItem(model, context).invoke(this)
}
