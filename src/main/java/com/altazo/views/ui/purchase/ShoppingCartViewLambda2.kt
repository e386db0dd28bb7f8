/*
 * Lays out a header row with three column titles: item, quantity and price.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.views.R

@Composable
internal fun ShoppingCartViewLambda2() {
    // This 20dp horizontal padding adds to the Item column's own 20dp start inset, so Item text
    // starts 40dp from the row edge.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 10.dp
            )
    ) {
        // This is the only weighted child, so Item takes all the width left after Qty and Price
        // are measured.
        ColumnTitle(
            modifier = Modifier
                .weight(2.5f)
                .padding(start = 20.dp),
            text = stringResource(R.string.item)
        )
        // Because defaultMinSize comes before padding, the 20dp start padding counts inside
        // QuantityMinWidth rather than adding to it.
        ColumnTitle(
            modifier = Modifier
                .defaultMinSize(minWidth = QuantityMinWidth)
                .padding(start = 20.dp),
            text = stringResource(R.string.qty)
        )
        // Price has no start padding, so it sits directly after Qty.
        ColumnTitle(
            modifier = Modifier.defaultMinSize(minWidth = PriceMinWidth),
            text = stringResource(R.string.price)
        )
    }
}
