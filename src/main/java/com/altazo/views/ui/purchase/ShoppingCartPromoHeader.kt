/*
 * Wraps PromoCodeSection as a lazy list item that spans the full width. The item animates when its
 * position changes and keeps 5 dp of vertical and no horizontal padding. The cart view model is
 * passed through unchanged.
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
class ShoppingCartPromoHeader(
    private val viewModel: BaseShoppingCartViewModel,
)  : @Composable (LazyItemScope) -> Unit{

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        PromoCodeSection(
            modifier = with(itemScope) {
                Modifier
                    .fillMaxWidth()
                    .animateItemPlacement()
                    .padding(horizontal = 0.dp, vertical = 5.dp)
            },
            viewModel = viewModel,
        )
    }
}
