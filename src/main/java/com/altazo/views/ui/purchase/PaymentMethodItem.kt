/*
 * Renders one paged payment card as a selectable row in a lazy list, with a divider below it
 * unless it is the last row. Selection state lives in the shared view model: the card's id is
 * compared with paymentUseCreditCardId, and clicking the row calls setUseCreditCard.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.views.R

class PaymentMethodItem(private val viewModel: BaseShoppingCartViewModel) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Paging items can be null before their page loads, so every later use of payment
        // tolerates null.
        val payment = viewModel.paymentMethodsList.lazyPagingItems[index]

        // This runs during composition, so the hasSetDefaultCreditCardOnce flag makes the default
        // card auto-select only the first time. Without it, every recomposition would override a
        // card the user picked later.
        if (payment?.isDefault == true && !viewModel.hasSetDefaultCreditCardOnce) {
            viewModel.setUseCreditCard(payment)
            viewModel.hasSetDefaultCreditCardOnce = true
        }

        // For example, with card payment on, a selected id of 7 and this item's id 7, the button
        // reads card_selected; otherwise it reads use_card.
        val isSelected = viewModel.paymentUseCreditCard &&
                payment != null &&
                payment.id == viewModel.paymentUseCreditCardId

        with(scope) {
            PaymentSectionItem(
                modifier = Modifier.animateItemPlacement(),
                value = stringResource(
                    id = R.string.card_ending_in_number_format,
                    payment?.creditCardNumber?.toString() ?: ""
                ),
                isSelected = isSelected,
                buttonText = stringResource(
                    id =
                    if (isSelected) R.string.card_selected
                    else R.string.use_card
                ),
                onClick = { viewModel.setUseCreditCard(payment) },
                onAction = { }
            )
            // With itemCount 3, indices 0 and 1 draw a divider and index 2 does not.
            if (index < viewModel.paymentMethodsList.lazyPagingItems.itemCount - 1) {
                SectionDivider(
                    Modifier
                        .fillMaxWidth()
                        .animateItemPlacement()
                        .padding(horizontal = 10.dp)
                )
            }
        }
    }
}
