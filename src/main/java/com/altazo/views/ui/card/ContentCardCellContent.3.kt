package com.altazo.views.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.utility.BlurTransformation

/**
 * Draws a card's cover image centred over an optional blurred copy of a background image, both
 * sized from the view model's cell width.
 */
@Composable
fun <T> ContentImage(
    modifier: Modifier = Modifier, viewModel: ICardCellViewModel<T>
) where T : ISourceableContent, T : IHasTimestamp {
    // Density is read here because composition locals cannot be read inside the non-composable
    // onGloballyPositioned callback below.
    val density = LocalDensity.current
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        val backgroundImageUrl = viewModel.getBackgroundImageUrl(viewModel.content)
        val isNotContentUrl = backgroundImageUrl == viewModel.getContentCoverImageSafe()
        // The blurred layer is drawn whenever the background URL differs from the cover URL; when
        // they match, it is drawn only if useBlurredCoverImage is set.
        if (!isNotContentUrl || (isNotContentUrl && viewModel.useBlurredCoverImage)) {
            val context = LocalContext.current
            // Blurred background drawn behind the cover image
            val bkgdImagePath =
                ImageRequest.Builder(context)
                    .data(backgroundImageUrl)
                    .transformations(BlurTransformation(context, 25f, 1f)).crossfade(true).build()
            // FillBounds stretches the blurred image to the full cell width regardless of its
            // aspect ratio, so it can sit behind a cropped cover of any shape.
            AsyncImage(
                model = bkgdImagePath,
                contentDescription = null,
                contentScale = ContentScale.FillBounds, modifier = Modifier.width(
                viewModel.cell_width
            )
            )
        }
        val context = LocalContext.current
        val contentCoverImage =
            ImageRequest.Builder(context).data(viewModel.getContentCoverImageSafe())
                .crossfade(true).build()

        // The cover's width is capped at contentCellWidth by sizeIn, even when cell_width is
        // larger.
        AsyncImage(
            model = contentCoverImage,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxHeight().sizeIn(maxWidth = viewModel.contentCellWidth)
                .width(viewModel.cell_width).align(Alignment.Center).onGloballyPositioned {
                    // After each layout this records the cover's measured width in dp and resets
                    // cell_width to contentCellWidth, which the width modifiers above read.
                    with(density) {
                        viewModel.image_width = it.size.width.toDp()
                        viewModel.cell_width = viewModel.contentCellWidth
                    }
                },
            error = if (viewModel.contentsType == Type.CustomList || viewModel.contentsType == Type.News) LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage else null,
            fallback = if (viewModel.contentsType == Type.CustomList || viewModel.contentsType == Type.News) LocalThemeTemplate.current.contentCardTemplate().contentCardCustomListZeroStateImage else null,
        )
    }
}

@Composable
fun <T> ShowDetailedInformation(
    viewModel: ICardCellViewModel<T>,
    modifier: Modifier = Modifier
) where T : ISourceableContent, T : IHasTimestamp {
    // A transparent card background falls back to the theme's description area color
    val backgroundColor =
        if (viewModel.cardBackgroundColor == Color.Transparent) LocalThemeTemplate.current.contentCardTemplate().contentCardDescriptionAreaBackgroundColor else viewModel.cardBackgroundColor
    Surface(color = backgroundColor) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Any type not listed leaves the row empty. Product and Media details appear only in
            // the Browse location, and News details appear only when the theme enables them.
            when (viewModel.contentsType) {
                Type.Activity -> ShowActivityAttribution(viewModel)
                Type.News -> {
                    if (LocalThemeTemplate.current.contentCardTemplate().contentCardNewsShowsDetails) {
                        ShowNewsDetails(viewModel)
                    }
                }

                Type.Event -> ShowEventDetails(viewModel)
                Type.Product -> {
                    if (viewModel.displayLocation == IDisplayLocation.DisplayLocation.Browse) {
                        ShowProductDetails(viewModel)
                    }
                }

                Type.Media -> {
                    if (viewModel.displayLocation == IDisplayLocation.DisplayLocation.Browse) {
                        ShowProductDetails(viewModel)
                    }
                }

                else -> {}
            }
        }
    }
}
