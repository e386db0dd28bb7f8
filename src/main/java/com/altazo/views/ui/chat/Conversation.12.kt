package com.altazo.views.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.chat.bot.OfferRecommendation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.TextHelp
import com.altazo.views.ui.chat.interfaces.ISupplyFallbackProductImageUrls
import com.altazo.views.ui.utility.RandomImageProvider
import java.util.Locale

/**
 * Chat card for one offer recommendation, with an image above a row holding the name and the
 * price, both passed through messageFormatter with the highlighted flag.
 */
@Composable
fun OfferRecommendationItem(
    modifier: Modifier = Modifier,
    fallbackImageProvider: ISupplyFallbackProductImageUrls,
    offerRecommendation: OfferRecommendation,
    highlighted: Boolean,
    messageObjClicked: (Any) -> Unit
) {
    val chatConversationTemplate =
        LocalThemeTemplate.current.chatConversationTemplate()

    Column(
        modifier = modifier
            .background(chatConversationTemplate.offerRecommendationItemBackgroundColor)
            .clickable {
                // The callback takes Any, so the handler receives the whole OfferRecommendation
                // and must check its type.
                messageObjClicked(offerRecommendation)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Built once per composition of this item with no key, so the fallback URL list is read
        // only on first composition.
        val fallbackImageUrlProvider = remember {
            RandomImageProvider(
                fallbackImageProvider.getFallbackProductImageUrls()
            )
        }
        // Called on every recomposition, even when the offer has its own image URL.
        val randomImageUrl = fallbackImageUrlProvider.getRandomImageUrl()
        val context = LocalContext.current

        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(
                    // Missing or blank image URLs fall back to a random product image
                    if (offerRecommendation.imageUrl.isNullOrBlank()) {
                        randomImageUrl
                    } else {
                        offerRecommendation.imageUrl
                    }
                )
                .crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .size(75.dp)
                .padding(top = 1.dp),
            onError = {
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(chatConversationTemplate.offerRecommendationItemInfoBackgroundColor),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ){
           // Weight 1 gives the name all width the price leaves over, so the price keeps its
           // natural width at the row end. A null name shows as empty text.
           Text(
              text = messageFormatter(offerRecommendation.name ?: "", highlighted),
              modifier = Modifier
                  .weight(1f)
                  .padding(5.dp),
              style = chatConversationTemplate.offerRecommendationItemInfoTextStyle
          )

            // A missing price is formatted as 0.0, so the price text is always shown.
            val productPrice: String = TextHelp.formatCurrency(
                offerRecommendation.price ?: 0.0,
                Locale.getDefault(),
                null,
                2
            )
            Text(
                text = messageFormatter(productPrice, highlighted),
                modifier = Modifier
                    .padding(5.dp),
                style = chatConversationTemplate.offerRecommendationItemInfoTextStyle
            )
        }
    }
}
