/*
 * Renders the cart subtotal as a lazy list item. SubtotalSection receives the view model's
 * subtotal and ticket totals, along with a full-width, animated modifier padded 13 dp horizontally
 * and 10 dp vertically.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
class ShoppingCartSubtotalHeader(
    private val viewModel: BaseShoppingCartViewModel
)  : @Composable (LazyItemScope.() -> Unit){

    @Composable
    override fun invoke(`$this$stickyHeader`: LazyItemScope) {

        // subtotalValue and totalTicketsValue are read on each composition, so the section shows
        // whatever the view model holds at that moment.
        SubtotalSection(
            modifier = with(`$this$stickyHeader`) {
                Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(horizontal = 13.dp,  vertical = 10.dp)
            },
            subtotal = viewModel.subtotalValue,
            ticketPrice = viewModel.totalTicketsValue,
            )
    }
}
