/*
 * Builds a product offer's detail screen as a stack of lazy list items: an image carousel, a row
 * with the title, an optional retailer link and the price, a buy button, and an expandable
 * description, with spacers between them. ProductDetail is an extension on LazyListScope, so it
 * can only be called inside a lazy list's content builder, and the other composables are placed in
 * its items. Every piece reads from one Offer and one BaseOfferDetailViewModel. The view model
 * supplies the carousel images, the retailer visibility flag, navigation callbacks and the cart
 * action, while the Offer supplies the text and receives the chosen quantity.
 */
package com.altazo.views.ui.offer.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.common.compose.datamodel.SharedConstants
import com.altazo.common.compose.ui.ads.carousel.AdCarousel
import com.altazo.common.compose.ui.theme.commonBlue
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.offer.BaseOfferDetailViewModel
import com.altazo.views.ui.offer.OfferPrice
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters

/**
 * offer detail for an Product Offer
 */
fun LazyListScope.ProductDetail(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
    @Suppress("UNUSED_PARAMETER") pagerState: PagerState,
) {
    // image carousel...
    item { ProductHeader(modifier, viewModel, content) }

    // space between image carousel and text/cta
    item { Spacer(modifier = Modifier.padding(vertical = 5.dp)) }

    // Each item call adds a separate lazy item, and the order of the calls is the order on screen.
    // Vertical padding on an empty Spacer adds to both its top and bottom edges, so each 5dp
    // spacer is 10dp tall.
    item { ProductDetails(modifier, viewModel, content) }

    // space between details and description
    item { Spacer(modifier = Modifier.padding(vertical = 5.dp)) }

    // The description sits last, so expanding it grows the list at its end without moving the
    // blocks above.
    item { ProductDescription(modifier, viewModel, content) }

    // This trailing 10dp spacer keeps the description off the bottom edge of the list.
    item { Spacer(modifier = Modifier.padding(vertical = 5.dp)) }
}

/**
 * Shows the carousel from viewModel.adCarouselList on a full-width, themed background.
 */
@Composable
fun ProductHeader(
    @Suppress("UNUSED_PARAMETER") modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    @Suppress("UNUSED_PARAMETER") content: Offer
) {
    // The minimum height keeps the header at least SharedConstants.detailHeaderImageHeight tall.
    val adCarouselModifier = Modifier
        .background(LocalThemeTemplate.current.genericsTemplate().defaultBackground)
        .fillMaxWidth()
        .defaultMinSize(minHeight = SharedConstants.detailHeaderImageHeight)

    AdCarousel(
        modifier = adCarouselModifier,
        key = "ProductCarousel",
        adCarouselList = viewModel.adCarouselList,
    ) { /* no on click event for images */
    }
}

/**
 * presents offer details
 *   title, retailer if applicable, price
 *   add to cart button
 */
@Composable
fun ProductDetails(
    modifier: Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer,
) {
    // alternative weight driven layout
    Column {
    // The caller's modifier is applied here and again to the buy button row, so both rows get the
    // same modifications. The 15dp spacer below is 30dp tall, because padding applies on both
    // edges.
    Row(modifier = modifier) {
        // title & retailer
        Column(Modifier.weight(1F)) {
            // The weighted Column takes whatever width remains after OfferPrice is measured, so a
            // wide price narrows the title and retailer column rather than being pushed off
            // screen.
            ProductInfo(viewModel = viewModel, content = content)
            // The 9dp padding yields an 18dp gap, which is still there when RetailerInfo draws
            // nothing.
            Spacer(Modifier.padding(vertical = 9.dp))
            RetailerInfo(viewModel = viewModel, content = content)
        }

        // price
        OfferPrice(viewModel = viewModel, content = content)
    }

    // space between price and add to cart button
    Spacer(Modifier.padding(vertical = 15.dp))

    // add to shopping cart button
    ProductAddToCartWithStepper(modifier, viewModel, content)
    }
}

/**
 * Renders the offer title in titleLarge style, limited to two lines.
 */
@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    @Suppress("UNUSED_PARAMETER") viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Column(modifier) {
        // Text past two lines is dropped, because no overflow is set, so the default applies.
        Text(
            text = content.title,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Draws "by <retailer>" only when the retailer name is not blank and viewModel.showProductOwner is
 * true. Otherwise it emits nothing.
 */
@Composable
fun RetailerInfo(
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    // by <retailer>
    if (content.retailerName.isNotBlank() && viewModel.showProductOwner) {
        val linkColor = LocalThemeTemplate.current.genericsTemplate().text
        // The string has two styled spans: "by " in the theme's text color, then the name in
        // commonBlue SemiBold.
        val annotatedText = buildAnnotatedString {
            withStyle(style = SpanStyle(color = linkColor)) {
                append("by ")
            }
            // The "RetailerName" annotation covers only the span appended before pop().
            pushStringAnnotation(
                tag = "RetailerName",
                annotation = "RetailerName"
            )
            withStyle(style = SpanStyle(color = commonBlue,
                fontWeight = FontWeight.SemiBold)) {
                append(content.retailerName)
            }
            // pop() closes the annotation, so anything appended later would not carry the tag.
            pop()
        }

        // clickable
        val modifier = Modifier.clickable {
            // The clickable covers the whole Text, so tapping "by " navigates too. It passes the
            // offer's retailerLocationId, not the name.
            viewModel.navigationSettings.toRetailerDetail.invoke(
                RetailerDetailParameters(content.retailerLocationId)
            )
        }
        Text(
            text = annotatedText,
            modifier = modifier,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows the offer description collapsed to three lines, with "more" and "less" labels taken from
 * string resources.
 */
@Composable
fun ProductDescription(
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    // shouldExpand returns the flag unchanged, while onExpandChange and the trailing lambda do
    // nothing, so the expanded state never reaches the view model.
    ExpandableText(
        modifier = modifier,
        text = content.description,
        overflowText = stringResource(R.string.more_text_overflow),
        underflowText = stringResource(R.string.more_text_underflow),
        shouldExpand = { expanded -> expanded },
        onExpandChange = { },
        collapsedMaxLines = 3
    ) { }
}

/**
 * Renders the buy button. Its click writes a quantity into the Offer, asks the view model to add
 * the Offer to the cart, and opens the cart from the completion callback.
 */
@Composable
fun ProductAddToCartWithStepper(
    modifier: Modifier = Modifier,
    viewModel: BaseOfferDetailViewModel,
    content: Offer
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // default quantity to 0
        val modifiableQuantity = remember { mutableStateOf(0) }

        // A weighted Spacer takes the width left over after the other children are measured, which
        // pushes the button toward the end of the row.
        Spacer(modifier = Modifier.weight(1F))

        // add to cart button
        val addToCartText = stringResource(id = R.string.buy_now)
        // The disabled colors are the enabled ones at 30% alpha. The quantity is assigned before
        // addToShoppingCart, because that call receives the same Offer and reads its quantity from
        // it.
        GenericPillButtonWithText(
            text = addToCartText,
            maxLines = 1,
            softWrap = false,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            contentPadding = PaddingValues(horizontal = 10.dp),
            textStyle = MaterialTheme.typography.labelLarge,
            fillMaxWidth = true,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                contentColor = LocalThemeTemplate.current
                    .genericsTemplate().inverseText,
                disabledContainerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton.copy(
                    alpha = 0.3F
                ),
                disabledContentColor = LocalThemeTemplate.current.genericsTemplate().text.copy(alpha = 0.3F)
            ), onClick = {
            // when added to cart, use the selected quantity, or 1 if none was set
            content.quantity.value = if (modifiableQuantity.value > 0) {
                modifiableQuantity.value
            } else {
                1
            }

            viewModel.addToShoppingCart(content) {
                // move to shopping cart
                viewModel.navigationSettings.toShoppingCart.invoke(true)
            }
        })
    }
}
