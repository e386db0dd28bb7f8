/*
 * Renders one shopping cart row for a paging index inside a lazy list. It fetches the item at that
 * index, treats its content as an Offer, and builds a full-width, animated, padded modifier.
 * Quantity edits go back to the view model with the offer and both the old and new quantity.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.offer.Offer

@OptIn(ExperimentalFoundationApi::class)
class ShoppingCartItems(
    private val viewModel: BaseShoppingCartViewModel
) : @Composable (LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(`$this$items`: LazyItemScope, index: Int) {
        // Placeholders of items not loaded yet are skipped
        val item = viewModel.shoppingCartList.lazyPagingItems[index] ?: return
        // The cast throws ClassCastException if a loaded item's content is not an Offer.
        val shoppingCartItem = item.content as Offer
        ShoppingCartItemRow(
            modifier = with(`$this$items`) {
                // animateItemPlacement is a LazyItemScope member behind the experimental opt-in,
                // which is why both the with block and the class annotation are needed.
                Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(
                        horizontal = 20.dp,
                        vertical = 15.dp
                    )
            },
            offer = shoppingCartItem,
            onQuantityChanged = { oldQuantity, newQuantity ->
                viewModel.onItemQuantityChanged(shoppingCartItem, oldQuantity, newQuantity)
            }
        )
    }
}
