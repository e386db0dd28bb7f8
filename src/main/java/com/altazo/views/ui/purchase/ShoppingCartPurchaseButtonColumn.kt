/*
 * Renders the cart's purchase button as a lazy list item, centred in a full-width column. The
 * button is enabled by viewModel.canPurchase() and calls viewModel.purchase() when clicked.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
class ShoppingCartPurchaseButtonColumn(
    private val viewModel: BaseShoppingCartViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = with(itemScope) {
                // Here padding comes before animateItemPlacement, unlike the other cart items, so
                // the 30 dp top and 15 dp bottom gaps belong to the animated item.
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, end = 0.dp, top = 30.dp, bottom = 15.dp)
                    .animateItemPlacement()
            },
        ) {
            // Alignment.CenterHorizontally is applied through the Column's own scope, centring the
            // button within the full-width column.
            PurchaseButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = viewModel.canPurchase(),
                onClick = {
                    viewModel.purchase()
                },
            )
        }
    }
}
