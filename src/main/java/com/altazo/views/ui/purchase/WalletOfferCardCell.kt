/*
 * Renders a fixed-size offer card for one PurchaseItem: a cropped image, a title, a description
 * and a redeem button whose label, border colour and enabled state follow the item's canRedeem
 * flag. The public entry point fetches a Hilt view model scoped by the caller's key, hands it the
 * navigation settings and item, then delegates drawing to a private content function that reads
 * the item back from that model. Tapping the card surface and tapping the button both invoke the
 * same onClick callback.
 */
package com.altazo.views.ui.purchase

import com.altazo.common.compose.ui.theme.darkGray
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Each distinct key yields its own view model instance, so two cards given the same key share one
 * model and overwrite each other's item.
 */
@Composable
fun WalletOfferCardCell(
    modifier: Modifier = Modifier,
    key: String,
    masterNavigationSettings: MasterNavigationSettings,
    purchaseItem: PurchaseItem,
    onClick: () -> Unit = {},
) {
    val vm: PurchaseItemCardCellViewModel = hiltViewModel(key = key)

    // Both properties are reassigned on every recomposition, so the model always reflects the
    // latest arguments rather than the first ones it saw.
    vm.navigationSettings = masterNavigationSettings
    vm.purchaseItem = purchaseItem
    // The content function only ever receives its default line limits here: two lines for the
    // title, four for the description.
    WalletOfferCardCellContent(
        modifier = modifier,
        model = vm,
        onClick = onClick,
    )
}

/**
 * Accepts the base model type, so any subclass that supplies purchaseItem can drive the same
 * layout.
 */
@Composable
private fun WalletOfferCardCellContent(
    modifier: Modifier = Modifier,
    model: BasePurchaseItemCardCellViewModel,
    titleMaxLines: Int = 2,
    detailsMaxLines: Int = 4,
    onClick: () -> Unit = {},
) {
    val purchaseItem = model.purchaseItem

    // Shape, background and text colour come from the current theme template, so the card restyles
    // with the theme without changes here.
    Surface(
        onClick = onClick,
        modifier = modifier
            .padding(Constants.CARD_PADDING)
            .border(
                BorderStroke(0.dp, Color.Transparent),
                shape = localThemeTemplate.current.genericsTemplate().genericCardShape
            ),
        shape = localThemeTemplate.current.genericsTemplate().genericCardShape,
        color = localThemeTemplate.current.genericsTemplate().tintedBackground,
        contentColor = localThemeTemplate.current.genericsTemplate().text,
    ) {
        // The column is fixed at 175 by 325 dp; the 175 dp image leaves 150 dp for the title,
        // description and button.
        Column(
            modifier = Modifier
                .width(175.dp)
                .height(325.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = LocalContext.current
            // Crossfade makes the loaded image fade in over the placeholder instead of appearing
            // abruptly.
            val request: ImageRequest = ImageRequest.Builder(context)
                .data(purchaseItem.imageUrl)
                .crossfade(true)
                .build()

            var imageLoader = com.altazo.app_common.AppCommonApplication.adImageLoader

            // Coil shows the error painter when loading fails and the fallback painter when the
            // request data is null, so a card without an image still shows the zero-state icon.
            // Crop with TopCenter fills the full width and trims the image from the bottom and
            // sides.
            AsyncImage(
                model = request,
                contentDescription = null,
                error = painterResource(id = R.drawable.icn_card_zerostate),
                fallback = painterResource(id = R.drawable.icn_card_zerostate),
                imageLoader = imageLoader,
                onSuccess = {},
                onError = { error ->
                    println("Wallet Offer Failed: ${error.result}")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp)
                    .padding(
                        horizontal = 0.dp,
                        vertical = 0.dp,
                    ),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            Text(
                text = purchaseItem.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp, vertical = 1.5.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                style = MaterialTheme.typography.titleMedium
            )

            // weight(1f) lets the description take whatever height the title and button leave,
            // which keeps the button at the bottom edge of the card.
            Text(
                text = purchaseItem.description,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 8.dp, vertical = 1.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = detailsMaxLines,
                style = MaterialTheme.typography.bodySmall,
            )

            // When canRedeem is false the button shows the redeemed label and is disabled, with a
            // dark gray border instead of the theme's primary button colour.
            val redeemButtonText =
                if (purchaseItem.canRedeem) stringResource(id = R.string.redeem) else stringResource(
                    id = R.string.redeemed
                )

            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 6.dp, top = 0.dp, end = 6.dp, bottom = 6.dp),
                colors = localThemeTemplate.current.genericsTemplate().primaryButtonColors(),
                enabled = purchaseItem.canRedeem,
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(
                    width = 1.5.dp,
                    color = if (purchaseItem.canRedeem) localThemeTemplate.current.genericsTemplate().primaryButton else darkGray
                ),
                onClick = onClick,
            ) {
                // uppercase() ignores the device locale, so the label is capitalised the same way
                // in every language.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            horizontal = 30.dp,
                            vertical = 0.dp
                        ),
                    text = redeemButtonText.uppercase()
                )
            }
        }

    }
}
