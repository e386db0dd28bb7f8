/*
 * Lays out the city and state inputs of a payment-method address form side by side as one
 * lazy-list row. The class holds the shared view model, focus requesters and focus manager, and
 * invoke draws the row from them. Edits flow back through viewModel.onPaymentMethodValueChanged,
 * naming only the field that changed. Focus order is wired by hand: city points back to the
 * address field and forward to state, and state points back to city.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Arrangement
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
 * Instances keep no state of their own, because every value shown is read from the view model, so
 * one instance can be invoked on every recomposition.
 */
class PaymentMethodManagementCityStateRow(
    private val rowModifier: Modifier,
    private val viewModel: BasePaymentMethodManagementViewModel,
    private val cityInput: FocusRequester,
    private val addressInput: FocusRequester,
    private val stateInput: FocusRequester,
    private val spacerWidth: Dp,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weights 1f and 0.25f split the width left after the spacer 4:1, so with 250dp free
            // the city field gets 200dp and the state field 50dp. The error flag shows only once
            // showErrors is set, even if getErrorCity already reports a problem.
            EditableSection(
                Modifier.weight(1f),
                viewModel.editableCity,
                { viewModel.onPaymentMethodValueChanged(city = it) },
                isError = viewModel.showErrors && viewModel.getErrorCity(),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                label = stringResource(id = R.string.credit_card_city_label),
                focusRequester = cityInput,
                focusProps = remember(addressInput, stateInput) {
                    {
                        // Keying remember on the requesters keeps the same lambda across
                        // recompositions and rebuilds it only if one of them changes.
                        with(it) {
                            previous = addressInput
                            // Pointing next at stateInput makes the Next IME action from city land
                            // on the state field.
                            next = stateInput
                        }
                    }
                },
                onAction = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                clearFocusAction = {
                    focusManager.clearFocus()
                },
            )
            Spacer(Modifier.width(spacerWidth))
            // The state field sets only previous, so its next target comes from default focus
            // ordering, which is where moveFocus(FocusDirection.Next) in onAction sends it.
            EditableSection(
                Modifier.weight(0.25f),
                viewModel.editableState,
                { viewModel.onPaymentMethodValueChanged(state = it) },
                isError = viewModel.showErrors && viewModel.getErrorState(),
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                label = stringResource(id = R.string.credit_card_state_label),
                focusRequester = stateInput,
                focusProps = remember(cityInput) {
                    {
                        with(it) {
                            previous = cityInput
                        }
                    }
                },
                onAction = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                clearFocusAction = {
                    focusManager.clearFocus()
                },
            )
        }
    }
}
