/*
 * Renders an event as a tappable card in one of two layouts, chosen per section from the
 * category's layout config. EventCardCell obtains a per-cell view model, writes the caller's
 * content and display settings into it on every composition, and hands it to either the wide row
 * layout or the compact image-over-text tile. Both layouts read the title, colors and content back
 * from that view model, and both route taps to its navigateToContent. The smaller private
 * composables each draw one block of text from the offer attached to the Content, styled from
 * LocalThemeTemplate.
 */
package com.altazo.skylab_views.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.app_common.datamodel.appconfig.ButtonConfig
import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings
import java.util.UUID

/**
 * Entry point for one event card. The size comes from section.category.layoutConfig and falls back
 * to ExploreWidgetButtonSize.defaultLayoutSize() when the config or its size is null. An empty
 * ButtonConfig is used when the category has none.
 */
@Composable
fun EventCardCell(
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = listOf(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    loggedInUserAdmin: Boolean
    ) {
    // Keyed per cell, so each card gets its own view model instead of all cells sharing one from
    // the same owner, even when cards share an album id.
    val cellKey = rememberSaveable { UUID.randomUUID().toString() }
    val model = hiltViewModel<ContentCardCellViewModel>(key = cellKey)

    // This call and the assignments below run on every composition and overwrite the view model's
    // fields each time, so the model reflects the latest arguments rather than only those from
    // when it was created.
    model.DefaultSyncTimeZoneValuesEffect()
    model.assignContent(content = content)

    // Both layouts read these fields during this same composition, so all of them must be assigned
    // before either layout is called.
    model.contentDisplay = contentDisplay
    model.optionalCoverAssetUrls = optionalCoverAssetUrls
    model.isLoggedInUserAdmin = loggedInUserAdmin
    model.backgroundImageUrl = backgroundImageUrl
    model.navigationSettings = contentDetailNavigationSettings
    model.cardBackgroundColor = cardBackgroundColor
    model.joinState = content.joinState

    val layoutConfig = section.category.layoutConfig
    val layoutType = layoutConfig?.layoutType

    val size = layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize()
    val buttonConfig = section.category.buttonConfig ?: ButtonConfig()

    // Only the exact string "vertical" selects the wide row layout. A null config, a null
    // layoutType or any other value, including different casing, falls through to the compact
    // tile.
    if (layoutType == "vertical") {
        EventContentWideCardCell(
            viewModel = model,
            size = size,
            section = section,
            buttonConfig = buttonConfig
        )
    }
    else {
        EventContentCardCell(
            viewModel = model,
            size = size,
            section = section,
            buttonConfig = buttonConfig
        )
    }

}


/**
 * Horizontal card in a full-width row of fixed height: the image sits at the left edge, followed
 * by a weighted text column, then an optional distance, and finally the action button at the
 * right.
 */
@Composable
private fun <T> EventContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T: ISourceableContent, T: IHasTimestamp, T: IJoinable {

    // Read here because navigateToContent runs inside the click callback, which is outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Padding is applied before clickable, so the padded margin around the card does not respond
    // to taps; only the bordered surface does.
    val cardModifier =
        Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context = context) }

    Surface(
        modifier = cardModifier,
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(width = 1.dp, color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor),
    ) {
        val density = LocalDensity.current
        // Height prefers heightPoints, then heightPixels, and only then 135. Whichever number is
        // chosen is used as dp, so a heightPixels of 100 gives a 100 dp row, not 100 physical
        // pixels.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height((size?.heightPoints ?: size?.heightPixels ?: 135).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                modifier = Modifier.fillMaxHeight(),
                viewModel = viewModel,
                buttonConfig = buttonConfig,
            )

            Spacer(modifier = Modifier.width(5.dp))

            // weight(1f) gives this column whatever width is left after the image, spacers,
            // distance and button are measured, so long text ellipsizes instead of pushing the
            // button off the card.
            Column(modifier = Modifier.weight(1.0f)) {

                val content = viewModel.content
                // The text blocks need the offer on Content. For any other content type the column
                // stays empty but still takes up its weighted space.
                if (content is Content) {
                    EventIdentification(
                        modifier = Modifier.fillMaxWidth(),
                        model = viewModel,
                        identificationTitle = viewModel.title,
                        style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp)
                    )

                    ShowDescription(
                        modifier = Modifier.fillMaxWidth(),
                        model = viewModel,
                        style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 11.sp),
                        content = content
                    )
                }

            }

            // The distance and its leading spacer appear together only when the view model has a
            // distance, so no stray gap is left when it is null.
            viewModel.distance?.let {
                Spacer(modifier = Modifier.width(5.dp))

                Distance(
                    viewModel = viewModel,
                    distance = it
                )
            }

            Spacer(modifier = Modifier.width(5.dp))

            DisplayButton(
                modifier = Modifier
                    .padding(
                        horizontal = 5.dp,
                        vertical = 0.dp
                    )
                    .defaultMinSize(minHeight = 1.dp),
                viewModel = viewModel,
                section = section,
                buttonConfig = buttonConfig,
            )
        }
    }

}

/**
 * Fixed-size tile. The image fills the upper part with the button laid over its bottom-end corner,
 * and the title plus start, end, location and price text sit beneath it.
 */
@Composable
private fun <T> EventContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig
) where T: ISourceableContent, T: IHasTimestamp, T: IJoinable {

    val context = LocalContext.current
    val cardModifier =
        Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(context = context) }

    Surface(
        modifier = cardModifier,
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(width = 1.dp, color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor),
    ) {
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .width((size?.widthPoints ?: size?.widthPixels ?: 135).dp)
                .height((size?.heightPoints ?: size?.heightPixels ?: 135).dp)

        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The weighted box is measured after the unweighted text below it and takes the
                // leftover height. In a 135 dp tile whose text needs 60 dp, the image area gets 75
                // dp, so more text lines shrink the image.
                Box(modifier = Modifier.weight(1.0f)) {

                    Image(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        buttonConfig = buttonConfig,
                    )

                    // Declared after Image inside the same Box, so it is drawn on top of the
                    // picture. align(BottomEnd) pins it to the lower right corner of the image
                    // area.
                    DisplayButton(
                        modifier = Modifier
                            .padding(
                                horizontal = 5.dp,
                                vertical = 0.dp
                            )
                            .defaultMinSize(minHeight = 1.dp)
                            .align(Alignment.BottomEnd),
                        viewModel = viewModel,
                        section = section,
                        buttonConfig = buttonConfig,
                    )
                }

                val content = viewModel.content

                if (content is Content) {
                    Identification(
                        modifier = Modifier.fillMaxWidth(),
                        viewModel = viewModel,
                        identificationTitle = viewModel.title,
                        textStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp)
                    )
                    ShowInformation(
                        model = viewModel,
                        content = content
                    )
                }
            }
        }
    }
}

/**
 * Draws the title in at most two lines, ellipsized, or draws nothing at all when the view model's
 * shouldShowContentIdentification is false.
 */
@Composable
private fun <T> EventIdentification(
    model: ICardCellViewModel<T>,
    identificationTitle: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationTextStyle
) where T : ISourceableContent, T : IHasTimestamp {
    if (model.shouldShowContentIdentification) {

        // The Surface reuses the card's own background color and has no border or elevation, so no
        // visible panel appears. It supplies the identification content color to the Text when the
        // style sets no color of its own.
        Surface(
            modifier = modifier
                .fillMaxWidth(),
            shape = RectangleShape,
            color = model.cardBackgroundColor,
            contentColor = LocalThemeTemplate.current.contentCardTemplate().contentCardContentIdentificationContentColor,
            border = null,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                text = identificationTitle,
                textAlign = textAlign,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = style
            )
        }
    }
}

/**
 * Shows a start line, an end line, an optional location and an optional price for the compact
 * tile, each limited to one line.
 */
@Composable
private fun <T> ShowInformation(
    modifier: Modifier = Modifier,
    model: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content
) where T : ISourceableContent, T : IHasTimestamp, T: IJoinable {

    // The casts require the view model to also implement IViewModelFormatTime; one that does not
    // throws ClassCastException here. The start and end pairs are formatted separately from
    // content.offer.startDate and content.offer.endDate.
    val date = content.offer.getDateString(date = content.offer.startDate, viewModelTimeFormat = (model as IViewModelFormatTime))
    val time = content.offer.getTimeString(date = content.offer.startDate, viewModelTimeFormat = (model as IViewModelFormatTime))
    val endDate = content.offer.getDateString(date = content.offer.endDate, viewModelTimeFormat = (model as IViewModelFormatTime))
    val endTime = content.offer.getTimeString(date = content.offer.endDate, viewModelTimeFormat = (model as IViewModelFormatTime))

    Column(
        modifier = modifier,
    ) {
        // When either the date or the time is null or blank, the line still renders as an empty
        // Text. The row is therefore kept, and the tile's text height stays the same between
        // events.
        Text(
            text = if (date.isNullOrBlank() || time.isNullOrBlank()) "" else stringResource(R.string.format_event_start_date, date, time),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 9.sp)
        )


        Text(
            text = if (endDate.isNullOrBlank() || endTime.isNullOrBlank()) "" else stringResource(R.string.format_event_end_date, endDate, endTime),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 9.sp)
        )

        // Whether the location shows is decided by the theme, not by the data. A template with
        // contentCardEventHideLocation set drops this line even when locationDescription is
        // present.
        if (!LocalThemeTemplate.current.contentCardTemplate().contentCardEventHideLocation)
        {
            Text(
                text = content.offer.locationDescription,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventLocationTextStyle.copy(fontSize = 11.sp)
            )
        }

        // A null price counts as 0.0, so free and unpriced offers both show no price line. The
        // currency symbol is passed to the format string as its "$" argument.
        if ((content.offer.price ?: 0.0) != 0.0) {
            Text(
                text = stringResource(R.string.formatOfferPurchasePrice, "$", content.offer.price ?: 0.0),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventPriceTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * Shows the description, location and price for the wide card, each clipped to one ellipsized
 * line. The style's weight is overridden per line: normal for the first two lines and bold for the
 * price.
 */
@Composable
private fun <T> ShowDescription(
    modifier: Modifier = Modifier,
    model: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Column() {

            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                text = model.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.copy(fontWeight = FontWeight.Normal)
            )

            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 0.dp
                    ),
                text = content.offer.locationDescription,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.copy(fontWeight = FontWeight.Normal)
            )

            // Unlike the line in ShowInformation, this price line is always drawn. A null price is
            // formatted as 0.0, and a zero price is shown rather than hidden.
            Text(
                text = stringResource(R.string.formatOfferPurchasePrice, "$", content.offer.price ?: 0.0),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.copy(fontWeight = FontWeight.Bold)
            )

        }

    }

}
