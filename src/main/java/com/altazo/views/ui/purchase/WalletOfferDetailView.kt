/*
 * Builds the Compose screens for a purchased wallet offer, switching between a redemption-code
 * view and a scrolling detail list according to the view model's showRedemptionCode flag. Both
 * views read the offer from IPurchaseItemDetailViewModel, and the detail list also stores its
 * scroll state there. The public listing composables (title, map, phone, website, details, chosen
 * location, redeem button) are stateless rows: they take strings or the view model and report taps
 * through callbacks with empty defaults. Colors, shapes and text color come from
 * LocalThemeTemplate.current.genericsTemplate(), so each composable must run under a provider of
 * that template. The location and redeem composables assume selectedOfferLocation is already set.
 */
package com.altazo.views.ui.purchase

import com.altazo.common.compose.ui.theme.darkGray
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalPhone
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.WebAsset
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.common.compose.image.loader.BarcodeFetcher
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

/**
 * Shows either the redemption code or the offer details, depending on
 * [IPurchaseItemDetailViewModel.showRedemptionCode].
 */
@Composable
fun WalletOfferDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel
) {
    // The two AnimatedVisibility blocks use opposite conditions, so outside a transition exactly
    // one view is present. When showRedemptionCode flips from false to true, the code view fades
    // and slides in while the detail list fades and slides out. During that animation both are in
    // composition at once, emitted into the caller's layout with the same modifier.
    AnimatedVisibility(
        visible = viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(), exit = fadeOut() + slideOutHorizontally()
    ) {
        // The caller's modifier is passed on but reaches only the QR image inside RedemptionCode,
        // not that view's outer column.
        RedemptionCode(modifier, viewModel)
    }

    AnimatedVisibility(
        visible = viewModel.showRedemptionCode.not(),
        enter = fadeIn() + slideInHorizontally(), exit = fadeOut() + slideOutHorizontally()
    ) {
        // The detail list receives the caller's modifier on its LazyColumn, unlike the code view.
        WalletOfferDetailContent(modifier, viewModel)
    }

}

/**
 * Shows a banner line such as "Code: " followed by the redemption code in bold, above a QR image
 * built from the same code. The codeName default is read from string resources while composing, so
 * callers only pass it to override the label.
 */
@Composable
fun RedemptionCode(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    codeName: String = stringResource(R.string.offer_code)
) {
    // offerItem and viewModel.purchaseItem name the same value; the banner reads the local, while
    // the image request reads the view model directly.
    val offerItem = viewModel.purchaseItem
    // Wrapped in remember so the same PaddingValues instance is kept across recompositions instead
    // of being allocated again.
    val internalPadding = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp) }

    // The outer column always fills the available space with a fresh Modifier; the caller's
    // modifier is applied only to the image below.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = LocalThemeTemplate.current.genericsTemplate().primaryButton,
            contentColor = LocalThemeTemplate.current.genericsTemplate().text
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(internalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Centered inside a start-aligned column, so the label and code sit in the middle
                // of the banner whatever their combined width.
                Row(
                    modifier = Modifier.align(CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "$codeName: ",
                        modifier = Modifier.align(CenterVertically),
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    Text(
                        text = offerItem.redemptionCode,
                        modifier = Modifier.align(CenterVertically),
                        color = LocalThemeTemplate.current.genericsTemplate().text,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }

        // Coil receives a BarcodeFetcher.QRCode holding the redemption code as its data, not a URL
        // string. Crossfade softens the image's appearance once loading finishes.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(BarcodeFetcher.QRCode(viewModel.purchaseItem.redemptionCode))
            .crossfade(true)
            .build()

        // weight(1f) gives the QR image all the column height left after the banner. Modifiers
        // apply in order: the transparent background comes first, then 20.dp padding on every
        // side, then the theme's rectangle clip, so the clipped shape is inset by the padding.
        // FillWidth scales the image to the full padded width, and TopCenter pins it to the top
        // when it is shorter than its slot.
        AsyncImage(
            model = imageRequest,
            modifier = modifier
                .fillMaxWidth()
                .weight(1f)
                .align(CenterHorizontally)
                .background(Color.Transparent)
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.TopCenter,
        )
    }
}

/**
 * Builds the scrolling detail list. Items 1, 6, 7 and 8 are always present; the others appear only
 * when their text is non-blank. For example, an offer with a blank phone and website but an
 * address and a title yields items 1, 2, 5, 6, 7 and 8. Every padded item shares one remembered
 * PaddingValues of 20.dp horizontal and 10.dp vertical.
 */
@Composable
private fun WalletOfferDetailContent(
    modifier: Modifier = Modifier,
    model: IPurchaseItemDetailViewModel,
) {
    val offerItem = model.purchaseItem
    val internalPadding = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp) }
    val context = LocalContext.current

    // The list state lives on the view model. It is created with rememberLazyListState only while
    // the view model reports it uninitialized, and the same object is reused after that. The
    // scroll position therefore survives this content leaving and re-entering composition, as it
    // does when the redemption code is shown and then hidden.
    if (model.isLazyListStateInitialized() == false) model.lazyListState =
        rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = model.lazyListState
    ) {
        item {
            WalletOfferContentItem1(
                viewModel = model
            )
        }
        // Title and description come from purchaseItem, while the phone, website and address
        // checks below read model.offerItem.
        if (offerItem.title.isNotBlank() || offerItem.description.isNotBlank()) item {
            WalletOfferContentItem2(
                internalPadding = internalPadding,
                offerItem = offerItem
            )
        }
        // Blank here covers empty strings and strings of only whitespace, so an offer whose phone
        // is "  " gets no phone row.
        if (model.offerItem.retailerPhoneNumber.isNotBlank()) item {
            WalletOfferContentItem3(
                internalPadding = internalPadding,
                viewModel = model,
                context = context
            )
        }
        if (model.offerItem.retailerWebsite.isNotBlank()) item {
            WalletOfferContentItem4(
                internalPadding = internalPadding, viewModel = model
            )
        }

        if (model.offerItem.retailerFullAddress.isNotBlank()) item {
            WalletOfferContentItem5(
                internalPadding = internalPadding,
                viewModel = model,
                context = context
            )
        }

        item {
            WalletOfferContentItem6(
                internalPadding = internalPadding
            )
        }

        item {
            WalletOfferContentItem7(internalPadding, viewModel = model, context = context)
        }

        item {
            WalletOfferContentItem8(
                internalPadding = internalPadding,
                viewModel = model
            )
        }
    }
}

/**
 * Loads an image from data, which is passed to Coil as a string, across the full width. The height
 * comes from a local value that starts at 250.dp. The default FillWidth scale lets the picture
 * overflow or fall short of that height, and the TopCenter alignment keeps its top edge visible.
 */
@Composable
fun PurchaseItemHeaderImage(
    modifier: Modifier = Modifier,
    data: String,
    scale: ContentScale = ContentScale.FillWidth
) {
    // Set to 250.dp each time this function runs; that value is the height passed to the modifier
    // chain.
    var imageHeight = remember { 250.dp }
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(data = data)
        .crossfade(true)
        .build()
    val density = LocalDensity.current

    AsyncImage(
        model = imageRequest,
        modifier = modifier
            .fillMaxWidth()
            .height(imageHeight)
            .onGloballyPositioned { coordinates ->
                // Record the measured image height
                imageHeight = with(density) { coordinates.size.height.toDp() }
            }
            .background(Color.Transparent)
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .clip(LocalThemeTemplate.current.genericsTemplate().genericRectangleShape),
        contentDescription = null,
        contentScale = scale,
        alignment = Alignment.TopCenter,
    )
}

/**
 * Stacks the title, then optional details, then optional date and time lines. Blank optional
 * strings produce no element at all, so blank details leave no empty gap.
 */
@Composable
fun PurchaseItemTitle(
    modifier: Modifier = Modifier,
    title: String,
    details: String,
    dateFrame: String = "",
    timeFrame: String = ""
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
            )

            if (details.isNotBlank()) Text(
                text = details,
                style = MaterialTheme.typography.bodySmall
            )

            // The 10.dp spacer appears only when at least one of the date and time lines follows.
            // For example, a dateFrame of "Mon" with a blank timeFrame gives the spacer and a
            // single line; if both are blank, nothing is added.
            if (dateFrame.isNotBlank() || timeFrame.isNotBlank()) {
                Spacer(modifier = Modifier.height(10.dp))

                if (dateFrame.isNotBlank()) Text(
                    text = dateFrame,
                    style = MaterialTheme.typography.bodySmall
                )

                if (timeFrame.isNotBlank()) Text(
                    text = timeFrame,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Shows the formatted address with a map button. The tap callback receives the raw fullAddress,
 * not the formatted text on screen, so the two strings can differ.
 */
@Composable
fun PurchaseItemMapListingView(
    modifier: Modifier = Modifier,
    fullAddress: String,
    fullAddressFormatted: String,
    onClickMap: (String) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) lets the text take the row width left after the button. The button's
            // default minimum of 100.dp keeps it from being squeezed by long addresses.
            Text(
                text = fullAddressFormatted,
                modifier = Modifier
                    .align(CenterVertically)
                    .weight(1F),
                style = MaterialTheme.typography.bodyMedium
            )

            // The fill and the 1.dp border both use the primary button color, so the border blends
            // into the button.
            OutlinedButton(
                onClick = { onClickMap(fullAddress) },
                modifier = Modifier
                    .defaultMinSize(minWidth = 100.dp),
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                    contentColor = LocalThemeTemplate.current.genericsTemplate().text
                ),
                border = BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.genericsTemplate().primaryButton
                ),
                contentPadding = PaddingValues(horizontal = 5.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.LocationOn,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = LocalThemeTemplate.current.genericsTemplate().text
                )
            }
        }
    }
}

/**
 * Same layout as the map row, but the callback receives exactly the phone string shown on screen.
 */
@Composable
fun PurchaseItemPhoneListingView(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    onClickPhone: (String) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = phoneNumber,
                modifier = Modifier
                    .align(CenterVertically)
                    .weight(1F),
                style = MaterialTheme.typography.bodyMedium
            )

            OutlinedButton(
                onClick = { onClickPhone(phoneNumber) },
                modifier = Modifier
                    .defaultMinSize(minWidth = 100.dp),
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                    contentColor = LocalThemeTemplate.current.genericsTemplate().text
                ),
                border = BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.genericsTemplate().primaryButton
                ),
                contentPadding = PaddingValues(horizontal = 5.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.LocalPhone,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = LocalThemeTemplate.current.genericsTemplate().text
                )
            }
        }
    }
}

/**
 * Same layout as the phone row; the callback receives the website text exactly as displayed.
 */
@Composable
fun PurchaseItemWebListingView(
    modifier: Modifier = Modifier,
    website: String,
    onClickWebsite: (String) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = website,
                modifier = Modifier
                    .align(CenterVertically)
                    .weight(1F),
                style = MaterialTheme.typography.bodyMedium
            )

            OutlinedButton(
                onClick = { onClickWebsite(website) },
                modifier = Modifier
                    .defaultMinSize(minWidth = 100.dp),
                shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
                    contentColor = LocalThemeTemplate.current.genericsTemplate().text
                ),
                border = BorderStroke(
                    1.dp,
                    LocalThemeTemplate.current.genericsTemplate().primaryButton
                ),
                contentPadding = PaddingValues(horizontal = 5.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.WebAsset,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = LocalThemeTemplate.current.genericsTemplate().text
                )
            }
        }
    }
}

/**
 * modifier has no default here, so every caller must pass one. The Surface uses Material's default
 * colors instead of the theme template, and the text is centered horizontally in the row.
 */
@Composable
fun PurchaseItemDetailsView(modifier: Modifier, detailsText: String) {
    Surface(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = detailsText,
                modifier = Modifier.align(CenterVertically),
                style = MaterialTheme.typography.bodySmall
            )
        }

    }
}

/**
 * The !! requires selectedOfferLocation to be non-null before this composes; otherwise a
 * NullPointerException is thrown. A valid location shows its full address, and an invalid one
 * shows the choose-location prompt instead.
 */
@Composable
fun PurchaseItemChosenLocationView(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    onChooseLocation: () -> Unit = {},
) {
    val content = if (viewModel.selectedOfferLocation!!.isValid)
        viewModel.selectedOfferLocation!!.fullAddress
    else stringResource(R.string.choose_location)

    // A transparent surface lets the parent's background show through, while the text and icon
    // still take the theme's text color.
    Surface(
        modifier = modifier,
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = content,
                modifier = Modifier
                    .align(CenterVertically)
                    .weight(1F),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )

            // The button carries no location data; the callback only signals that the user wants
            // to pick one.
            IconButton(
                onClick = { onChooseLocation() },
                modifier = Modifier.align(CenterVertically)
            ) {
                Icon(
                    imageVector = Icons.Filled.Place,
                    contentDescription = null,
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }
}

/**
 * The redeem button is enabled only when the item allows redemption and the selected location is
 * valid. For example, canRedeem true with an invalid location gives a disabled button.
 * selectedOfferLocation must be non-null, or the !! throws. Both label strings are passed on to
 * PurchaseItemRedeemButtonContent, which picks what to show.
 */
@Composable
fun PurchaseItemRedeemButton(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel,
    redeemedText: String = stringResource(R.string.redeemed),
    redeemText: String = stringResource(R.string.redeem),
    onClickRedeem: () -> Unit = {}
) {
    Surface(
        modifier = modifier,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        val purchasedItem = viewModel.purchaseItem
        val buttonEnabled =
            purchasedItem.canRedeem && viewModel.selectedOfferLocation!!.isValid

        // disabledContentColor is set to the normal text color, so the label looks the same
        // whether the button is enabled or disabled.
        val buttonColors = ButtonDefaults.outlinedButtonColors(
            containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton,
            contentColor = LocalThemeTemplate.current.genericsTemplate().text,
            disabledContentColor = LocalThemeTemplate.current.genericsTemplate().text
        )

        val buttonPadding = PaddingValues(all = 0.dp)
        // The border uses the primary button color when the button is enabled and darkGray
        // when it is disabled. This is the visible cue for the disabled state.
        val buttonBorder =
            BorderStroke(1.dp, if (buttonEnabled) LocalThemeTemplate.current.genericsTemplate().primaryButton else darkGray)

        // The caller's modifier styles the surrounding Surface; the button itself gets a bare
        // Modifier and zero content padding.
        OutlinedButton(
            onClick = onClickRedeem,
            modifier = Modifier,
            enabled = buttonEnabled,
            shape = LocalThemeTemplate.current.genericsTemplate().genericButtonShape,
            colors = buttonColors,
            border = buttonBorder,
            contentPadding = buttonPadding
        ) {
            PurchaseItemRedeemButtonContent(purchasedItem, redeemedText, redeemText)
        }
    }
}
