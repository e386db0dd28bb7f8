package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

// These two composables make up the product details section of a content
// card: the event title row, and a block showing the retailer name
// alongside the formatted purchase price.
@Composable
fun <T>ShowProductDetails(viewModel: ICardCellViewModel<T>)
where T: ISourceableContent, T: IHasTimestamp {
    // Vertical padding is zero, so spacing above and below comes from the title padding and the
    // closing spacer.
    Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp)) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = (viewModel.content as Content).title,
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 5.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTitleTextStyle
            )
        }
        // Zero padding adds no space here; the gap before the retailer row comes only from the
        // title's own bottom padding.
        Spacer(Modifier.padding(0.dp))
        // Casts content to Content unchecked; a T that is not a Content throws ClassCastException
        // at composition, so callers must pass Content-backed view models. The offer is read from
        // the same cast.
        ShowProductOwnerAndPrice(modifier = Modifier, content = (viewModel.content as Content).offer)
        Spacer(Modifier.padding(bottom = 10.dp))
    }
}

@Composable
fun ShowProductOwnerAndPrice(modifier: Modifier, content: Offer) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Retailer name on the left, purchase price on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = content.retailerName,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardProductRetailerNameTextStyle
            )
            Text(
                text = stringResource(R.string.formatOfferPurchasePrice, "$", content.price ?: 0.0),
                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardProductPriceTextStyle
            )
        }
    }
}
