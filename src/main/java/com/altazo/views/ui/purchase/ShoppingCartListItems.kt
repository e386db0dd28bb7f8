package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.views.R
import com.altazo.views.utility.navigation.defaults.DefaultPaymentMethodManagementParameters

// The rows of the shopping cart list.

/**
 * The cart entry at the paging index; nothing while its page is still loading. Quantity changes
 * report the old and new values so the view model can work out the difference.
 */
@Composable
internal fun LazyItemScope.ShoppingCartItemRowForIndex(viewModel: BaseShoppingCartViewModel, index: Int) {
    val item = viewModel.shoppingCartList.lazyPagingItems[index] ?: return
    val shoppingCartItem = item.content as Offer
    ShoppingCartItemRow(
        modifier = Modifier
            .fillMaxWidth()
            .animateItemPlacement()
            .padding(
                horizontal = 20.dp,
                vertical = 15.dp
            ),
        item = shoppingCartItem,
        onQuantityChanged = { oldQuantity, newQuantity ->
            viewModel.onItemQuantityChanged(shoppingCartItem, oldQuantity, newQuantity)
        }
    )
}

/**
 * The row shown when there is no card on file; tapping it opens the add-card screen.
 */
@Composable
internal fun LazyItemScope.NoPaymentMethodsItem(viewModel: BaseShoppingCartViewModel) {
    PaymentSectionItem(
        modifier = Modifier.animateItemPlacement(),
        value = stringResource(id = R.string.no_card_on_file)
    ) {
        viewModel.navigationSettings.toPaymentMethodManagement(
            DefaultPaymentMethodManagementParameters(-1L)
        )
    }
}

/**
 * The option to pay with the account's tickets instead of a card.
 */
@Composable
internal fun LazyItemScope.PurchaseWithCreditsItem(viewModel: BaseShoppingCartViewModel) {
    PaymentSectionItem(
        modifier = Modifier.animateItemPlacement(),
        value = stringResource(id = R.string.purchase_with_tickets),
        isSelected = viewModel.paymentUseTicket,
        buttonText = stringResource(
            id = if (viewModel.paymentUseTicket) R.string.tickets_selected else R.string.use_tickets
        ),
        onClick = { viewModel.setUseTickets() }
    )
}

/**
 * The purchase button at the end of the list.
 */
@Composable
internal fun LazyItemScope.PurchaseItem(viewModel: BaseShoppingCartViewModel) =
    ShoppingCartPurchaseButtonColumn(viewModel).invoke(this)
