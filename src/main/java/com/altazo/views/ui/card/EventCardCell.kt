/*
 * Draws one event card inside a content row. EventCardCell gets a Hilt view model keyed to this
 * card's place in the composition. On every recomposition it copies its arguments into that view
 * model, then hands it to a swappable eventCardUI composable. DefaultEventCardCellContent is the
 * standard body: it picks a wide single-row layout or a fixed-size tile from the section's layout
 * config. Both layouts navigate on click and share the Image, Identification and DisplayButton
 * helpers. ShowInformation and ShowDescription render the offer's dates, location and price
 * beneath or beside the title.
 */
package com.altazo.views.ui.card

import android.content.Context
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
import androidx.compose.runtime.currentCompositeKeyHash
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
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Default arguments read the theme and UI template composition locals at the call site. A caller
 * can replace the card body, the background colour or the locked-access handler without touching
 * the view model wiring.
 */
@Composable
fun EventCardCell(
    modifier: Modifier = Modifier,
    section: ContentDetailRowContent,
    contentDetailNavigationSettings: MasterNavigationSettings,
    content: Content,
    backgroundImageUrl: String = "",
    contentDisplay: IDisplayContent,
    displayLocation: IDisplayLocation.DisplayLocation,
    optionalCoverAssetUrls: List<String> = emptyList(),
    cardBackgroundColor: Color = LocalThemeTemplate.current.contentBrowseTemplate().contentBrowseAlternatingRowColor2,
    onShowAccessLocked: (Context, IContentCardCellViewModel) -> Unit = LocalUiTemplate.current.contentCardUiTemplate().onShowAccessLocked,
    eventCardUI: @Composable ((Modifier, IContentCardCellViewModel) -> Unit)? = LocalUiTemplate.current.contentCardUiTemplate().eventCardUI,
) {
    // The key holds content type, album id and the card's place in the composition, so each card
    // gets its own view model, even two cards with the same type and album id.
    val key = "EventCard:${content.contentType}-${content.albumId}-$currentCompositeKeyHash"
    // hiltViewModel returns the same instance for the same key within the current
    // ViewModelStoreOwner, so view model state survives recomposition of this card.
    val viewModel = hiltViewModel<ContentCardCellViewModel>(key = key)

    // Runs on every composition, before the fields below are refreshed.
    viewModel.DefaultSyncTimeZoneValuesEffect()

    // These are plain assignments made during composition, so the view model always holds the
    // latest arguments by the time eventCardUI reads it.
    viewModel.optionalCoverAssetUrls = optionalCoverAssetUrls
    viewModel.assignContent(content)
    viewModel.contentDisplay = contentDisplay
    viewModel.backgroundImageUrl = backgroundImageUrl
    viewModel.navigationSettings = contentDetailNavigationSettings
    viewModel.displayLocation = displayLocation
    viewModel.cardBackgroundColor = cardBackgroundColor
    viewModel.sectionInfo = section
    // The layout and button settings come from the section's category rather than from parameters.
    // Every card in one section therefore shares them, and DefaultEventCardCellContent reads them
    // back to choose a layout.
    viewModel.layoutConfig = section.category.layoutConfig
    viewModel.buttonConfig = section.category.buttonConfig
    viewModel.onShowContentAccessLocked = onShowAccessLocked

    // When the template supplies no eventCardUI, the card composes nothing at all.
    eventCardUI?.invoke(modifier, viewModel)
}

/**
 * The default card body, chosen by layoutConfig.layoutType and sized by layoutConfig.size.
 */
@Composable
fun DefaultEventCardCellContent(
    modifier: Modifier = Modifier,
    viewModelInterface: IContentCardCellViewModel
) {
    // Only ContentCardCellViewModel carries the layout, section and button fields used below, so
    // any other implementation returns without drawing anything.
    val card = viewModelInterface as? ContentCardCellViewModel ?: return

    // define the card layout
    if (card.layoutConfig?.layoutType == "vertical") {
        // A missing size falls back to ExploreWidgetButtonSize.defaultLayoutSize(). A missing
        // buttonConfig falls back to a freshly constructed ButtonConfig().
        val size = card.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize()
        EventContentWideCardCell(
            viewModel = card,
            size = size,
            section = card.sectionInfo,
            buttonConfig = card.buttonConfig ?: ButtonConfig(),
        )
    }
    else {
        val size = card.layoutConfig?.size ?: ExploreWidgetButtonSize.defaultLayoutSize()
        EventContentCardCell(
            viewModel = card,
            size = size,
            section = card.sectionInfo,
            buttonConfig = card.buttonConfig ?: ButtonConfig(),
        )
    }
}

/**
 * The wide card has a fixed height, and its width fills the parent. Tapping anywhere on the
 * surface calls navigateToContent with the current Context.
 */
@Composable
private fun <T> EventContentWideCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
)
        where T : ISourceableContent, T : IHasTimestamp, T : IJoinable
{
    val localContext = LocalContext.current
    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(localContext) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(1.dp, color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor),
    ) {
        val density = LocalDensity.current
        // Points take priority over pixels, and whichever is present is used as dp. For example,
        // heightPoints null and heightPixels 120 gives a 120.dp row; both null gives 135.dp.
        val height = size.heightPoints ?: size.heightPixels ?: 135

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is as tall as the row; its width is left to the Image helper.
            Image(modifier = Modifier.fillMaxHeight(), viewModel = viewModel, buttonConfig = buttonConfig)

            Spacer(modifier = Modifier.width(5.dp))

            // weight(1f) gives the text column whatever width remains after the image, the
            // spacers, the optional distance and the button. Long text is squeezed instead of
            // pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and description need the concrete Content for its offer. If the content is
                // some other type, the column stays empty but still takes its share of the width.
                val content = viewModel.content as? Content
                if (content != null) {
                    Identification(viewModel, viewModel.title, Modifier.fillMaxWidth(), style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp))
                    ShowDescription(modifier = Modifier.fillMaxWidth(), viewModel = viewModel, style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 11.sp), content = content)
                }
            }

            // The distance block and its leading spacer appear only when the view model has a
            // distance.
            viewModel.distance?.let { distance ->
                Spacer(modifier = Modifier.width(5.dp))
                Distance(viewModel, distance = distance)
            }

            Spacer(modifier = Modifier.width(5.dp))
            // The button sits at the end of the row, vertically centred like the other children.
            DisplayButton(modifier = Modifier
                .padding(horizontal = 5.dp)
                .defaultMinSize(minHeight = 1.dp),
                viewModel = viewModel,
                section = section,
                buttonConfig = buttonConfig)
        }
    }
}

/**
 * The tile has a fixed width and height, both taken from size with the same points, then pixels,
 * then 135 fallback as the wide card.
 */
@Composable
private fun <T> EventContentCardCell(
    viewModel: ICardCellViewModel<T>,
    size: ExploreWidgetButtonSize,
    section: ContentDetailRowContent,
    buttonConfig: ButtonConfig,
)
        where T : ISourceableContent, T : IHasTimestamp, T : IJoinable
{
    val localContext = LocalContext.current

    Surface(
        modifier = Modifier
            .padding(Constants.CARD_PADDING)
            .clickable { viewModel.navigateToContent(localContext) },
        shape = RectangleShape,
        color = viewModel.cardBackgroundColor,
        border = BorderStroke(1.dp, color = LocalThemeTemplate.current.contentCardTemplate().contentCardBorderColor),
    ) {
        val density = LocalDensity.current
        val width = size.widthPoints ?: size.widthPixels ?: 135
        val height = size.heightPoints ?: size.heightPixels ?: 135

        Box(
            modifier = Modifier
                .width(width.dp)
                .height(height.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives this box the height left over after the title and info texts
                // are measured. The image shrinks as the text grows, for example with a price
                // line.
                Box(
                    modifier = Modifier
                        .weight(1f), // Space remaining for this box
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button is declared after the image, so it is drawn over it, pinned to
                    // the bottom-right corner of the image area.
                    Image(modifier= Modifier.fillMaxSize(), viewModel = viewModel, buttonConfig = buttonConfig)

                    DisplayButton(modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .defaultMinSize(minHeight = 1.dp)
                        .align(alignment = Alignment.BottomEnd),
                        viewModel = viewModel,
                        section = section,
                        buttonConfig = buttonConfig)
                }

                // Title and event information are shown only when the content is a Content.
                // Otherwise the image box takes the whole tile height.
                val content = viewModel.content as? Content
                if (content != null) {
                    Identification(viewModel, viewModel.title, Modifier.fillMaxWidth(), style = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle.copy(fontSize = 14.sp))
                    // ShowInformation is called without a style, so it uses its default; its own
                    // Texts pick their styles from the theme template.
                    ShowInformation(modifier = Modifier, viewModel = viewModel, content = content)
                }
            }
        }
    }
}

/**
 * Shows start date and time, end date and time, location and, if non-zero, the price, each on one
 * line.
 */
@Composable
private fun <T> ShowInformation(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content,
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    val offer = content.offer

    // Each cast requires the view model to also implement IViewModelFormatTime. If it does not,
    // the `as` cast throws ClassCastException during composition.
    val dateStartForButton = offer.getDateString(offer.startDate, viewModel as IViewModelFormatTime)
    val timeStartForButton = offer.getTimeString(offer.startDate, viewModel as IViewModelFormatTime)
    val dateEndForButton = offer.getDateString(offer.endDate, viewModel as IViewModelFormatTime)
    val timeEndForButton = offer.getTimeString(offer.endDate, viewModel as IViewModelFormatTime)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start line needs both date and time. If either is null or blank the Text gets an
        // empty string, but it stays in the column as a blank line. The end line below follows the
        // same rule.
        Text(
            text = if (!dateStartForButton.isNullOrBlank() && !timeStartForButton.isNullOrBlank()) stringResource(
                R.string.format_event_start_date,
                dateStartForButton,
                timeStartForButton
            ) else "",
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,  // Limit the text to 1 line
            style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 11.sp)
        )

        Text(
            text = if (!dateEndForButton.isNullOrBlank() && !timeEndForButton.isNullOrBlank()) stringResource(
                R.string.format_event_end_date,
                dateEndForButton,
                timeEndForButton
            ) else "",
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,  // Limit the text to 1 line
            style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventTimeTextStyle.copy(fontSize = 11.sp)
        )

        // The location is shown as given; unlike ShowDescription, no ellipsis is set, so overflow
        // uses Text's default.
        Text(
            text = content.offer.locationDescription,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,  // Limit the text to 1 line
            style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventLocationTextStyle.copy(fontSize = 11.sp)
        )

        // define price
        val offerPrice = content.offer.price ?: 0.0
        // A null price becomes 0.0, and an exact 0.0 hides the price line. So free events and
        // events without a price look the same; a price of 12.5 would be shown.
        if (offerPrice != 0.0) {
            // The currency symbol is always the literal "$", passed as the first format argument
            // alongside the numeric price.
            val priceString = stringResource(R.string.formatOfferPurchasePrice, "$", offerPrice)
            Text(
                text = priceString,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                maxLines = 1,  // Limit the text to 1 line
                style = LocalThemeTemplate.current.contentCardTemplate().contentCardEventPriceTextStyle.copy(fontSize = 11.sp, fontWeight = FontWeight.Bold) // Bold and Attention-grabbing
            )
        }
    }
}

/**
 * The side-panel text for the wide card: description, location and an optional price, each cut to
 * one line with an ellipsis. The caller's style is used with only its font weight overridden.
 */
@Composable
private fun <T> ShowDescription(
    modifier: Modifier = Modifier,
    viewModel: ICardCellViewModel<T>,
    style: TextStyle = LocalThemeTemplate.current.contentCardTemplate().contentCardNewsDetailTextStyle,
    content: Content
) where T : ISourceableContent, T : IHasTimestamp, T : IJoinable {
    // fillMaxWidth is chained onto the caller's modifier, so the row fills the width even if the
    // caller's modifier does not.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = viewModel.description,
                modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,  // Limit the text to 1 line
                style = style.copy(fontWeight = FontWeight.Normal)
            )

            Text(
                text = content.offer.locationDescription,
                modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,  // Limit the text to 1 line
                style = style.copy(fontWeight = FontWeight.Normal)
            )

            // define price
            val offerPrice = content.offer.price ?: 0.0
            // Same rule as in ShowInformation: a null or exactly zero price draws no price line.
            // Here the price keeps the caller's style, only made bold.
            if (offerPrice != 0.0) {
                val priceString = stringResource(R.string.formatOfferPurchasePrice, "$", offerPrice)
                Text(
                    text = priceString,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,  // Limit the text to 1 line
                    style = style.copy(fontWeight = FontWeight.Bold) // Bold and Attention-grabbing
                )
            }
        }
    }
}
