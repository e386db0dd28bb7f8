/*
 * Draws one fixed-size retailer-location card whose cover image, title strip and optional overflow
 * button all read from a view model. The public composable gets a keyed view model from Hilt,
 * copies its arguments and theme card widths into it, and hands that one object to the private
 * layout as both the card model and the social-interaction provider. The layout stacks the cropped
 * cover image and a bottom-aligned title strip inside a bordered, clickable surface. Tapping
 * anywhere inside the padding opens the content through the view model, and all sizes, colours and
 * the overflow flag come from the current theme template.
 */
package com.altazo.views.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun RetailerLocationCardCell(
    navigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    stringResourceProvider: IStringResourceProvider,
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = emptyList(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2
) {
    // The key ties the view model to this content's type, album and this card's place in the
    // composition, so cards in the same screen get separate instances, even two for the same
    // content; without it every card would share one instance and show the last content assigned.
    val cellViewModel = hiltViewModel<ContentCardCellViewModel>(
        key = "RetailerLocationCard:${content.contentType}-${content.albumId}-$currentCompositeKeyHash"
    )
    cellViewModel.DefaultSyncTimeZoneValuesEffect()
    // These assignments run on every recomposition, so the view model always holds the arguments
    // from the latest call rather than the first one.
    cellViewModel.assignContent(content)
    cellViewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    cellViewModel.contentDisplay = contentDisplay
    cellViewModel.backgroundImageUrl = backgroundImageUrl
    cellViewModel.navigationSettings = navigationSettings
    cellViewModel.displayLocation = displayLocation
    // Both widths get the same card width, so the cover image and the title column below line up
    // edge to edge with the card.
    cellViewModel.cell_width = LocalThemeTemplate.current.retailerLocationCardTemplate().cardWidth
    cellViewModel.image_width = LocalThemeTemplate.current.retailerLocationCardTemplate().cardWidth
    cellViewModel.cardBackgroundColor = cardBackgroundColor

    // One instance fills both parameters, so it must implement both ICardCellViewModel and
    // ISocialInteractionInfoProvider with types that meet each bound.
    RetailerLocationCardCellContent(cellViewModel, cellViewModel)
}

@Composable
private fun <T, U> RetailerLocationCardCellContent(
    viewModel: ICardCellViewModel<T>,
    contentProvider: ISocialInteractionInfoProvider<U>,
    showSocialInteractions: Boolean = true
) where T : ISourceableContent, T : IHasTimestamp,
        U : ILikeable, U : IFavoritable, U : IShareable, U : ICommentable {

    val context = LocalContext.current

    // Padding comes before clickable, so the padding ring around the card does not respond to
    // taps; only the inner surface does.
    val cellModifier = Modifier
        .padding(Constants.CARD_PADDING)
        .clickable {
            viewModel.navigateToContent(context)
        }

    val contentCardShape = LocalThemeTemplate.current.contentCardTemplate().contentCardShape

    Surface(
        modifier = cellModifier,
        shape = contentCardShape,
        border = BorderStroke(1.dp, LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor)
    ) {
        val density = LocalDensity.current
        val cardTemplate = LocalThemeTemplate.current.retailerLocationCardTemplate()

        // The card is 45.dp shorter when social interactions are hidden. For example, a cardHeight
        // of 200.dp gives 155.dp. The only call in this file uses the default, so it always gets
        // the full height.
        Box(
            modifier = Modifier
                .width(cardTemplate.cardWidth)
                .height(
                    if (!showSocialInteractions)
                        cardTemplate.cardHeight - 45.dp
                    else
                        cardTemplate.cardHeight
                )
        ) {
            // Children of a Box draw in order, so the title column laid out after the image sits
            // on top of it at the bottom-left corner.
            Box(modifier = Modifier.fillMaxSize()) {

                // Content Image
                RetailerLocationContentImage(modifier = Modifier, model = viewModel)

                // Content Identification
                Column(
                    modifier = Modifier
                        .width(viewModel.image_width)
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RetailerLocationContentIdentification(
                        viewModel,
                        viewModel.title,
                        Modifier.fillMaxWidth(),
                        TextAlign.Center
                    )
                }
            }

            // Overflow Button
            val content = viewModel.content as? Content
            val showOverflowButton = LocalThemeTemplate.current.contentCardTemplate().showOverflowButton
            // The button needs the theme flag on and must not be an Event, Product, Media or
            // RetailerLocation Content. If the cast yields null, the content is not a Content, and
            // the button still shows whenever the flag is on.
            if (showOverflowButton && !(content != null && content.type!!.isTypeOf(Type.Event, Type.Product, Type.Media, Type.RetailerLocation))) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 10.dp)
                ) {
                    // sizeIn only caps the button at 30.dp by 20.dp, so a smaller button keeps its
                    // own size.
                    HeaderOverflowButton(
                        modifier = Modifier.sizeIn(
                            maxWidth = 30.dp,
                            maxHeight = 20.dp
                        ),
                        viewModel,
                        contentProvider
                    )
                }
            }
        }
    }
}


@Composable
private fun <T> RetailerLocationContentImage(
    modifier: Modifier = Modifier,
    model: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    val density = LocalDensity.current
    Box(modifier = modifier.fillMaxWidth()) {
        val context = LocalContext.current
        // The request loads whatever contentCoverImageSafe returns, and crossfade fades the image
        // in once loading finishes instead of swapping it in abruptly.
        val imageRequest = ImageRequest.Builder(context)
            .data(model.contentCoverImageSafe)
            .crossfade(true)
            .build()

        // The image is fixed at cell_width and takes the full box height, and Crop scales it to
        // cover that area and trims the overflow around the centre.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .sizeIn(maxWidth = model.cell_width)
                .width(model.cell_width)
                .align(Alignment.Center)
                .onGloballyPositioned { },
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            error =
                when (model.contentsType) {
                    // In Coil, the error image replaces a failed load. Only CustomList and News
                    // get the theme's zero-state image; other types get null, so nothing is drawn
                    // when loading fails.
                    Type.CustomList, Type.News -> {
                        // Error Image
                        LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
                    }

                    else -> null
                },
            fallback =
                when (model.contentsType) {
                    // In Coil, the fallback image is shown when the request data is null. The same
                    // two types get the zero-state image here, and others show nothing.
                    Type.CustomList, Type.News -> {
                        // Fallback Image
                        LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage
                    }

                    else -> null
                }
        )
    }
}

@Composable
private fun <T> RetailerLocationContentIdentification(
    model: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) where T : ISourceableContent, T : IHasTimestamp {

    // When this flag is false, the whole strip, background included, is left out, and the image
    // shows alone.
    if (model.shouldShowContentIdentification) {
        val cardTemplate = LocalThemeTemplate.current.retailerLocationCardTemplate()

        Surface(
            modifier = modifier.fillMaxWidth(),
            color = cardTemplate.cardContentIdentificationAreaColor,
            contentColor = cardTemplate.cardContentIdentificationContentColor
        ) {
            val style = LocalThemeTemplate.current.retailerLocationCardTemplate().cardContentIdentificationTextStyle
            // One line with an ellipsis keeps a long title from growing the strip past the fixed
            // card height.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                textAlign = textAlign,
                text = identificationTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        }
    }
}
