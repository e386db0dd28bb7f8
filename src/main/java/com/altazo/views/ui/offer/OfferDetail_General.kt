/*
 * Builds the Compose pieces of an offer detail screen from one Offer and a
 * BaseOfferDetailViewModel. The pieces are a title and description block, a one-line date, time
 * and location column, a right-aligned price column, and a quantity stepper with a buy button.
 * Most of them only read the Offer. The buy button is the exception: it writes the chosen quantity
 * into the Offer's quantity state, then hands the Offer to the view model's addToShoppingCart
 * along with a callback that navigates to the shopping cart.
 */
package com.altazo.views.ui.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.ui.theme.AppCommonSecondaryTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.widget.IncrementDecrementButtons
import com.altazo.views.R

/**
 * Shows the title in bold 24sp with the description under it at 14sp; both span the full width and
 * use the theme template's text color.
 */
@Composable
fun OfferDetailGenericInfo(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = content.title,
                modifier = Modifier.fillMaxWidth(),
                color = LocalThemeTemplate.current.genericsTemplate().text,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 28.sp,
            )
            // A description that is empty or only whitespace produces no Text at all, so no blank
            // line is left under the title.
            if(content.description.isNotBlank()) {
                Text(
                    text = content.description,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalThemeTemplate.current.genericsTemplate().text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

/**
 * Stacks the date range, time range and location description, each cut to a single line.
 */
@Composable fun OfferDateAndLocation(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Column(
        modifier = modifier
    ) {
        // When generateOfferDateRange or generateOfferTimeRange returns null, the empty string
        // keeps the Text in the column but leaves it with no text.
        Text(
            text = content.generateOfferDateRange(viewModel) ?: "",
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
        Text(
            text = content.generateOfferTimeRange(viewModel) ?: "",
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = content.locationDescription,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable fun OfferPrice(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    // The price to pay is discountPrice whenever that is non-null, otherwise price, and it is
    // shown only when above zero. For example, discountPrice 8 with price 10 shows 8, and a null
    // discountPrice with price 10 shows 10. A non-null discountPrice of 0 hides this row even when
    // price is set.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        //Actual Price
        (content.discountPrice ?: content.price)
            .takeIf { price ->
                price != null && price > 0
            }?.let { price ->
                Text(
                    text = stringResource(
                        id = R.string.formatOfferPurchasePrice,
                        stringResource(id = R.string.currencySymbol),
                        price
                    ),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                // A Spacer with only vertical padding ends up 16dp tall (8dp above plus 8dp
                // below).
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
            }
        //If discount is available, display the original price and show the strike through
        (content.discountPrice?.let { discountPrice ->
            discountPrice > 0
        })?.let { hasDiscount ->
            if (hasDiscount && viewModel.showDiscountedPrice) {
                // The original price is struck through only when discountPrice is above zero,
                // showDiscountedPrice is true and price is non-null. With discountPrice 8 and
                // price 10, the column reads 8 above a crossed-out 10.
                content.price?.let { price ->
                    Text(
                        text = stringResource(
                            id = R.string.formatOfferPurchasePrice,
                            stringResource(id = R.string.currencySymbol),
                            price
                        ),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }
            }
            // This 24dp gap is added whenever discountPrice is non-null, even when it is zero or
            // the struck price is hidden; a null discountPrice adds no gap.
            Spacer(modifier = Modifier.padding(vertical = 12.dp))
        }

        // A null ticketPrice gives null and a ticketPrice of zero or less gives an empty string,
        // and the blank check drops both, so a line appears only for a positive ticketPrice. Its
        // type falls back to the default ticket price type string when ticketPriceType is null.
        content.ticketPrice?.let { ticketPrice ->
            if(ticketPrice>0) {
                (content.ticketPriceType
                    ?: stringResource(R.string.ticket_price_type_default)).let { priceType ->

                    stringResource(
                        R.string.formatOfferTicketRedeemPrice, ticketPrice, priceType
                    )
                }
            } else { "" }
        }?.takeIf { it.isNotBlank() }?.let {
            // The ticket line uses a fixed 11sp size with the theme text color instead of a
            // typography style.
            Text(
                text = it,
                color = LocalThemeTemplate.current.genericsTemplate().text,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
    }
}

/**
 * Lets the user pick a quantity and buy the offer, with the stepper at the start of the row and
 * the buy button at the end.
 */
@Composable fun AddToCartWithStepper(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count starts at 0 and lives only while this composable stays in the composition. The
        // same MutableState object is given to IncrementDecrementButtons and read by the label and
        // by the buy button.
        val counter = remember { mutableStateOf(0) }

        AppCommonSecondaryTheme3 {
            Row(verticalAlignment = Alignment.Top) {
                IncrementDecrementButtons(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .height(40.dp),
                    counter = counter,
                )
                Spacer(modifier = Modifier.padding(horizontal = 15.dp))
                // Reads counter.value, so the label recomposes each time the count changes.
                Text(
                    text = counter.value.toString(),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge)
            }

        }

        // The weighted Spacer takes all remaining row width, which pushes the buy button to the
        // far end.
        Spacer(modifier = Modifier.weight(1f))
        // The button is always enabled, so the disabled colors are never shown. On click, a count
        // of 0 is stored as quantity 1: counter 0 buys one and counter 3 buys three. The quantity
        // is written before addToShoppingCart is called, so the Offer passed in already carries
        // it.
        GenericPillButtonWithText(
            text = stringResource(R.string.buy_now),
            maxLines = 1,
            softWrap = false,
            contentPadding = PaddingValues(horizontal = 10.dp),
            shape = LocalThemeTemplate.current.genericsTemplate()
                .genericButtonShape,
            textStyle = MaterialTheme.typography.labelLarge,
            enabled = true,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalThemeTemplate.current.genericsTemplate()
                    .primaryButton,
                contentColor = LocalThemeTemplate.current.genericsTemplate()
                    .inverseText,
                disabledContainerColor = LocalThemeTemplate.current.genericsTemplate()
                    .primaryButton.copy(alpha = 0.3f),
                disabledContentColor = LocalThemeTemplate.current.genericsTemplate()
                    .text.copy(alpha = 0.3f)
            ), onClick = {
                content.quantity.value = if (counter.value > 0) counter.value else 1
                viewModel.addToShoppingCart(content = content) {
                    // The callback given to addToShoppingCart opens the shopping cart by invoking
                    // toShoppingCart with true.
                    viewModel.navigationSettings.toShoppingCart.invoke(
                        true
                    )
                }
            }
        )
    }
}
