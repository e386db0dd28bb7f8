/*
 * Lists each offer location of the view model's offer item as a vertical stack of option buttons.
 * Each button is titled with that location's full address and uses the text colour of the current
 * theme template. A tap reports the location's position in the list back to the view model, and
 * this class keeps no selection state of its own.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private class WalletOfferLocationsColumn(
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One button per offer location; clicking selects that location by its index.
            for ((index, item) in viewModel.offerItem.offerLocations.withIndex()) {
                // Each loop pass captures its own index, so every click handler reports its own
                // position. An empty location list leaves the column empty.
                Utility.SimpleBasicOptionsButton(
                    modifier = Modifier.padding(vertical = 10.dp),
                    context = context,
                    title = item.fullAddress,
                    textColor = LocalThemeTemplate.current.genericsTemplate().text,
                    onClick = {
                        viewModel.onSelectedOfferLocationIndex(index)
                    }
                )
            }
        }
    }
}
