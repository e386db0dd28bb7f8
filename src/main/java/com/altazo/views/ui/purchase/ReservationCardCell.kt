/*
 * Renders a fixed-size reservation card for one purchase item, showing its title, start date with
 * duration, check-in time and check-out time, plus a View button. The public entry point gets a
 * view model keyed by the caller's key and copies the navigation settings and purchase item onto
 * it on every recomposition. The private content composable then reads the item back from that
 * view model to build the layout. Epoch-millisecond timestamps are turned into text in the
 * device's default time zone and locale.
 */
package com.altazo.views.ui.purchase

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings

import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import java.util.TimeZone

/**
 * The key decides which view model instance is used, so cards given distinct keys keep separate
 * state inside one screen, while cards that share a key share one instance and overwrite each
 * other's item.
 */
@Composable
fun ReservationCardCell(
    modifier: Modifier = Modifier,
    key: String,
    masterNavigationSettings: MasterNavigationSettings,
    purchaseItem: PurchaseItem,
    onClick: () -> Unit = {}
) {
    val purchaseItemCardCellViewModel: PurchaseItemCardCellViewModel =
        hiltViewModel(key = key)

    // Both properties are assigned on every recomposition before the content is drawn, so the
    // content always reads the item and settings passed in this call.
    purchaseItemCardCellViewModel.navigationSettings = masterNavigationSettings
    purchaseItemCardCellViewModel.purchaseItem = purchaseItem
    ReservationCardCellContent(modifier, purchaseItemCardCellViewModel, onClick = onClick)
}

/**
 * Suppresses lint's API-level check, which would otherwise flag the java.time calls below.
 */
@SuppressLint("NewApi")
@Composable
private fun ReservationCardCellContent(
    modifier: Modifier = Modifier, viewModel: BasePurchaseItemCardCellViewModel,
    titleMaxLines: Int = 2,
    maxLines: Int = 4,
    onClick: () -> Unit = {}
) {
    // The purchase item is read from the view model, not from a parameter, so the content shows
    // whatever the wrapper last assigned to it.
    val purchaseItem = viewModel.purchaseItem
    val template = LocalThemeTemplate.current.genericsTemplate()
    // The zero-width transparent border draws nothing visible; the card's look comes from the
    // surface color and the template's card shape. A tap anywhere on the surface calls the same
    // onClick as the View button.
    Surface(modifier = modifier
        .padding(Constants.CARD_PADDING)
        .border(
            BorderStroke(0.dp, Color.Transparent),
            shape = template.genericCardShape
        ), color = template.tintedBackground, shape = template.genericCardShape,
        contentColor = template.text,
        onClick = onClick) {
        // The fixed 200 by 200 box bounds the card, so long text is cut short by maxLines and
        // ellipsis rather than growing the card, and the button overlaps the column at the bottom.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(200.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(7.dp))
                Text(
                    text = purchaseItem.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 8.dp, end = 8.dp, top = 1.5.dp, bottom = 1.5.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines,
                )

                // A zero duration shows the unknown-duration string; otherwise the duration's days
                // value is passed on as the number shown in the date line.
                val durationText = if (viewModel.purchaseItem.duration.isZero)
                    stringResource(R.string.unknown_duration)
                else viewModel.purchaseItem.duration.days

                // startDate is epoch milliseconds converted in the device's default zone, so the
                // same item can show a different calendar day on devices in other zones; month
                // names follow the default locale.
                val dateText =
                    LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(viewModel.purchaseItem.startDate), TimeZone.getDefault().toZoneId())
                        .format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
                        ?: ""

                // The formatted date and duration fill the two arguments of the reservation-date
                // string resource, kept to one line.
                val reservationDate = stringResource(R.string.format_reservation_date, dateText, durationText)
                Text(
                    text = reservationDate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 8.dp, end = 8.dp, top = 1.5.dp, bottom = 1.5.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(5.dp))

                // The "h:mm a" pattern gives a 12-hour time without a leading zero, so 13:30 local
                // time shows as "1:30 PM" and 09:05 as "9:05 AM".
                val startTimeText =
                    LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(viewModel.purchaseItem.startDate), TimeZone.getDefault().toZoneId())
                        .format(DateTimeFormatter.ofPattern("h:mm a"))
                        ?: ""

                val checkInTime =
                    String.format(stringResource(R.string.format_check_in, startTimeText))

                Text(
                    text = checkInTime,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, top = 1.dp, bottom = 1.dp),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The check-out time uses endDate with the same zone and pattern as check-in.
                val endTimeText =
                    LocalDateTime
                        .ofInstant(Instant.ofEpochMilli(viewModel.purchaseItem.endDate), TimeZone.getDefault().toZoneId())
                        .format(DateTimeFormatter.ofPattern("h:mm a"))
                        ?: ""

                val checkOutTime =
                    String.format(stringResource(R.string.format_check_out, endTimeText))

                Text(
                    text = checkOutTime,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, top = 1.dp, bottom = 1.dp),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The button is always enabled and calls the card's onClick; canRedeem only changes
            // its border color, inverse surface when redeemable and greyDarkColor otherwise.
            OutlinedButton(
                onClick = onClick, modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = 0.dp, bottom = 15.dp, start = 6.dp, end = 6.dp), enabled = true,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.inverseSurface,
                    contentColor = MaterialTheme.colorScheme.onSurface
                ),
                border = BorderStroke(
                    width = 1.5.dp,
                    if (purchaseItem.canRedeem) MaterialTheme.colorScheme.inverseSurface
                    else greyDarkColor
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // Zero content padding on the button puts all spacing on this label, 30dp on each
                // side.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 30.dp, vertical = 0.dp),
                    text = stringResource(R.string.view)
                )
            }
        }
    }
}
