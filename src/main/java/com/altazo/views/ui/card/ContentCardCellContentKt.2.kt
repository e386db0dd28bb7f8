package com.altazo.views.ui.card

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel

// Lays out the event start and end times, followed by a row with the event
// location and, when it is not zero, the price.
@Composable
fun <T> ShowEventTimesAndLocation(
    modifier: Modifier,
    viewModel: ICardCellViewModel<T>
) where T: ISourceableContent, T: IHasTimestamp {
    // Requires the content to be a Content; any other ISourceableContent throws ClassCastException
    // here.
    val offer = (viewModel.content as Content).offer
    // Requires the view model to also implement IViewModelFormatTime, or this cast throws.
    val timeFormatter = viewModel as IViewModelFormatTime
    val startDate = offer.startDate
    val startDateStr: String? = offer.getDateString(
        startDate, timeFormatter)
    val startTimeStr = offer.getTimeString(
        offer.startDate, timeFormatter)
    val endDate = offer.endDate
    val endDateStr = offer.getDateString(
        endDate, timeFormatter)
    val endTimeStr = offer.getTimeString(
        offer.endDate, timeFormatter)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start line is built only when both the date and the time are non-blank. Otherwise an
        // empty string is shown, and the Text is still composed, so the layout always has the same
        // set of lines.
        val startDateAndTimeStr =
            if ((!startDateStr.isNullOrBlank() && !startTimeStr.isNullOrBlank())) {
                stringResource(
                    R.string.format_event_start_date, startDateStr, startTimeStr
                )
            } else {
                ""
            }
        Text(
            text = startDateAndTimeStr,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current.contentCardTemplate()
                .contentCardEventTimeTextStyle
        )

        // Follows the same rule as the start line: an empty string unless both end parts are
        // non-blank.
        val endDateAndTimeStr =
            if ((!endDateStr.isNullOrBlank() && !endTimeStr.isNullOrBlank())) {
                stringResource(
                    R.string.format_event_end_date, endDateStr, endTimeStr
                )
            } else {
                ""
            }
        Text(
            text = endDateAndTimeStr,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = LocalThemeTemplate.current.contentCardTemplate()
                .contentCardEventTimeTextStyle
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The location takes weight 1f, so it fills the width left over after the price. It is
            // cut to one line instead of pushing the price off the row.
            Text(
                text = offer.locationDescription,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = LocalThemeTemplate.current.contentCardTemplate()
                    .contentCardEventLocationTextStyle
            )
            // A null price is treated as 0.0, so events with no price and events priced at exactly
            // zero both skip the price text.
            val price = offer.price ?: 0.0
            if (price != 0.0) {
                // The currency symbol is passed as an argument, so the format string decides where
                // it goes.
                val priceStr = stringResource(
                    R.string.formatOfferPurchasePrice, "$", price
                )
                Text(
                    text = priceStr,
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = LocalThemeTemplate.current.contentCardTemplate()
                        .contentCardEventPriceTextStyle
                )
            }
        }
    }
}

/**
 * Wraps content in a 1 dp white rounded border when hasBorder is set. The content lambda must
 * apply the modifier it receives, or neither the border nor the caller's modifier takes effect.
 */
@Composable
fun WithSourcableBorder(
    hasBorder: Boolean,
    sourcableKey: SourcableKey,
    modifier: Modifier,
    content: @Composable (modifier: Modifier) -> Unit
) {
    val borderModifier =
        if (hasBorder) {
            // Draw a border around the card when one is requested.
            modifier.border(
                width = 1.dp,
                color = Color.White,
                shape = RoundedCornerShape(4.dp)
            )
        } else {
            modifier
        }

    content(borderModifier)
}

/**
 * Makes the wrapped content tappable only when isEnabled is true. When it is false, the modifier
 * is passed on unchanged and no click handling is added.
 */
@Composable
fun WithSourcableTap(
    isEnabled: Boolean,
    onAction: () -> Unit,
    modifier: Modifier,
    content: @Composable (modifier: Modifier) -> Unit
) {
    // ensureMinimumTouchTarget is applied before clickable, so the clickable region covers
    // whatever size that modifier sets.
    val tapModifier = if (isEnabled) modifier.ensureMinimumTouchTarget().clickable { onAction() } else modifier
    content(tapModifier)
}

@Preview(showBackground = true)
@Composable
private fun PreviewCardCellContent() {
    CardCellContent(
        viewModel = ContentCardCellViewModelPreview(
            createDummyAppContext()
        ),
        modifier = Modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewLoadingState() {
    // Previews the cell with a fixed Content holding an Event, so the event layout can be seen
    // without live data.
    CardCellContent(
        viewModel = ContentCardCellViewModelAdapter(
            AppViewModelDefault(
                createDummyAppContext()
            ),
            Content(
                "Test", "Description", "",
                "test@test.com", 26f, 0f, null, "https://test",
                "https://test.example/userFavoriteActions/me",
                Event(
                    "Black Button Village Pouring",
                    "community@events.example",
                    "Ephemeral",
                    "2024-01-05 00:00:00 +0000",
                    "2025-04-18 23:30:00 +0000",
                    531,
                    2150000000,
                    "Pering Park",
                    "",
                    "https://media.example/static/pering-areana.jpg",
                    "https://media.example/static/black-button.jpg",
                    arrayListOf()
                )
            )
        ),
        modifier = Modifier.padding(16.dp)
    )
}
